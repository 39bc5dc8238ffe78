/*
 * One-method callback that receives an OrderFilterConditionBean through onConfirm.
 */
package com.garnetor.mall.view.popupwindow;

import com.garnetor.mall.view.entity.OrderFilterConditionBean;

public interface OnFilterConfirmListenner {

    void onConfirm(OrderFilterConditionBean filterCondition);
}
