/*
 * Declares the callbacks for the zero-buy list screen. It gets pages of zero-buy goods and
 * recommendations, the user's zero-buy orders and an empty-state switch.
 */
package com.garnetor.mall.module.activitys.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.activitys.entity.ZeroBuyOrderBean;
import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;
import com.garnetor.mall.module.main.entity.ToDayNewGoodsBean;

import java.util.List;

public interface ZeroBuyListView extends IKBaseView {
    void bindZeroBuyGoodsList(BQJListResponse<ToDayNewGoodsBean> data);

    void bindRecommendGoodsList(BQJListResponse<GoodsRecommendBean> data);

    /**
     * Takes the orders as a plain list, in the row type that ZeroOrderAdapter binds.
     */
    void bindZeroBuyOrderList(List<ZeroBuyOrderBean.ZeroBuyOrderListBean> zeroBuyOrderListBeans);

    void bindEmptyDataToUI();
}
