/*
 * Serializable holder for the wallet summary: the withdrawable balance, the amount being
 * withdrawn, the amount already paid out, and whether WeChat is bound. It has plain getters and
 * setters. Unset doubles stay 0 and wxFlag stays false.
 */
package com.garnetor.mall.module.wallet.entity;

import java.io.Serializable;

public class MineWalletBean implements Serializable {

    /**
     * 可提现余额
     */
    private double balance;

    /**
     * 提现中金额
     */
    private double withdrawingPrice;

    /**
     * 已到账金额
     */
    private double toAccountPrice;

    /**
     * 是否绑定微信
     */
    private boolean wxFlag;

    public boolean isWxFlag() {
        return wxFlag;
    }

    public void setWxFlag(boolean wxFlag) {
        this.wxFlag = wxFlag;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getWithdrawingPrice() {
        return withdrawingPrice;
    }

    public void setWithdrawingPrice(double withdrawingPrice) {
        this.withdrawingPrice = withdrawingPrice;
    }

    public double getToAccountPrice() {
        return toAccountPrice;
    }

    public void setToAccountPrice(double toAccountPrice) {
        this.toAccountPrice = toAccountPrice;
    }
}
