/*
 * Serializable holder for wallet balance payment data: whether balance pay applies, the balance, a
 * discount message and an agent flag, each read and written through a plain accessor.
 */
package com.garnetor.mall.module.order.entity;

import java.io.Serializable;

public class WalletBalancePayBean implements Serializable{
    private boolean balancePay;
    /**
     * A double, so money amounts carry binary floating-point rounding; defaults to 0.0 when unset.
     */
    private double balance;
    private String discountMsg;
    private boolean agent;

    public boolean isBalancePay() {
        return balancePay;
    }

    public void setBalancePay(boolean balancePay) {
        this.balancePay = balancePay;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getDiscountMsg() {
        return discountMsg;
    }

    public void setDiscountMsg(String discountMsg) {
        this.discountMsg = discountMsg;
    }

    public boolean isAgent() {
        return agent;
    }

    public void setAgent(boolean agent) {
        this.agent = agent;
    }
}
