/*
 * A read-only holder for the five WeChat prepay values; nothing in the class assigns them, and all
 * of them, the timestamp included, are held as strings.
 */
package com.garnetor.mall.module.order.entity;

/**
 * 微信支付预下单参数
 */
public class WechatPayBean {
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
