/*
 * Serializable holder of three per-state coupon counts, passed whole to the coupon view's count
 * hook; the ints default to 0, so a missing count reads as zero.
 */
package com.garnetor.mall.module.user.entity;

import java.io.Serializable;

/**
 * 优惠券的使用情况
 */

public class MineCouponCountBean implements Serializable {
    private int   fiTotal;//已过期数量
    private int   seTotal;//未使用
    private int   thTotal;//已使用数量

    public int getFiTotal() {
        return fiTotal;
    }

    public void setFiTotal(int fiTotal) {
        this.fiTotal = fiTotal;
    }

    public int getSeTotal() {
        return seTotal;
    }

    public void setSeTotal(int seTotal) {
        this.seTotal = seTotal;
    }

    public int getThTotal() {
        return thTotal;
    }

    public void setThTotal(int thTotal) {
        this.thTotal = thTotal;
    }
}
