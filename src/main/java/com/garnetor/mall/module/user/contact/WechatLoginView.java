package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;

/**
 * View contract for WeChat login, with separate callbacks for success, sending a code and failure.
 */
public interface WechatLoginView extends IKBaseView {
    /**
     * 微信登录成功
     */
    void wechatLoginSuccess();

    /**
     * 发送验证成功
     */
    void sendAuthCodeSuccess();
    /**
     * 微信登录失败
     *
     * @param state     登录状态
     * @param jsonData  微信登录返回的json数据
     */
    void wechatLoginFaild(String state, String jsonData);
}
