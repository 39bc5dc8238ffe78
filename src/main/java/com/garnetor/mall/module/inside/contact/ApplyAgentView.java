/*
 * Single view callback that receives the apply-agent condition data to display.
 */
package com.garnetor.mall.module.inside.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.inside.entity.ApplyAgentConditionBean;

public interface ApplyAgentView extends IKBaseView {
    void bindAgentConditionDataToUI(ApplyAgentConditionBean data);
}
