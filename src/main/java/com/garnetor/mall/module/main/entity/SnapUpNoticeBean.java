/*
 * Mutable request body for a snap-up reminder. The caller fills the title, the message text, the
 * goods id, a message type, a registration id and the time as plain Strings through the setters
 * before sending.
 */
package com.garnetor.mall.module.main.entity;

/**
 * 抢购提醒请求参数
 */
public class SnapUpNoticeBean {
    private String title;
    private String msgContent;
    private String goodsId;
    private String msgType;
    private String registrationId;
    /**
     * dateTime is stored as an unparsed String; this class checks no field and leaves unset ones
     * null.
     */
    private String dateTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
