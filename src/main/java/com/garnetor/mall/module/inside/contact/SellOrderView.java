/*
 * View callbacks for the sales order screen: one receives the amount summary, the other a paged
 * list response of orders.
 */
package com.garnetor.mall.module.inside.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.inside.entity.SellAmountBean;
import com.garnetor.mall.module.inside.entity.SellOrderBean;

public interface SellOrderView extends IKBaseView {
    void bindSellOrderAmountToUI(SellAmountBean data);

    void bindSellOrderListDataToUI(BQJListResponse<SellOrderBean> data);
}
