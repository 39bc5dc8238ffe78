/*
 * Holds three values tied to one cut-price order: its id, a cut price kept as a double, and a cut
 * count. Each accessor just reads or writes its field, with no checks, so an unset price or count
 * reads as 0.
 */
package com.garnetor.mall.module.activitys.entity;

import java.io.Serializable;

public class ResBargainOrderBean implements Serializable {
    private String cutPriceOrderId;
    private double cutPrice;
    private int cutCount;

    public String getCutPriceOrderId() {
        return cutPriceOrderId;
    }

    public void setCutPriceOrderId(String cutPriceOrderId) {
        this.cutPriceOrderId = cutPriceOrderId;
    }

    public double getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(double cutPrice) {
        this.cutPrice = cutPrice;
    }

    public int getCutCount() {
        return cutCount;
    }

    public void setCutCount(int cutCount) {
        this.cutCount = cutCount;
    }
}
