/*
 * Passes a SellOrderListView to KBasePresenter's constructor and exposes a sell-order query that
 * takes a page number, an order type and a sale date.
 */
package com.garnetor.mall.module.inside.presenter;

import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.module.inside.contact.SellOrderListView;

public class SellOrderListPresenter extends KBasePresenter<SellOrderListView> {

    public SellOrderListPresenter(SellOrderListView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void getSellOrders(int page, String type, String saleDate) {
    }


}
