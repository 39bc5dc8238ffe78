/*
 * Request body pairing a cart entry id with a new quantity, carried as a string.
 */
package com.garnetor.mall.old.bean;

/**
 * 修改购物车商品数量的请求体
 */
public class PutMallBean {

    private String cartId;
    private String count;

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
