/*
 * Declares the callbacks for the group-plus list screen. They cover a page of group-plus goods, a
 * page of recommendations and the empty state.
 */
package com.garnetor.mall.module.activitys.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;
import com.garnetor.mall.module.main.entity.ToDayNewGoodsBean;

public interface GroupPlusListView extends IKBaseView {

    void bindGroupPlusGoodsListDataToUI(BQJListResponse<ToDayNewGoodsBean> data);

    void bindRecommendGoodsList(BQJListResponse<GoodsRecommendBean> data);

    /**
     * This call takes no data and switches the screen to its empty display.
     */
    void bindEmptyDataToUI();

}
