/*
 * Two callbacks for the withdrawal account screen: verification code sent, and account bound.
 */
package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;

public interface BindWithDrawAccountView extends IKBaseView {
    //绑定提现账户成功
    void bindWithDrawAccountSuccess();
    //验证码发送成功
    void sendAuthCodeSuccess();
}
