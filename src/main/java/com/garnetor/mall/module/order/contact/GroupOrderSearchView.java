/*
 * View contract for group-order search results. It declares the same two methods as
 * GroupOrderView: one receives a GroupOrderBean to display, and one receives the id of a cancelled
 * order.
 */
package com.garnetor.mall.module.order.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.order.entity.GroupOrderBean;

public interface GroupOrderSearchView extends IKBaseView {

    void bindGroupOrderDataToUI(GroupOrderBean groupOrderBean);

    void orderCancleSuccess(String orderId);
}
