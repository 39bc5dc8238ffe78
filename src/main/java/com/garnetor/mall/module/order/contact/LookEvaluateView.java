/*
 * View contract with one callback that hands an OrderEvaluateBean to the view for display.
 */
package com.garnetor.mall.module.order.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.order.entity.OrderEvaluateBean;

public interface LookEvaluateView extends IKBaseView {

    void bindOrderEvaluateDataToUI(OrderEvaluateBean data);
}
