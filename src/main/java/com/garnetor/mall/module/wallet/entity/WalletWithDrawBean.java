/*
 * Read-only withdrawal record: code, status and recharge type as strings, amount as a double, and
 * apply, confirmed and transfer times as strings.
 */
package com.garnetor.mall.module.wallet.entity;

import java.io.Serializable;

/**
 * 钱包提现记录
 */
public class WalletWithDrawBean implements Serializable {
    private String withdrawCode;
    private String status;
    private String rechargeType;
    private double amount;
    private String applyTime;
    private String confirmedTime;
    private String transferTime;

    public String getWithdrawCode() {
        return withdrawCode;
    }

    public String getStatus() {
        return status;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public double getAmount() {
        return amount;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getConfirmedTime() {
        return confirmedTime;
    }

    public String getTransferTime() {
        return transferTime;
    }
}
