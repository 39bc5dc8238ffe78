package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;

/**
 *
 * 重置密码
 */
public interface ResetPasswordView extends IKBaseView {
    //验证码发送成功
    void sendAuthCodeSuccess();
    //重置密码成功
    void resetPasswordSuccess();
}
