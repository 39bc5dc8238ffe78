/*
 * View-side callback with a single hook, called when WeChat login-registration succeeds.
 */
package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;

public interface WechatLoginRegisterView extends IKBaseView {
    /**
     * 微信登录注册成功
     */
    void wechatLoginRegisterSuccess();
}
