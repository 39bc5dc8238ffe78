package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;

/**
 * View contract for registration; a checked code passes back the token, phone and code together.
 */
public interface RegisterView extends IKBaseView {
    /**
     * 验证验证码成功
     * @param uData   一键登录token
     * @param phone  手机号
     * @param msCode  验证码
     */
    void checkAuthCodeSuccess(String uData, String phone, String msCode);

    /**
     * 发送验证成功
     */
    void sendAuthCodeSuccess();
}
