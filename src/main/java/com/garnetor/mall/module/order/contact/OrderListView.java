/*
 * Declares no methods of its own, so an implementer needs only to satisfy IKBaseView.
 */
package com.garnetor.mall.module.order.contact;

import com.garnetor.mall.base.IKBaseView;

public interface OrderListView extends IKBaseView {
}
