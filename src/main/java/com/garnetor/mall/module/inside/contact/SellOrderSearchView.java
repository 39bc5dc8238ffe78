/*
 * Single view callback that receives the list of orders found by a search.
 */
package com.garnetor.mall.module.inside.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.inside.entity.SellOrderBean;

import java.util.List;

public interface SellOrderSearchView extends IKBaseView {
    void bindSearchOrderDataToUI(List<SellOrderBean> data);
}
