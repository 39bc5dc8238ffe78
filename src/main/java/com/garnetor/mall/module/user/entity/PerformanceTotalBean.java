/*
 * Serializable monthly performance summary: a month label, estimated earnings, withdrawable
 * amount, and cancel and refund counts.
 */
package com.garnetor.mall.module.user.entity;

import java.io.Serializable;

public class PerformanceTotalBean implements Serializable {


    /**
     * month : 月份
     * monthEarned : 本月的预估收益
     * withDraw : 可提取金额
     * cancelCount : 本月取消统计
     * refundCount : 本月退款统计
     */

    private String month;
    /**
     * Earnings and withdrawable amount are doubles, so a value like 12.5 keeps its fraction; both
     * are 0.0 when unset.
     */
    private double monthEarned;
    private double withDraw;
    /**
     * Cancel and refund counts are ints for the month named in month, 0 when unset.
     */
    private int cancelCount;
    private int refundCount;

    /**
     * month is a String, so any label format is kept exactly as stored.
     */
    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public double getMonthEarned() {
        return monthEarned;
    }

    public void setMonthEarned(double monthEarned) {
        this.monthEarned = monthEarned;
    }

    public double getWithDraw() {
        return withDraw;
    }

    public void setWithDraw(double withDraw) {
        this.withDraw = withDraw;
    }

    public int getCancelCount() {
        return cancelCount;
    }

    public void setCancelCount(int cancelCount) {
        this.cancelCount = cancelCount;
    }

    public int getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(int refundCount) {
        this.refundCount = refundCount;
    }
}
