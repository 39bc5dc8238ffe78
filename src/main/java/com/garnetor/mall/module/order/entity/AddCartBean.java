/*
 * Result of adding an order's goods to the cart again, as counts of entries that succeeded and
 * entries that failed.
 */
package com.garnetor.mall.module.order.entity;

/**
 * 订单再次购买加入购物车结果
 */
public class AddCartBean {
    private int successCount;
    private int failCount;

    public int getSuccessCount() {
        return successCount;
    }

    public int getFailCount() {
        return failCount;
    }
}
