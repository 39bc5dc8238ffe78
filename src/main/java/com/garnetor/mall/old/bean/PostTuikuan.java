/*
 * Request body for a refund or return application. It holds the refund type, the order and goods
 * ids, the reason and description, the amount, the number of goods to send back, image data, and
 * flags for the return address and for applying from a sub-account. Every field starts null or
 * false and is changed only through its setter.
 */
package com.garnetor.mall.old.bean;

public class PostTuikuan {

    /**
     * 	退款类型：（1000：仅退款，2000：退货退款） String
     */
    private String reFundType;
    /**
     * orderGoodsId
     */
    private String orderGoodsId;
    /**
     * 	退款商品id
     */
    private String goodsId;
    /**
     * 订单ID
     */
    private String orderId;
    /**
     * 渠道（保留）
     */
    private String channel;
    /**
     * 退货理由
     */
    private String reason;
    /**
     * 退货描述
     */
    private String describe;
    /**
     * 退款金额
     */
    private String amount;
    /**
     * 	应寄商品量
     */
    private String goodsNumber;
    /**
     * 	图片资源 json 数据,图片类型： 1:物流, 2:证件照,3:退货图片
     */
    private String imagesJson;
    /**
     * 	是否从副账户申请退款核销码
     */
    private boolean agentApplyFlag;
    /**
     * 	是否使用默认地址
     */
    private boolean addrFlag;
    /**
     * 	退货地址
     */
    private String originalAddr;

    public boolean isAgentApplyFlag() {
        return agentApplyFlag;
    }

    public void setAgentApplyFlag(boolean agentApplyFlag) {
        this.agentApplyFlag = agentApplyFlag;
    }

    public String getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(String orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public boolean isAddrFlag() {
        return addrFlag;
    }

    public void setAddrFlag(boolean addrFlag) {
        this.addrFlag = addrFlag;
    }

    public String getOriginalAddr() {
        return originalAddr;
    }

    public void setOriginalAddr(String originalAddr) {
        this.originalAddr = originalAddr;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getAmount() {
        // amount is a string and is passed on without any numeric check or formatting.
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getImagesJson() {
        return imagesJson;
    }

    public void setImagesJson(String imagesJson) {
        this.imagesJson = imagesJson;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getReFundType() {
        return reFundType;
    }

    public void setReFundType(String reFundType) {
        this.reFundType = reFundType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
