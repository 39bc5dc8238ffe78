/*
 * Serializable coupon record: ids for the coupon and its template, name, usage range, threshold
 * and face value, a validity window as strings, a usage note, status, count, use time, and a
 * choose flag. Getters and setters only store and return values, so no rule such as the allowed
 * status set or the threshold is enforced here. It is the element type of BigPackCouponList, which
 * is why it must stay Serializable.
 */
package com.garnetor.mall.module.user.entity;

import java.io.Serializable;

/**
 * 描述：   优惠券
 */
public class MineCouponBean implements Serializable {


    /**
     * couponId : 优惠券id
     * couponTemplateId : 优惠券模板id
     * couponName : 优惠券名称
     * goodsRange : 优惠券使用的范围
     * singlePrice : 优惠券门槛 (大于)
     * discountedPrice : 优惠券面额
     * startTime : 优惠券开始时间
     * endTime : 优惠券结束时间
     * useRemark : 优惠券使用说明
     * couponStatus : 领取后优惠券所处的状态(读取时转换) USABLE / USED / EXPIRED / INVALID
     */
    private boolean choose;
    /**
     * Coupon instance id, kept apart from couponTemplateId, which per the notes names the template
     * this coupon was issued from.
     */
    private String couponId;
    private String couponTemplateId;
    private String couponName;
    private String goodsRange;
    /**
     * Threshold and face value are doubles, so amounts such as 99.9 keep their fraction; both read
     * 0.0 when unset.
     */
    private double singlePrice;
    private double discountedPrice;
    /**
     * Start and end times are kept as strings, unlike useTime below, which is a long.
     */
    private String startTime;
    private String endTime;
    private String useRemark;
    /**
     * Per the notes one of USABLE, USED, EXPIRED or INVALID, but any string, including null, is
     * accepted.
     */
    private String couponStatus;
    /**
     * couponCount and useTime are not in the notes above; both default to 0 when unset.
     */
    private int couponCount;
    private long useTime;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponTemplateId() {
        return couponTemplateId;
    }

    public void setCouponTemplateId(String couponTemplateId) {
        this.couponTemplateId = couponTemplateId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getGoodsRange() {
        return goodsRange;
    }

    public void setGoodsRange(String goodsRange) {
        this.goodsRange = goodsRange;
    }

    public double getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(double singlePrice) {
        this.singlePrice = singlePrice;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getUseRemark() {
        return useRemark;
    }

    public void setUseRemark(String useRemark) {
        this.useRemark = useRemark;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    /**
     * choose is a flag outside the field notes, false until setChoose(true) is called.
     */
    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
