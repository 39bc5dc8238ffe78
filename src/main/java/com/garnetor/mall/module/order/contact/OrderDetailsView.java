/*
 * View contract for an order's details. It receives the OrderBean, bottom info rows and delivery
 * trace entries, along with success signals for add-to-cart, confirm, cancel and delete, and
 * refund fields to refresh.
 */
package com.garnetor.mall.module.order.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.order.entity.AddCartBean;
import com.garnetor.mall.module.order.entity.DeliveryInfoBean;
import com.garnetor.mall.module.order.entity.OrderBean;
import com.garnetor.mall.module.order.entity.OrderInfoBean;

import java.util.List;

public interface OrderDetailsView extends IKBaseView {

    void bindOrderInfoDataToUI(OrderBean orderBean);

    void bindBottomInfoDataToUI(List<OrderInfoBean> orderInfoBeanList);

    void bindDeliveryInfoDataToUI(List<DeliveryInfoBean.TraceDetailDOBean> traceDetailDOBeanList);

    void addCartSuccess(AddCartBean addCartBean);

    void orderConfirmSuccess();

    void orderCancleSuccess();

    /**
     * Refund amount, reason and apply time all arrive as unparsed strings.
     */
    void refreshUIData(String refundAmount, String refundReason, String refundApplyTime);

    void deleteOrderSuccess(String orderNumber);
}
