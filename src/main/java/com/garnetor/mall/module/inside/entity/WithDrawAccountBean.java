/*
 * Serializable holder for two boolean flags, five double amounts and five strings, each with a
 * plain getter and setter and no arithmetic between fields.
 */
package com.garnetor.mall.module.inside.entity;

import java.io.Serializable;

public class WithDrawAccountBean implements Serializable{
    private boolean balanceWithdrawalFlag;
    /**
     * This is only a flag: the class stores no password value. Both booleans start false until
     * set.
     */
    private boolean haveCashPwd;

    /**
     * This amount is not reduced by serviceFee, rewardBlock, campusRewardBlock or
     * recoverCommission here: with canApplyAmount set to 100.0 and serviceFee to 2.0,
     * getCanApplyAmount still returns 100.0.
     */
    private double canApplyAmount;
    private double serviceFee;
    /**
     * The message is free text kept apart from serviceFee; changing the fee does not update it.
     */
    private String serviceMsg;
    /**
     * The strings from mobile through cashAccount are null until set and are stored without any
     * format or length check.
     */
    private String mobile;
    private String nicknameWechat;
    private String imgWechat;
    private String cashAccount;
    /**
     * These amounts accept any double, including negatives and NaN, and no rounding or scale is
     * applied to them.
     */
    private double rewardBlock;
    private double campusRewardBlock;
    private double recoverCommission;





    public boolean isBalanceWithdrawalFlag() {
        return balanceWithdrawalFlag;
    }

    public void setBalanceWithdrawalFlag(boolean balanceWithdrawalFlag) {
        this.balanceWithdrawalFlag = balanceWithdrawalFlag;
    }

    public double getRewardBlock() {
        return rewardBlock;
    }

    public void setRewardBlock(double rewardBlock) {
        this.rewardBlock = rewardBlock;
    }

    public double getCampusRewardBlock() {
        return campusRewardBlock;
    }

    public void setCampusRewardBlock(double campusRewardBlock) {
        this.campusRewardBlock = campusRewardBlock;
    }

    public String getCashAccount() {
        return cashAccount;
    }

    public void setCashAccount(String cashAccount) {
        this.cashAccount = cashAccount;
    }



    public double getCanApplyAmount() {
        return canApplyAmount;
    }

    public void setCanApplyAmount(double canApplyAmount) {
        this.canApplyAmount = canApplyAmount;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getServiceMsg() {
        return serviceMsg;
    }

    public void setServiceMsg(String serviceMsg) {
        this.serviceMsg = serviceMsg;
    }

    public boolean isHaveCashPwd() {
        return haveCashPwd;
    }

    public void setHaveCashPwd(boolean haveCashPwd) {
        this.haveCashPwd = haveCashPwd;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNicknameWechat() {
        return nicknameWechat;
    }

    public void setNicknameWechat(String nicknameWechat) {
        this.nicknameWechat = nicknameWechat;
    }

    public String getImgWechat() {
        return imgWechat;
    }

    public void setImgWechat(String imgWechat) {
        this.imgWechat = imgWechat;
    }

    public double getRecoverCommission() {
        return recoverCommission;
    }

    /**
     * This setter overwrites only recoverCommission; canApplyAmount and the other amounts stay as
     * they were.
     */
    public void setRecoverCommission(double recoverCommission) {
        this.recoverCommission = recoverCommission;
    }
}
