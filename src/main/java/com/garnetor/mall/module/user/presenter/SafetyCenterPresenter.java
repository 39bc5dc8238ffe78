/*
 * Logs the current member out on the server, using the stored member id, and shows the server
 * message whatever the outcome.
 */
package com.garnetor.mall.module.user.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.SafetyCenterView;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

public class SafetyCenterPresenter extends KBasePresenter<SafetyCenterView> {

    public SafetyCenterPresenter(SafetyCenterView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 注销账号登录
     */
    public void logout() {
        ModuleUserApi.logout(MarcoSPUtils.getMemberId(view.getContext()), new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                // Skips the reply if the view has been released meanwhile.
                if (view == null)return;
                // The message is shown before the code check, so the user sees it on failure too;
                // only code 0 calls logoutSuccess.
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0){
                    view.logoutSuccess();
                }
            }
        });
    }
}
