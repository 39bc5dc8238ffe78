/*
 * Loads one page of withdrawal records for the current member, filtered by status, and gives the
 * view only the rows of the returned data.
 */
package com.garnetor.mall.module.inside.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.inside.api.ModuleInsideCenterApi;
import com.garnetor.mall.module.inside.contact.WithDrawListView;
import com.garnetor.mall.module.inside.entity.WithDrawListBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

public class WithDrawListPresenter extends KBasePresenter<WithDrawListView> {

    public WithDrawListPresenter(WithDrawListView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 获取提现列表数据
     * @param status
     * @param page
     */
    public void getWithDrawList(String status, int page) {

        ModuleInsideCenterApi.getWithDrawList(MarcoSPUtils.getMemberId(view.getContext()),status, page, new JsonCallback<BQJResponse<WithDrawListBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<WithDrawListBean>> response) {
                // The data null test comes before getRows(), so an empty body skips binding
                // instead of dereferencing null; a non-null page is passed on even when it has no
                // rows.
                if (view != null && response.body().getStatus() == 200 && response.body().getCode() == 0 && response.body().getData() != null) {
                    view.bindWithDrawListDataToUI(response.body().getData().getRows());
                }
            }
        });
    }


}
