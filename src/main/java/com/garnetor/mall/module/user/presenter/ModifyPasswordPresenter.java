/*
 * Validates a new login password on the client, then sends it with the SMS code for the stored
 * member and shows the server's reply.
 */
package com.garnetor.mall.module.user.presenter;

import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.ModifyPasswordView;
import com.garnetor.mall.module.user.entity.ModifyUserInfoBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

public class ModifyPasswordPresenter extends KBasePresenter<ModifyPasswordView> {

    public ModifyPasswordPresenter(ModifyPasswordView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void modifyPassword(String smsCode, String password, String passwordConfirm){
        // Checks run in order and stop at the first failure, each with its own toast; no request
        // is sent until all of them pass.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast(view.getContext(), "请输入密码");
            return;
        }
        if (TextUtils.isEmpty(passwordConfirm)) {
            ToastUtils.showShortToast(view.getContext(), "请输入确认密码");
            return;
        }

        // Length is checked on the password only, with both ends included: "abc12" (5) is rejected
        // and "abc123" (6) passes; the confirm field only has to match it.
        if (password.length()<6 || password.length()>15){
            ToastUtils.showShortToast(view.getContext(), "请输入6-15位密码");
            return;
        }

        if (!passwordConfirm.equals(password)){
            ToastUtils.showShortToast(view.getContext(), "密码不一致，请重新输入");
            return;
        }

        // Only the code and the password are set on the bean; the confirm value is not sent,
        // because it was needed only for the match check above.
        ModifyUserInfoBean userBean = new ModifyUserInfoBean();
        userBean.setCode(smsCode);
        userBean.setPassword(password);

        ModuleUserApi.modifyPassword(MarcoSPUtils.getMemberId(view.getContext()), userBean, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null)return;
                // The server message is shown for success and failure alike, before the success
                // callback runs.
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0){
                    view.modifyPasswordSuccess();
                }
            }
        });
    }
}
