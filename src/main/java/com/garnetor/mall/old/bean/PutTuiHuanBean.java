/*
 * Write-only request body naming goods, order and order-line ids, plus an access token carried in
 * the body itself.
 */
package com.garnetor.mall.old.bean;

/**
 * 取消售后的请求体
 */
public class PutTuiHuanBean {

    private String goodsId;
    private String orderId;
    private String orderGoodsId;
    /**
     * The underscore name becomes the key as written when the body is serialized by field name.
     */
    private String access_token;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderGoodsId(String orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
