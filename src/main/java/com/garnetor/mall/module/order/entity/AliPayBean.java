/*
 * Serializable holder for a single string of Alipay payment information, read and written through
 * its getter and setter.
 */
package com.garnetor.mall.module.order.entity;

import java.io.Serializable;

public class AliPayBean implements Serializable{

    private String aliPay;  //支付宝支付信息

    public String getAliPay() {
        return aliPay;
    }

    public void setAliPay(String aliPay) {
        this.aliPay = aliPay;
    }
}
