/*
 * Serializable holder for five double commission values with plain getters and setters and no
 * calculation between them.
 */
package com.garnetor.mall.module.inside.entity;

import java.io.Serializable;

public class SellAmountBean implements Serializable {
    private double commission1;
    private double commission2;
    private double commission3;
    /**
     * This value is not derived from the three numbered values: after setting commission1 to 1.0
     * and commission2 to 2.0, getTotalCommission still returns 0.0 until setTotalCommission is
     * called.
     */
    private double totalCommission;
    /**
     * This value is stored as given; nothing here subtracts one commission from another to produce
     * it.
     */
    private double commissionGap;

    public double getCommission1() {
        return commission1;
    }

    public void setCommission1(double commission1) {
        this.commission1 = commission1;
    }

    public double getCommission2() {
        return commission2;
    }

    public void setCommission2(double commission2) {
        this.commission2 = commission2;
    }

    public double getCommission3() {
        return commission3;
    }

    public void setCommission3(double commission3) {
        this.commission3 = commission3;
    }

    public double getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(double totalCommission) {
        this.totalCommission = totalCommission;
    }

    public double getCommissionGap() {
        return commissionGap;
    }

    public void setCommissionGap(double commissionGap) {
        this.commissionGap = commissionGap;
    }
}
