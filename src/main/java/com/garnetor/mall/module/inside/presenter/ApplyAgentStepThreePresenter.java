/*
 * Loads the member's application progress and cancels an application by id. Progress is fetched
 * through JsonCallback and is bound only on code 0; other codes show nothing. Cancellation goes
 * through DialogCallback, always shows the server's message, and notifies the view only on
 * success.
 */
package com.garnetor.mall.module.inside.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.inside.api.ModuleInsideCenterApi;
import com.garnetor.mall.module.inside.contact.ApplyAgentStepThreeView;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.entity.AgentProcessBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

/**
 * 成为分销商第三步：审核进度、取消申请
 */
public class ApplyAgentStepThreePresenter extends KBasePresenter<ApplyAgentStepThreeView> {

    public ApplyAgentStepThreePresenter(ApplyAgentStepThreeView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void getAgentProcess() {
        ModuleUserApi.agentProcess(MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<AgentProcessBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<AgentProcessBean>> response) {
                // A null view means there is nothing left to update, so the response is dropped.
                if (view == null) {
                    return;
                }
                // A non-zero code leads to no view call and no toast.
                if (response.body().getCode() == 0) {
                    view.bindAgentProcessDataToUI(response.body().getData());
                }
            }
        });
    }

    /**
     * Sends the stored member id together with the caller's applyId.
     */
    public void applyAgentCancel(String applyId) {
        ModuleInsideCenterApi.cancelApplyAgent(MarcoSPUtils.getMemberId(view.getContext()), applyId, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                // The message is shown before the success check, so success and failure both give
                // feedback.
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {
                    view.cancelApplyAgentSuccess();
                }
            }
        });
    }
}
