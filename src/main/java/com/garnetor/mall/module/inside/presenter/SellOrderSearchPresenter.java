/*
 * Runs a paged keyword search over the member's sales orders and passes the matching rows to the
 * view. The request carries the member id read through MarcoSPUtils, the keywords and the page
 * number, and only a response with status 200 and code 0 is used.
 */
package com.garnetor.mall.module.inside.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.inside.api.ModuleInsideCenterApi;
import com.garnetor.mall.module.inside.contact.SellOrderSearchView;
import com.garnetor.mall.module.inside.entity.SellOrderBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

public class SellOrderSearchPresenter extends KBasePresenter<SellOrderSearchView> {

    public SellOrderSearchPresenter(SellOrderSearchView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 销售订单搜索
     * @param keyWords
     * @param page
     */
    public void searchSellOrder(String keyWords, int page) {
        // The view must be non-null when this is called, because its context supplies both the
        // member id and the callback's context; the later view check covers only the callback.
        ModuleInsideCenterApi.sellOrderSearch(MarcoSPUtils.getMemberId(view.getContext()), keyWords, page, new JsonCallback<BQJResponse<BQJListResponse<SellOrderBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<SellOrderBean>>> response) {
                // A null result never reaches the view; an empty page does, so the view can end
                // paging.
                if (response.body().getStatus() == 200 && response.body().getCode() == 0 && view != null && response.body().getData() != null && response.body().getData().getRows() != null) {
                    view.bindSearchOrderDataToUI(response.body().getData().getRows());
                }
            }
        });
    }
}
