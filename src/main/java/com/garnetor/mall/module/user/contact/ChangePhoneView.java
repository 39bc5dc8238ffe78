package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;

/*****
 *
 * 修改手机号
 *
 */
public interface ChangePhoneView extends IKBaseView {
    //验证码发送成功
    void sendAuthCodeSuccess();
    //修改手机号成功
    void changePhoneSuccess();
}
