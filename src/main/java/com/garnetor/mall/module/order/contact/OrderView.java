/*
 * Declares callbacks for an order view: it receives OrderBean data, recommended goods wrapped in a
 * BQJListResponse, and success signals for confirming, cancelling, reminding, deleting, adding to
 * cart and changing an address.
 */
package com.garnetor.mall.module.order.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;
import com.garnetor.mall.module.order.entity.AddCartBean;
import com.garnetor.mall.module.order.entity.OrderAddressBean;
import com.garnetor.mall.module.order.entity.OrderBean;

public interface OrderView extends IKBaseView {

    void setData(OrderBean data);

    void orderConfirmSuccess(String id, boolean remind);

    void orderCancleSuccess();

    void orderRemindSuccess();

    /**
     * Carries both the order id and the new OrderAddressBean, so only that one order needs
     * updating.
     */
    void addressModifySuccess(String id, OrderAddressBean addressBean);

    void bindRecommendGoodsDataToUI(BQJListResponse<GoodsRecommendBean> recommendGoodsResponse);

    void deleteOrderSuccess(String orderNumber);

    void addCartSuccess(AddCartBean addCartBean);
}
