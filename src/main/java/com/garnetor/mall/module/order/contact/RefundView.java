/*
 * View callbacks for a refund: a success signal, plus a PreRefundInfoBean to show.
 */
package com.garnetor.mall.module.order.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.order.entity.PreRefundInfoBean;

public interface RefundView extends IKBaseView {

    void orderRefundSuccess();

    void getPreRefundSuccess(PreRefundInfoBean preRefundInfoBean);
}
