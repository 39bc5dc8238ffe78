/*
 * View callbacks for the third apply step: cancel succeeded, agent progress data is ready, and the
 * submitted applicant info has loaded.
 */
package com.garnetor.mall.module.inside.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.inside.entity.ApplyAgentSubmitInfoBean;
import com.garnetor.mall.module.user.entity.AgentProcessBean;

public interface ApplyAgentStepThreeView extends IKBaseView {
    void cancelApplyAgentSuccess();

    void bindAgentProcessDataToUI(AgentProcessBean data);

    void getAgentUserInfoSuccess(ApplyAgentSubmitInfoBean data);
}
