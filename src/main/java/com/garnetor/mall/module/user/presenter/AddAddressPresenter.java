/*
 * Checks the add or edit address form and sends it to the user API, then reports the result to
 * AddAddressView. Each public method checks its inputs in a fixed order and stops at the first
 * failure with a toast, so a single attempt shows at most one validation message. Requests use
 * DialogCallback. Every success handler returns early if view is null and calls back into the view
 * only when the response code is 0. For add and modify, the member id is read from MarcoSPUtils
 * when the request is built.
 */
package com.garnetor.mall.module.user.presenter;

import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.AddAddressView;
import com.garnetor.mall.module.user.entity.AddAddressResultBean;
import com.garnetor.mall.module.user.entity.OneKeyAddressBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.old.MyUtils.PutAddressBean;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

import java.util.HashMap;

public class AddAddressPresenter extends KBasePresenter<AddAddressView> {
    public AddAddressPresenter(AddAddressView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * Sends free-form address text to ModuleUserApi.oneKeyParseAddress. Empty or null text is
     * rejected with a toast before any request is made. On code 0 the returned OneKeyAddressBean
     * goes to the view; otherwise the server's message is shown.
     */
    public void oneKeyAddressParse(String addressInfo) {
        if (TextUtils.isEmpty(addressInfo)) {
            ToastUtils.showShortToast(view.getContext(), "请输入地址信息");
            return;
        }
        ModuleUserApi.oneKeyParseAddress(addressInfo, new DialogCallback<BQJResponse<OneKeyAddressBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OneKeyAddressBean>> response) {
                // The view may have been detached while the request was in flight, so nothing is
                // touched once it is gone.
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.bindAddressParseAddressResult(response.body().getData());
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * Edits the address identified by addressId. The checks and their order match addNewAddress,
     * but the data travels as a PutAddressBean rather than a string map.
     */
    public void modifyAddress(String name, String addressId, String phone, String province, String city, String area, String address, boolean isDefault) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast(view.getContext(), "请输入收件人姓名");
            return;
        }
        // Only the length is checked, not the characters, so any 11-character string passes.
        if (phone.length() != 11) {
            ToastUtils.showShortToast(view.getContext(), "请输入11位手机号码");
            return;
        }
        // The three parts are concatenated before the check, so the region passes if any one part
        // is non-empty. For example, "" + "" + "X" gives "X", which is accepted.
        if (TextUtils.isEmpty(province + city + area)) {
            ToastUtils.showShortToast(view.getContext(), "请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShortToast(view.getContext(), "请填写详细地址");
            return;
        }
        PutAddressBean putAddressBean = new PutAddressBean();
        putAddressBean.setAddress(address);
        putAddressBean.setAddressId(addressId);
        putAddressBean.setArea(area);
        putAddressBean.setCity(city);
        putAddressBean.setProvince(province);
        putAddressBean.setReceiveName(name);
        putAddressBean.setReceivePhone(phone);
        putAddressBean.setDef(isDefault);
        ModuleUserApi.modifyAddress(MarcoSPUtils.getMemberId(view.getContext()), putAddressBean, new DialogCallback<BQJResponse<AddAddressResultBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<AddAddressResultBean>> response) {
                if (view == null) {
                    return;
                }
                // The server message is toasted on every reply, success or not. Only code 0 tells
                // the view to finish.
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {
                    view.addOrModifySuccess();
                }
            }
        });
    }

    /**
     * Creates an address and takes no addressId. The fields go into a map keyed by request field
     * names.
     */
    public void addNewAddress(String name, String phone, String province, String city, String area, String address, boolean isDefault) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast(view.getContext(), "请输入收件人姓名");
            return;
        }
        if (phone.length() != 11) {
            ToastUtils.showShortToast(view.getContext(), "请输入11位手机号码");
            return;
        }
        if (TextUtils.isEmpty(province + city + area)) {
            ToastUtils.showShortToast(view.getContext(), "请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShortToast(view.getContext(), "请填写详细地址");
            return;
        }
        HashMap<String, String> data = new HashMap<>();
        data.put("receiveName", name);
        data.put("receivePhone", phone);
        data.put("province", province);
        data.put("city", city);
        data.put("area", area);
        data.put("address", address);
        // String.valueOf sends the default flag as the text "true" or "false".
        data.put("def", String.valueOf(isDefault));
        ModuleUserApi.addNewAddress(MarcoSPUtils.getMemberId(view.getContext()), data, new DialogCallback<BQJResponse<AddAddressResultBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<AddAddressResultBean>> response) {
                if (view == null) {
                    return;
                }
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                // Success also needs a non-empty addressId in the returned data. A code-0 reply
                // without an id shows the message but does not call addOrModifySuccess.
                if (response.body().getCode() == 0 && !TextUtils.isEmpty(response.body().getData().getAddressId())) {
                    view.addOrModifySuccess();
                }
            }
        });
    }
}
