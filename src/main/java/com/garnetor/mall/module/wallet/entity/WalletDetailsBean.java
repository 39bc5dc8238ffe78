/*
 * Serializable record of one balance change: a remark, a signed change amount, the balance after
 * the change and a time string. WalletDetailsAdapter reads all four fields. The sign of
 * changeAmount decides the row's colour and its "+" prefix, and changeTime is displayed as given
 * without parsing.
 */
package com.garnetor.mall.module.wallet.entity;

import java.io.Serializable;

public class WalletDetailsBean implements Serializable{

    /**
     * 详情标题
     */
    private String remark;

    /**
     * 改变金额
     */
    private double changeAmount;

    /**
     * 改变后金额
     */
    private double changeBalance;

    /**
     * 改变时间
     */
    private String changeTime;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(double changeAmount) {
        this.changeAmount = changeAmount;
    }

    public double getChangeBalance() {
        return changeBalance;
    }

    public void setChangeBalance(double changeBalance) {
        this.changeBalance = changeBalance;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }
}
