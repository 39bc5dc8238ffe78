/*
 * Declares a single callback on top of IKBaseView that signals an order's goods change succeeded.
 */
package com.garnetor.mall.module.order.contact;

import com.garnetor.mall.base.IKBaseView;

public interface ChangeView extends IKBaseView {
    void orderChangeGoodsSuccess();
}
