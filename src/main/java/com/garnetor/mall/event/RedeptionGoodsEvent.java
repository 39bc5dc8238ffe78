/*
 * Event that carries the cart goods entry for a trade-in item whose spec has been chosen, using
 * the same goods type as shopping cart rows.
 */
package com.garnetor.mall.event;

import com.garnetor.mall.module.main.entity.ShoppingCartBean;

/**
 * 购物车换购商品已选好规格
 */
public class RedeptionGoodsEvent {

    private final ShoppingCartBean.RowsBean.GoodsListBean goodsListBean;

    public RedeptionGoodsEvent(ShoppingCartBean.RowsBean.GoodsListBean goodsListBean) {
        this.goodsListBean = goodsListBean;
    }

    public ShoppingCartBean.RowsBean.GoodsListBean getGoodsListBean() {
        return goodsListBean;
    }
}
