/*
 * Bundles an order id with two BigDecimal amounts and a long time. The class does no arithmetic,
 * so any relation between cutPrice and lastPrice is set by whoever fills it.
 */
package com.garnetor.mall.module.activitys.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class ZeroBuyOrderResponse implements Serializable {
    /**
     * The BigDecimal fields are null until set, unlike the primitive lastCutTime, which starts at
     * 0.
     */
    private BigDecimal cutPrice;
    private BigDecimal lastPrice;
    private long lastCutTime;
    private String freeBuyOrderId;

    public String getFreeBuyOrderId() {
        return freeBuyOrderId;
    }

    public void setFreeBuyOrderId(String freeBuyOrderId) {
        this.freeBuyOrderId = freeBuyOrderId;
    }

    public BigDecimal getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(BigDecimal cutPrice) {
        this.cutPrice = cutPrice;
    }

    public BigDecimal getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(BigDecimal lastPrice) {
        this.lastPrice = lastPrice;
    }

    public long getLastCutTime() {
        return lastCutTime;
    }

    public void setLastCutTime(long lastCutTime) {
        this.lastCutTime = lastCutTime;
    }
}
