/*
 * Sends an account-deletion request with the user's reason and the stored member id, then tells
 * the view whether it succeeded.
 */
package com.garnetor.mall.module.user.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.LogoutView;
import com.garnetor.mall.module.user.entity.LogoutFailBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

import java.util.List;

public class LogoutPresenter extends KBasePresenter<LogoutView> {

    public LogoutPresenter(LogoutView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 注销
     */
    public void userLogout(String deleteMemberReason) {
        ModuleUserApi.userLogout(deleteMemberReason, MarcoSPUtils.getMemberId(view.getContext()), new DialogCallback<BQJResponse<List<LogoutFailBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<LogoutFailBean>>> response) {
                // The view may be released while the request is in flight; returning here keeps
                // the callback from touching it.
                if (view == null)return;
                if (response.body().getCode() == 0){
                    view.logoutSuccess();
                }else {
                    // On any non-zero code the server message is shown first, then the returned
                    // failure list is passed to the view as it is.
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                    view.logoutFail(response.body().getData());
                }
            }
        });
    }

}
