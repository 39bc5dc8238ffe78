/*
 * View-side callback with a single hook, called when login succeeds.
 */
package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;

public interface LoginView extends IKBaseView {
    /**
     * 登录成功
     */
    void loginSuccess();
}
