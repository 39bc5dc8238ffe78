package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;

//修改支付密码
public interface ModifyPayPasswordView extends IKBaseView {
    //修改支付密码成功
    void modifyPasswordSuccess();
}
