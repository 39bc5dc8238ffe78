/*
 * Fetches the application conditions for the current member and hands them to the view. The member
 * id comes from MarcoSPUtils. A response code of 0 binds the data; any other code shows the
 * server's message as a toast.
 */
package com.garnetor.mall.module.inside.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.inside.api.ModuleInsideCenterApi;
import com.garnetor.mall.module.inside.contact.ApplyAgentView;
import com.garnetor.mall.module.inside.entity.ApplyAgentConditionBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

/**
 * 申请成为分销商：获取申请条件
 */
public class ApplyAgentPresenter extends KBasePresenter<ApplyAgentView> {

    public ApplyAgentPresenter(ApplyAgentView view) {
        super(view);
    }

    /**
     * The screen asks for nothing itself, so the conditions are requested as soon as the presenter
     * is bound.
     */
    @Override
    protected void init() {
        getAgentCondition();
    }

    /**
     * Needs a non-null view at call time, since its context is read before the request is sent.
     */
    public void getAgentCondition() {
        ModuleInsideCenterApi.applyAgent(MarcoSPUtils.getMemberId(view.getContext()), new DialogCallback<BQJResponse<ApplyAgentConditionBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<ApplyAgentConditionBean>> response) {
                // If the view reference is null by the time the response arrives, the result is
                // dropped.
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.bindAgentConditionDataToUI(response.body().getData());
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }
}
