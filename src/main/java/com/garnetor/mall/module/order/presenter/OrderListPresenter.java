/*
 * Presenter for the order list view. It only passes the view to the base class.
 */
package com.garnetor.mall.module.order.presenter;

import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.module.order.contact.OrderListView;

public class OrderListPresenter extends KBasePresenter<OrderListView> {

    public OrderListPresenter(OrderListView view) {
        super(view);
    }

    @Override
    protected void init() {

    }
}
