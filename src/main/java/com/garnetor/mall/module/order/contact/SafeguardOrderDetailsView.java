/*
 * View contract that receives an OrderBean and two lists of OrderInfoBean rows, one for address
 * info and one for bottom info, to display.
 */
package com.garnetor.mall.module.order.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.order.entity.OrderBean;
import com.garnetor.mall.module.order.entity.OrderInfoBean;

import java.util.List;

public interface SafeguardOrderDetailsView extends IKBaseView {

    void bindOrderInfoDataToUI(OrderBean orderBean);

    void bindAddressInfoDataToUI(List<OrderInfoBean> addressInfo);

    void bindBottomInfoDataToUI(List<OrderInfoBean> bottomInfo);

}
