/*
 * View callbacks that either refresh the display or show a given OrderBean.
 */
package com.garnetor.mall.module.order.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.order.entity.OrderBean;

public interface ExchangeOrderView extends IKBaseView {

    void refreshDataUI();

    void setDataUI(OrderBean data);
}
