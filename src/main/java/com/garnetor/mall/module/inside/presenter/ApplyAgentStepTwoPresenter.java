/*
 * Submits, changes and loads the member's basic application information. Submit and modify send
 * the same bean type through different API calls and report success through different view
 * methods. Both show the server's message as a toast on a non-zero code. Loading the stored
 * information reports only on code 0 and is silent otherwise.
 */
package com.garnetor.mall.module.inside.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.inside.api.ModuleInsideCenterApi;
import com.garnetor.mall.module.inside.contact.ApplyAgentStepTwoView;
import com.garnetor.mall.module.inside.entity.ApplyAgentSubmitInfoBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

/**
 * 成为分销商第二步：提交或修改基本资料
 */
public class ApplyAgentStepTwoPresenter extends KBasePresenter<ApplyAgentStepTwoView> {

    public ApplyAgentStepTwoPresenter(ApplyAgentStepTwoView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * Used for a first submission; modifyUserInfo below follows the same path but calls the modify
     * API and then modifyUserInfoSuccess.
     */
    public void submitUserInfo(ApplyAgentSubmitInfoBean bean) {
        ModuleInsideCenterApi.applyAgentSubmitInfo(MarcoSPUtils.getMemberId(view.getContext()), bean, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                // Each callback in this file drops the response if the view reference is null by
                // then.
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.submitUserInfoSuccess();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * Same flow as submitUserInfo; the view chooses which of the two to call.
     */
    public void modifyUserInfo(ApplyAgentSubmitInfoBean bean) {
        ModuleInsideCenterApi.applyAgentModifyInfo(MarcoSPUtils.getMemberId(view.getContext()), bean, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.modifyUserInfoSuccess();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * Passes the stored bean to the view as received, which can be null even when the code is 0.
     */
    public void getAgentUserInfo() {
        ModuleInsideCenterApi.getApplyAgentInfo(MarcoSPUtils.getMemberId(view.getContext()), new DialogCallback<BQJResponse<ApplyAgentSubmitInfoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<ApplyAgentSubmitInfoBean>> response) {
                if (view == null) {
                    return;
                }
                // Unlike the two write calls, a non-zero code here shows no toast.
                if (response.body().getCode() == 0) {
                    view.getAgentUserInfoSuccess(response.body().getData());
                }
            }
        });
    }
}
