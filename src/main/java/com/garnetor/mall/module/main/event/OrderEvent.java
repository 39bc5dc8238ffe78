/*
 * Immutable message that carries a change type and the id of the affected order; both are fixed at
 * construction.
 */
package com.garnetor.mall.module.main.event;

/**
 * 订单变化事件：type 1 表示订单已取消或删除，列表移除该订单
 */
public class OrderEvent {

    private final int type;
    private final String orderId;

    public OrderEvent(int type, String orderId) {
        this.type = type;
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public String getOrderId() {
        return orderId;
    }
}
