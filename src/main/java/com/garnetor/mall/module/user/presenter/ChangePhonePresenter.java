/*
 * Runs the change-phone flow. First a verification code is requested for the old number, then the
 * new number and that code are submitted. Both requests use DialogCallback and report to
 * ChangePhoneView only on code 0, showing the server's message otherwise.
 */
package com.garnetor.mall.module.user.presenter;

import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.ChangePhoneView;
import com.garnetor.mall.module.user.entity.ModifyUserInfoBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

public class ChangePhonePresenter extends KBasePresenter<ChangePhoneView> {
    public ChangePhonePresenter(ChangePhoneView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * The code is requested for oldPhone, the number being replaced, not for the new one.
     */
    public void getAuthCode(String oldPhone) {
        ModuleUserApi.getAuthCode(oldPhone, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.sendAuthCodeSuccess();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 更新手机号码
     *
     * @param newPhone 新的手机号码
     * @param authCode 验证码
     */
    public void changePhone(String newPhone, String authCode) {
        // An empty value fails here as well, so the length check only runs on non-empty input. For
        // example, a 10-digit number is rejected.
        if (TextUtils.isEmpty(newPhone) || newPhone.length() != 11) {
            ToastUtils.showShortToast(view.getContext(), "请输入11位新手机号码");
            return;
        }
        if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showShortToast(view.getContext(), "请输入验证码");
            return;
        }
        ModifyUserInfoBean userInfoBean = new ModifyUserInfoBean();
        userInfoBean.setMobile(newPhone);
        userInfoBean.setCode(authCode);
        // Only mobile and code are set on the bean, and it is sent through
        // ModuleUserApi.modifyPassword with the member id.
        ModuleUserApi.modifyPassword(MarcoSPUtils.getMemberId(view.getContext()), userInfoBean, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    // The success toast asks the user to log in again, then changePhoneSuccess is
                    // called.
                    ToastUtils.showShortToast(view.getContext(), "手机号码更换成功，请重新登录！");
                    view.changePhoneSuccess();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

}
