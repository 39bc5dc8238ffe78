/*
 * Callbacks for the address editing screen: one reports a saved address, the other hands over a
 * parsed OneKeyAddressBean.
 */
package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.user.entity.OneKeyAddressBean;

public interface AddAddressView extends IKBaseView {
    //添加或修改收货地址成功
    void addOrModifySuccess();
    //解析地址数据结果展示到界面
    void bindAddressParseAddressResult(OneKeyAddressBean oneKeyAddressBean);
}
