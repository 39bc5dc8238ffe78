/*
 * Result of adding an item to the cart; it carries only the cart count.
 */
package com.garnetor.mall.view.entity;

/**
 * 加入购物车的结果
 */
public class AddCartsBean {
    private int cartCount;//购物车商品数量

    public int getCartCount() {
        return cartCount;
    }
}
