/*
 * Maps coupon status codes to a description and two Android drawable ids from R.mipmap: one for
 * the item background and one for the status image. Each lookup scans values() and calls
 * status.equals, so a null code throws NullPointerException. An unmatched code returns "" for the
 * description and 0 for either id.
 */
package com.garnetor.mall.emun;

import com.garnetor.mall.R;

/**
 * 优惠券默认展示的优惠券状态
 */
public enum CouponStatusEnum {

    /** 未使用 **/
    UNUSED("unused", "未使用", R.mipmap.ic_coupon_status_unused,0),

    /** 已使用 **/
    USED("used", "已使用", R.mipmap.ic_coupon_status_unused, R.mipmap.ic_used),

    /** 已过期 **/
    EXPIRED("expired", "已过期", R.mipmap.ic_coupon_status_expire, R.mipmap.ic_failure);


    /**
     * 优惠状态： unused：未使用 used：已使用 expired：已过期
     */
    private String status;

    /**
     * 优惠券描述
     */
    private String desc;

    /**
     * item 背景
     */
    private int llBg;

    /**
     * item 状态图片
     */
    private int statusImg;

    /**
     * UNUSED passes 0 as its status image, which is the same value returned for an unknown code,
     * so image ids alone cannot tell the two apart. USED reuses UNUSED's background resource.
     */
    CouponStatusEnum(String status, String desc, int llBg, int statusImg) {
        this.status = status;
        this.desc = desc;
        this.llBg = llBg;
        this.statusImg = statusImg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getLlBg() {
        return llBg;
    }

    public void setLlBg(int llBg) {
        this.llBg = llBg;
    }

    public int getStatusImg() {
        return statusImg;
    }

    public void setStatusImg(int statusImg) {
        this.statusImg = statusImg;
    }

    public static String getDesc(String status){
        for (CouponStatusEnum cse : CouponStatusEnum.values()) {
            if (status.equals(cse.getStatus())) {
                return cse.getDesc();
            }
        }

        return "";
    }

    /**
     * For example, "expired" yields R.mipmap.ic_coupon_status_expire, while both "unused" and
     * "used" yield R.mipmap.ic_coupon_status_unused.
     */
    public static int getllBg(String status){
        for (CouponStatusEnum cse : CouponStatusEnum.values()) {
            if (status.equals(cse.getStatus())) {
                return cse.getLlBg();
            }
        }

        return 0;
    }

    public static int getStatusImg(String status){
        for (CouponStatusEnum cse : CouponStatusEnum.values()) {
            if (status.equals(cse.getStatus())) {
                return cse.getStatusImg();
            }
        }

        return 0;
    }
}
