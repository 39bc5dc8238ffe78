/*
 * Callbacks a screen implements so a presenter can push order details, delivery trace entries,
 * summary rows and the outcomes of cart, cancel, confirm and delete actions into its UI; the
 * presenter shown calls only the three bind methods.
 */
package com.garnetor.mall.module.order.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.order.entity.AddCartBean;
import com.garnetor.mall.module.order.entity.DeliveryInfoBean;
import com.garnetor.mall.module.order.entity.OrderBean;
import com.garnetor.mall.module.order.entity.OrderInfoBean;

import java.util.List;

public interface OrderReceiptView extends IKBaseView {

    void refreshUIData(String status, String no, String time);

    void bindOrderInfoDataToUI(OrderBean data);

    void bindDeliveryInfoDataToUI(List<DeliveryInfoBean.TraceDetailDOBean> data);

    void bindBottomInfoDataToUI(List<OrderInfoBean> data);

    void addCartSuccess(AddCartBean data);

    void orderCancleSuccess();

    void orderConfirmSuccess();

    void deleteOrderSuccess(String orderId);
}
