/*
 * Verification code callbacks: a passed check returns a resetPwdToken string, and a resend is
 * reported separately.
 */
package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;

public interface VerificationView extends IKBaseView {
    //验证码校验成功
    void checkAuthCodeSuccess(String resetPwdToken);
    //验证码重新发送成功
    void sendAuthCodeSuccess();
}
