package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;

/**
 *
 * 修改密码
 */
public interface ModifyPasswordView extends IKBaseView {
    //修改密码成功
    void modifyPasswordSuccess();
}
