/*
 * Checks a six-digit pay password, plus the old one when editing, then sends the bean through the
 * same modify-password API used for the login password and reports the result.
 */
package com.garnetor.mall.module.user.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.ModifyPayPasswordView;
import com.garnetor.mall.module.user.entity.ModifyUserInfoBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

public class ModifyPayPasswordPresenter extends KBasePresenter<ModifyPayPasswordView> {

    public ModifyPayPasswordPresenter(ModifyPayPasswordView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void modifyPayPassword(ModifyUserInfoBean userBean, boolean edit){
        // The old password is checked only when edit is true, so first-time setup skips it; the
        // length must be exactly 6, so "12345" fails and "123456" passes.
        if (edit && userBean.getOriginalPassword().length() != 6){
            ToastUtils.showShortToast(view.getContext(), "请输入原支付密码");
            return;
        }

        if (userBean.getPayPassword().length() != 6){
            ToastUtils.showShortToast(view.getContext(), "请输入6位新支付密码");
            return;
        }

        ModuleUserApi.modifyPassword(MarcoSPUtils.getMemberId(view.getContext()), userBean, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null)return;
                if (response.body().getCode() == 0){
                    // The edit flag picks the success text, changed versus set, because both paths
                    // share this request.
                    ToastUtils.showShortToast(view.getContext(), edit ? "支付密码修改成功" : "支付密码设置成功");
                    view.modifyPasswordSuccess();
                }else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }


}
