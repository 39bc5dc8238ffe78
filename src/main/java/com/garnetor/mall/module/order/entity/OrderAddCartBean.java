/*
 * Request for putting an order's goods back into the cart, as a list of goods id, count and price
 * entries set in one call.
 */
package com.garnetor.mall.module.order.entity;

import java.util.List;

/**
 * 订单商品再次加入购物车请求
 */
public class OrderAddCartBean {
    private List<AddCartBean> orderCartList;

    public void setOrderCartList(List<AddCartBean> orderCartList) {
        this.orderCartList = orderCartList;
    }

    /**
     * A nested type separate from the top-level AddCartBean result, despite the shared name.
     */
    public static class AddCartBean {
        private String goodsId;
        private int count;
        private double price;

        public AddCartBean(String goodsId, int count, double price) {
            this.goodsId = goodsId;
            this.count = count;
            this.price = price;
        }
    }
}
