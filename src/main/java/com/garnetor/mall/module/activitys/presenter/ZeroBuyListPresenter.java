/*
 * Loads one page of the member's zero-buy orders and goods and sends it to the list view. On a
 * zero code, the recommended goods are bound first. After that, the view gets either the empty
 * view or both the order list and the goods page.
 */
package com.garnetor.mall.module.activitys.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.activitys.api.ModuleActivityApi;
import com.garnetor.mall.module.activitys.contact.ZeroBuyListView;
import com.garnetor.mall.module.activitys.entity.ZeroBuyOrderBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.MarcoSPUtils;

public class ZeroBuyListPresenter extends KBasePresenter<ZeroBuyListView> {
    public ZeroBuyListPresenter(ZeroBuyListView view) {
        super(view);
    }


    @Override
    protected void init() {

    }

    /**
     * Sends the member id from MarcoSPUtils together with the page number. This callback is built
     * without the view's context.
     */
    public void getZeroBuyOrderList(int page) {
        ModuleActivityApi.getZeroBuyOrderList(MarcoSPUtils.getMemberId(view.getContext()), page, new JsonCallback<BQJResponse<ZeroBuyOrderBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<ZeroBuyOrderBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.bindRecommendGoodsList(response.body().getData().getRecommendGoodsPageResult());
                    // The empty view needs both the order list and the goods rows empty; the goods
                    // page counts as empty when it is missing.
                    if (EmptyUtils.isEmpty(response.body().getData().getCutOrderList())&& (response.body().getData().getAllGoodsPage() == null || EmptyUtils.isEmpty(response.body().getData().getAllGoodsPage().getRows()))
                    ) {
                        //没有商品
                        view.bindEmptyDataToUI();
                    } else {
                        // Outside the empty case, both lists are bound together even when one of
                        // them is empty. For example, orders with no goods rows still pass the
                        // missing or empty goods page to bindZeroBuyGoodsList.
                        view.bindZeroBuyOrderList(response.body().getData().getCutOrderList());
                        view.bindZeroBuyGoodsList(response.body().getData().getAllGoodsPage());
                    }
                }
            }
        });
    }

}
