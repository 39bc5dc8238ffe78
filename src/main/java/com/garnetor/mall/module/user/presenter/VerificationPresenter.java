/*
 * Drives the SMS verification step. getAuthCode asks the server to send a code to an 11-character
 * phone number, and checkAuthCode submits the code the user typed. getRadomInviteCode fetches an
 * invite code for a phone and keeps it in the inviteCode field for callers to read through
 * getInviteCode. Failed sends and checks toast the server message, while successes call the view.
 */
package com.garnetor.mall.module.user.presenter;

import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.VerificationView;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.ToastUtils;

public class VerificationPresenter extends KBasePresenter<VerificationView> {

    /**
     * Null until getRadomInviteCode gets a reply with code 0; a later reply with a non-zero code
     * leaves the earlier value in place.
     */
    private String inviteCode;

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public VerificationPresenter(VerificationView view) {
        super(view);
    }

    public void getRadomInviteCode(String phoneStr) {
        // Uses a JsonCallback rather than a DialogCallback. A reply with a non-zero code is
        // ignored with no toast.
        ModuleUserApi.getRegisterInviteCode(phoneStr, new JsonCallback<BQJResponse<String>>() {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if (view == null) return;
                if (response.body().getCode() == 0) {
                    setInviteCode(response.body().getData());
                }
            }
        });

    }

    public void checkAuthCode(String mobilePhone,String authCode){
        // TextUtils.isEmpty covers both null and "", so either one stops here before any request
        // is made.
        if(TextUtils.isEmpty(authCode)) {
            ToastUtils.showShortToast(view.getContext(),"请输入验证码");
            return;
        }

        ModuleUserApi.checkAuthCode(mobilePhone, authCode, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if(view ==null)return;
                if(response.body().getCode() ==0){
                    view.checkAuthCodeSuccess(authCode);
                }else {
                    ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                }
            }
        });
    }


    public void getAuthCode(String mobilePhone){
        // A null number, a 10-character number and a 12-character number all get the same toast.
        if(TextUtils.isEmpty(mobilePhone) || mobilePhone.length() !=11) {
            ToastUtils.showShortToast(view.getContext(),"请输入11位手机号码");
            return;
        }

        ModuleUserApi.getAuthCode(mobilePhone, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if(view ==null)return;
                if(response.body().getCode() ==0){
                    view.sendAuthCodeSuccess();
                }else {
                    ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                }
            }
        });

    }

    @Override
    protected void init() {

    }
}
