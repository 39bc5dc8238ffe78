/*
 * Declares one callback that signals an order evaluation succeeded.
 */
package com.garnetor.mall.module.order.contact;

import com.garnetor.mall.base.IKBaseView;

public interface OrderEvaluateView extends IKBaseView {
    void orderEvaluateSuccess();
}
