/*
 * Callbacks for the address list screen: a BQJListResponse of AddressBean to show, the id of a
 * deleted address, and a set-default confirmation.
 */
package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.user.entity.AddressBean;

public interface AddressManagerView extends IKBaseView {
    //收货地址列表数据
    void bindAddressListDataTOUI(BQJListResponse<AddressBean> addressBeanListResponse);
    //删除收货地址成功
    void deleteAddressSuccess(String addressId);
    //设置默认地址成功
    void setDefaultAddressSuccess();
}
