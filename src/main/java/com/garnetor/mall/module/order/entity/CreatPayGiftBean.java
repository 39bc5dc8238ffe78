/*
 * Serializable data holder for a pay gift: its id, a receiver count, a show type, a maximum
 * discounted price and an activity id. Each field is exposed through a plain getter and setter
 * with no checks.
 */
package com.garnetor.mall.module.order.entity;

import java.io.Serializable;

public class CreatPayGiftBean implements Serializable {
    private String payGiftId;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int receiverCount; //接受红包数量
    private String showType;
    /**
     * Held as a string, so any numeric use must parse it first.
     */
    private String maxDiscountedPrice; //最高优惠金额
    private String activityId; //活动id

    public String getPayGiftId() {
        return payGiftId;
    }

    public void setPayGiftId(String payGiftId) {
        this.payGiftId = payGiftId;
    }

    public int getReceiverCount() {
        return receiverCount;
    }

    public void setReceiverCount(int receiverCount) {
        this.receiverCount = receiverCount;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getMaxDiscountedPrice() {
        return maxDiscountedPrice;
    }

    public void setMaxDiscountedPrice(String maxDiscountedPrice) {
        this.maxDiscountedPrice = maxDiscountedPrice;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
