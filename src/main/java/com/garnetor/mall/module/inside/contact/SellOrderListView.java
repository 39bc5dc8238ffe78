/*
 * Implemented by SellOrderFragment, which receives each fetched page of sell orders through this
 * callback.
 */
package com.garnetor.mall.module.inside.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.inside.entity.SellOrderBean;

import java.util.List;

public interface SellOrderListView extends IKBaseView {
    void bindSellOrderListDataToUI(List<SellOrderBean> orderBean);
}
