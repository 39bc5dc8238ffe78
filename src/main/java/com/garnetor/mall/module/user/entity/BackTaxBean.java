/*
 * One order awaiting recovery: its code and the commission to recover as a double.
 */
package com.garnetor.mall.module.user.entity;

import java.io.Serializable;

/**
 * 待追税订单
 */
public class BackTaxBean implements Serializable {
    private String orderCode;
    private double recoverCommission;//追回提成

    public String getOrderCode() {
        return orderCode;
    }

    public double getRecoverCommission() {
        return recoverCommission;
    }
}
