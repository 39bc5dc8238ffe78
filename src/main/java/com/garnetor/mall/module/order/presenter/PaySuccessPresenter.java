/*
 * Serves the screen shown after payment. createPayGift asks the server to create a gift for the
 * paid order under the stored member id and returns it to the view. getRecommendGoods loads a page
 * of recommendations matched to that order. Both callbacks drop replies once the view is null and
 * forward data only on code 0; the recommendation call also needs status 200.
 */
package com.garnetor.mall.module.order.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.inside.api.ModuleInsideCenterApi;
import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.module.order.contact.PaySuccessView;
import com.garnetor.mall.module.order.entity.CreatPayGiftBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

public class PaySuccessPresenter extends KBasePresenter<PaySuccessView> {
    public PaySuccessPresenter(PaySuccessView paySuccessView) {
        super(paySuccessView);
    }

    @Override
    protected void init() {

    }

    public void createPayGift(String orderNo) {
        // Only the code is checked, and the data, possibly null, goes straight to
        // createPayGiftSuccess.
        ModuleOrderApi.payGift(MarcoSPUtils.getMemberId(view.getContext()), orderNo, new JsonCallback<BQJResponse<CreatPayGiftBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<CreatPayGiftBean>> response) {
                if (view == null) return;
                if (response.body().getCode() == 0) {
                    view.createPayGiftSuccess(response.body().getData());
                }
            }
        });
    }

    public void getRecommendGoods( String orderId ,int page) {
        // The two middle filters are sent as empty strings. Only the rows of the list wrapper
        // reach the view, whereas OrderPresenter passes the whole wrapper.
        ModuleInsideCenterApi.goodsMatchRecommend(orderId, "", "", page, new JsonCallback<BQJResponse<BQJListResponse<GoodsRecommendBean>>>() {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<GoodsRecommendBean>>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    view.bindRecommendGoodsDataToUI(response.body().getData().getRows());
                }
            }
        });
    }
}
