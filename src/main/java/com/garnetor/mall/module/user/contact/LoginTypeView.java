package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;

/**
 * View contract for choosing a login type; each callback moves the user to the next screen or ends
 * login.
 */
public interface LoginTypeView extends IKBaseView {
    /**
     *
     * @param uData   一键登录token
     */
    void jumpOneKeyLoginRegister(String uData);

    /**
     * 跳转绑定手机页面
     * @param openid     微信openid
     * @param unionid    微信unionid
     * @param isLogin    是否已登录
     */
    void jumpBindPhone(String openid, String unionid, boolean isLogin);

    /**
     * 登录成功
     */
    void loginSuccess();
}
