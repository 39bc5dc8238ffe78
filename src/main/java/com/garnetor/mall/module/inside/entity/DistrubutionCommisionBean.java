/*
 * Serializable holder for seven double totals, each read and written through a plain getter and
 * setter. No total is computed from another, and none is rounded or range-checked, so negative or
 * NaN values are stored as given.
 */
package com.garnetor.mall.module.inside.entity;

import java.io.Serializable;

public class DistrubutionCommisionBean implements Serializable {

    /**
     * This total is not kept as the sum of the others: setting appliedTotal to 10.0 and
     * successTotal to 5.0 leaves commissionTotal at its default 0.0 until it is set itself.
     */
    private double commissionTotal;
    private double appliedTotal;
    private double nopayTotal;
    private double noneTotal;
    private double successTotal;
    private double pendReceiptTotal;

    public double getNosettleTotal() {
        return nosettleTotal;
    }

    public void setNosettleTotal(double nosettleTotal) {
        this.nosettleTotal = nosettleTotal;
    }

    /**
     * This field is declared after its accessors, which has no effect because Java fields are
     * visible throughout the class.
     */
    private double nosettleTotal;

    public double getCommissionTotal() {
        return commissionTotal;
    }

    public void setCommissionTotal(double commissionTotal) {
        this.commissionTotal = commissionTotal;
    }

    public double getAppliedTotal() {
        return appliedTotal;
    }

    public void setAppliedTotal(double appliedTotal) {
        this.appliedTotal = appliedTotal;
    }

    public double getNopayTotal() {
        return nopayTotal;
    }

    public void setNopayTotal(double nopayTotal) {
        this.nopayTotal = nopayTotal;
    }

    public double getNoneTotal() {
        return noneTotal;
    }

    public void setNoneTotal(double noneTotal) {
        this.noneTotal = noneTotal;
    }

    public double getSuccessTotal() {
        return successTotal;
    }

    public void setSuccessTotal(double successTotal) {
        this.successTotal = successTotal;
    }

    public double getPendReceiptTotal() {
        return pendReceiptTotal;
    }

    public void setPendReceiptTotal(double pendReceiptTotal) {
        this.pendReceiptTotal = pendReceiptTotal;
    }
}
