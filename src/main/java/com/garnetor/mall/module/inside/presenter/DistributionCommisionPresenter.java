/*
 * Fetches the current member's distribution commission data and pushes it to
 * DistributionCommisionView. The request is keyed by the member ID read with the view's context.
 * The payload is bound only when the body reports both code 0 and status 200, and any other reply
 * is dropped without feedback.
 */
package com.garnetor.mall.module.inside.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.inside.api.ModuleInsideCenterApi;
import com.garnetor.mall.module.inside.contact.DistributionCommisionView;
import com.garnetor.mall.module.inside.entity.DistrubutionCommisionBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

/**
 * 个人中心用户分销佣金用户信息的Presenter
 */

public class DistributionCommisionPresenter extends KBasePresenter<DistributionCommisionView> {

    public DistributionCommisionPresenter(DistributionCommisionView view) {
        super(view);
    }


    public void getDistrubutionCommision() {

        // view.getContext() runs when the request starts, so the view must be present at call
        // time. The null check inside onSuccess covers only replies that arrive later.
        ModuleInsideCenterApi.distrubutionCommision(MarcoSPUtils.getMemberId(view.getContext()),
                new JsonCallback<BQJResponse<DistrubutionCommisionBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<DistrubutionCommisionBean>> response) {
                        if (view == null) {
                            return;
                        }

                        // Both checks must pass. For example, a body with status 200 and code 1
                        // binds nothing and shows nothing.
                        if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                            view.bindDistrubutionCommision(response.body().getData());
                        }

                    }
                });

    }


    @Override
    protected void init() {

    }
}
