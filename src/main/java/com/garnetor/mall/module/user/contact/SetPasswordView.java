package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;

/**
 * 描述：  设置密码
 */
public interface SetPasswordView extends IKBaseView {

    //注册成功并登录
    void registerAndLoginSuccess();
}
