/*
 * One callback, fired when the agent change request succeeds.
 */
package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;

public interface ModifyAgentView extends IKBaseView {
    //修改代理成功
    void modifyAgentSuccess();
}
