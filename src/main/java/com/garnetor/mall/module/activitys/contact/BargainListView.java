/*
 * Declares the callbacks for the bargain list screen. It receives the user's bargain orders, a
 * page of bargain goods and a page of recommended goods. It also has a call that shows the empty
 * state when there are no orders and no goods.
 */
package com.garnetor.mall.module.activitys.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.activitys.entity.BargainOrderBean;
import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;
import com.garnetor.mall.module.main.entity.ToDayNewGoodsBean;

import java.util.List;

public interface BargainListView extends IKBaseView {

    /**
     * Takes a plain list of orders, while the goods methods below take paged responses.
     */
    void binBargaingListDataToUI(List<BargainOrderBean> orderList);

    void bindBargainGoodsListDataToUI(BQJListResponse<ToDayNewGoodsBean> data);

    void bindRecommendGoodsListDataToUI(BQJListResponse<GoodsRecommendBean> data);

    void setBargainOrderAndGoodsEmptyView();
}
