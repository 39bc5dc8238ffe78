/*
 * View callbacks for the second apply step, which report submit and modify success and deliver the
 * fetched applicant info.
 */
package com.garnetor.mall.module.inside.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.inside.entity.ApplyAgentSubmitInfoBean;

public interface ApplyAgentStepTwoView extends IKBaseView {

    //提交基本资料
    void submitUserInfoSuccess();

    //修改用户信息
    void modifyUserInfoSuccess();

    //获取用户信息
    void getAgentUserInfoSuccess(ApplyAgentSubmitInfoBean data);
}
