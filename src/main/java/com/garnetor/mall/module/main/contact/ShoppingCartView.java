/*
 * Contract the cart presenter calls back into: one method receives the shop rows, another signals
 * a finished deletion.
 */
package com.garnetor.mall.module.main.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.main.entity.ShoppingCartBean;

import java.util.List;

public interface ShoppingCartView extends IKBaseView {

    void bindShoppingCartDataToUI(List<ShoppingCartBean.RowsBean> dataList);

    void shoppingCartDeleteSuccess();
}
