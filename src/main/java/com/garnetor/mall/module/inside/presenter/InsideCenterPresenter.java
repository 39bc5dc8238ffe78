/*
 * Drives InsideCenterView through four requests keyed by the member ID read with the view's
 * context: user data, sales target, target modification and fireworks celebration. Each method
 * hands an anonymous JsonCallback to ModuleInsideCenterApi. The two fetches bind their payload
 * only when status is 200 and code is 0. Every callback that touches the UI first returns early if
 * the inherited view reference is null.
 */
package com.garnetor.mall.module.inside.presenter;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.inside.api.ModuleInsideCenterApi;
import com.garnetor.mall.module.inside.contact.InsideCenterView;
import com.garnetor.mall.module.inside.entity.FireworksCelebrateBean;
import com.garnetor.mall.module.inside.entity.InsideCenterBean;
import com.garnetor.mall.module.inside.entity.SalesTargetBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

/**
 * 个人中心用户信息的Presenter
 */

public class InsideCenterPresenter extends KBasePresenter<InsideCenterView> {

    public InsideCenterPresenter(InsideCenterView view) {
        super(view);
    }

    /**
     * Sends the edited bean. It is final so the anonymous callback can capture it and hand that
     * same object to modifySalesTargetSuccess, because the reply payload is typed Object and is
     * not read.
     */
    public void modifySalesTarget(final FireworksCelebrateBean fireworksCelebrateBean) {
        ModuleInsideCenterApi.modifySalesTarget(MarcoSPUtils.getMemberId(view.getContext()),
                fireworksCelebrateBean,
                new JsonCallback<BQJResponse<Object>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        if (view == null) {
                            return;
                        }

                        // The server message is toasted on every reply that reaches onSuccess,
                        // before the code is checked, so failures reported in the body also give
                        // feedback.
                        ToastUtils.showShortToast(
                                view.getContext(), response.body().getMessage());

                        // Unlike the two fetches, this method judges success by code alone. A
                        // reply with code 0 triggers modifySalesTargetSuccess whatever its status.
                        if (response.body().getCode() == 0) {
                            view.modifySalesTargetSuccess(fireworksCelebrateBean);
                        }
                    }
                });
    }

    public void getInsideCenterUserData() {

        // The view must be non-null here, because getContext is called before the request is made.
        ModuleInsideCenterApi.getInsideCenterUserData(MarcoSPUtils.getMemberId(view.getContext()),
                new JsonCallback<BQJResponse<InsideCenterBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<InsideCenterBean>> response) {
                        if (view == null) {
                            return;
                        }

                        // A body with status 200 but a nonzero code leaves the view uncalled.
                        if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                            view.bindInsideCenterDataToUI(response.body().getData());
                        }

                    }
                });

    }

    /**
     * Posts the bean together with the member ID. The onSuccess body is empty, so the reply never
     * reaches the view.
     */
    public void fireworksCelebrate(FireworksCelebrateBean bean) {

        ModuleInsideCenterApi.fireworksCelebrate(MarcoSPUtils.getMemberId(view.getContext()),
                bean,
                new JsonCallback<BQJResponse<Object>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {

                    }
                });

    }

    public void getSalesTarget() {

        ModuleInsideCenterApi.getSalesTarget(MarcoSPUtils.getMemberId(view.getContext()),
                new JsonCallback<BQJResponse<SalesTargetBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<SalesTargetBean>> response) {
                        if (view == null) {
                            return;
                        }

                        // This uses the same gate as the user-data fetch. If either check fails,
                        // bindSalesTargetDataToUI is simply not called.
                        if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                            view.bindSalesTargetDataToUI(response.body().getData());
                        }

                    }
                });


    }


    @Override
    protected void init() {

    }
}
