/*
 * View contract for order search. It takes a found OrderBean, refresh requests, and success
 * signals for confirm, cancel, remind, delete and add-to-cart, plus EggsMapBean data to show in a
 * dialog.
 */
package com.garnetor.mall.module.order.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.main.entity.EggsMapBean;
import com.garnetor.mall.module.order.entity.AddCartBean;
import com.garnetor.mall.module.order.entity.OrderBean;

public interface OrderSearchView extends IKBaseView {

    void setOrderSearchDataUI(OrderBean orderBean);

    void refreshDataUI();

    void orderConfirmSuccess(String id, boolean remind);

    void orderCancleSuccess();

    void orderRemindSuccess();

    void addCartSuccess(AddCartBean addCartBean);

    void showSearchEggsDialog(EggsMapBean data);

    void deleteOrderSuccess(String orderId);
}
