/*
 * Handles the address list screen's requests: loading a page of addresses, deleting one, and
 * setting or clearing the default flag. Each request sends the member id read from MarcoSPUtils
 * and uses JsonCallback. Results reach AddressManagerView only on code 0, and only while the view
 * is still attached.
 */
package com.garnetor.mall.module.user.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.AddressManagerView;
import com.garnetor.mall.module.user.entity.AddressBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

public class AddressManagerPresenter extends KBasePresenter<AddressManagerView> {
    public AddressManagerPresenter(AddressManagerView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * Passes addressId back to deleteAddressSuccess, so the view knows which entry was removed. On
     * a non-zero code the server message is shown instead and the view is not notified.
     */
    public void deleteAddress(String addressId) {
        ModuleUserApi.deleteAddress(MarcoSPUtils.getMemberId(view.getContext()), addressId, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), "地址删除成功");
                    view.deleteAddressSuccess(addressId);
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * isDefault sets the request flag and also picks the success toast: true shows the "set as
     * default" message, false the "default removed" one.
     */
    public void setDefaultAddress(String addressId, boolean isDefault) {
        ModuleUserApi.setDefaultAddress(MarcoSPUtils.getMemberId(view.getContext()), addressId, isDefault, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), isDefault ? "默认地址设置成功" : "取消默认地址成功");
                    view.setDefaultAddressSuccess();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * keyWord and page are passed through unchanged. A non-zero code is ignored without any toast
     * or view callback, so the view keeps what it already shows.
     */
    public void getAddressList(String keyWord, int page) {
        ModuleUserApi.getAddressList(MarcoSPUtils.getMemberId(view.getContext()), keyWord, page, new JsonCallback<BQJResponse<BQJListResponse<AddressBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<AddressBean>>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.bindAddressListDataTOUI(response.body().getData());
                }
            }
        });
    }
}
