/*
 * Serializable holder of order statistics: counts per order state, a total count and amount, and
 * the last order time, with plain accessors and no logic. Nothing ties the fields together;
 * orderTally is stored, not summed from the per-state counts, so the two can disagree. Unset ints
 * and the double read as 0 and lastOrderOn reads as null, so a reader cannot tell zero from
 * absent.
 */
package com.garnetor.mall.module.user.entity;

import java.io.Serializable;

/**
 * 订单数量统计
 */

public class OrderCountBean implements Serializable {

    private int pendingCount;    //待付款
    private int payedCount;      //已付款
    private int postedOutCount;  //已发货
    private int receivedCount;   //已收货
    private int refundCount;     //退款
    private int orderTally;      //订单总数(不包含团购)
    /**
     * Held as a double, so format it to the needed decimals before showing it.
     */
    private double orderAmount;  //订单金额(不包含团购)
    /**
     * Kept as the String it arrives as; this class neither parses nor checks its format.
     */
    private String lastOrderOn;  //上一次下单时间(不包含团购)
    private int toStartCount;//待成团
    private int toCompleteCount;//待使用

    public int getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public int getPayedCount() {
        return payedCount;
    }

    public void setPayedCount(int payedCount) {
        this.payedCount = payedCount;
    }

    public int getPostedOutCount() {
        return postedOutCount;
    }

    public void setPostedOutCount(int postedOutCount) {
        this.postedOutCount = postedOutCount;
    }

    public int getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(int refundCount) {
        this.refundCount = refundCount;
    }

    public int getOrderTally() {
        return orderTally;
    }

    public void setOrderTally(int orderTally) {
        this.orderTally = orderTally;
     }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getLastOrderOn() {
        return lastOrderOn;
    }

    public void setLastOrderOn(String lastOrderOn) {
        this.lastOrderOn = lastOrderOn;
    }

    /**
     * These receivedCount accessors sit apart from the other counts but behave the same way.
     */
    public int getReceivedCount() {
        return receivedCount;
    }

    public void setReceivedCount(int receivedCount) {
        this.receivedCount = receivedCount;
    }

    public int getToStartCount() {
        return toStartCount;
    }

    public void setToStartCount(int toStartCount) {
        this.toStartCount = toStartCount;
    }

    public int getToCompleteCount() {
        return toCompleteCount;
    }

    public void setToCompleteCount(int toCompleteCount) {
        this.toCompleteCount = toCompleteCount;
    }
}
