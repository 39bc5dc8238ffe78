/*
 * Handles a forgotten password in two steps: request an SMS code for a phone number, then check
 * the form and send phone, code and new password. Both calls tell the view on success and show the
 * server message otherwise.
 */
package com.garnetor.mall.module.user.presenter;

import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.ResetPasswordView;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.utils.ToastUtils;

public class ResetPasswordPresenter extends KBasePresenter<ResetPasswordView> {

    public ResetPasswordPresenter(ResetPasswordView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * The phone number is sent without any check here; the 11-character check exists only in
     * forgetPassword.
     */
    public void getAuthCode(String telephone) {
        ModuleUserApi.getAuthCode(telephone, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null)return;
                if (response.body().getCode() == 0){
                    view.sendAuthCodeSuccess();
                }else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    public void forgetPassword(String telephone, String smsCode, String password, String passwordConfirm){
        // Checks stop at the first failure: the phone must be exactly 11 characters, so a
        // 10-character entry fails; then the code and both passwords must be non-empty, the
        // password 6 to 15 long, and both entries equal.
        if (TextUtils.isEmpty(telephone) || telephone.length() != 11) {
            ToastUtils.showShortToast(view.getContext(), "请输入11位手机号码");
            return;
        }

        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showShortToast(view.getContext(), "请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast(view.getContext(), "请输入密码");
            return;
        }

        if (TextUtils.isEmpty(passwordConfirm)) {
            ToastUtils.showShortToast(view.getContext(), "请输入确认密码");
            return;
        }

        // The length limit includes both ends, and passwordConfirm is checked only by the equality
        // test below.
        if (password.length()<6 || password.length()>15){
            ToastUtils.showShortToast(view.getContext(), "请输入6-15位密码");
            return;
        }

        if (!passwordConfirm.equals(password)){
            ToastUtils.showShortToast(view.getContext(), "两次输入的密码不一致，请重新输入");
            return;
        }

        // Only the password goes to the server; passwordConfirm was used just for the match check.
        ModuleUserApi.forgetPassword(telephone, smsCode, password, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null)return;
                if (response.body().getCode() == 0){
                    // On success a fixed text asking the user to log in again is shown, not the
                    // server message.
                    ToastUtils.showShortToast(view.getContext(), "密码找回成功，请重新登录");
                    view.resetPasswordSuccess();
                }else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }
}
