/*
 * Loads the sales-order screen's two data sets for the current member: a header of amounts
 * filtered by date, and a paged order list filtered by trade code and sale date. Each method
 * builds its request from the member id read through MarcoSPUtils and from the view's context. Its
 * JsonCallback passes the body's data to the view only when status is 200 and code is 0. The
 * header amounts are also kept in sellAmountBean, so other code can read the latest values through
 * the getter.
 */
package com.garnetor.mall.module.inside.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.inside.api.ModuleInsideCenterApi;
import com.garnetor.mall.module.inside.contact.SellOrderView;
import com.garnetor.mall.module.inside.entity.SellAmountBean;
import com.garnetor.mall.module.inside.entity.SellOrderBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

public class SellOrderPresenter extends KBasePresenter<SellOrderView> {


    /**
     * Null until the first successful header load; a failed load leaves the previous value in
     * place.
     */
    private SellAmountBean sellAmountBean;

    public SellAmountBean getSellAmountBean() {
        return sellAmountBean;
    }

    public void setSellAmountBean(SellAmountBean sellAmountBean) {
        this.sellAmountBean = sellAmountBean;
    }

    public SellOrderPresenter(SellOrderView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 获取销售订单顶部数据
     */
    public void getSellOrderAmount(String filterDate) {
        ModuleInsideCenterApi.getSellAmounts(MarcoSPUtils.getMemberId(view.getContext()), filterDate, new JsonCallback<BQJResponse<SellAmountBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<SellAmountBean>> response) {
                // The view is tested first, so a missing view ends the check before the body is
                // read.
                if (view != null && response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    setSellAmountBean(response.body().getData());
                    view.bindSellOrderAmountToUI(response.body().getData());
                }
            }
        });
    }

    /**
     * 获取销售订单列表
     *
     * @param page
     */
    public void getSellOrders(int page, String tradeCode, String saleDate) {
        ModuleInsideCenterApi.getSellOrderList(MarcoSPUtils.getMemberId(view.getContext()), page, tradeCode, saleDate, new JsonCallback<BQJResponse<BQJListResponse<SellOrderBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<SellOrderBean>>> response) {
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    if (view != null) {
                        view.bindSellOrderListDataToUI(response.body().getData());
                    }
                }
            }
        });
    }

}
