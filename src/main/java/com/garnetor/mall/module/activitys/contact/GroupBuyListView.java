/*
 * Declares the single callback through which a page of group-buy goods reaches its list screen.
 */
package com.garnetor.mall.module.activitys.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.main.entity.ToDayNewGoodsBean;

public interface GroupBuyListView extends IKBaseView {

    void bindGroupGoodsListDataToUI(BQJListResponse<ToDayNewGoodsBean> data);
}
