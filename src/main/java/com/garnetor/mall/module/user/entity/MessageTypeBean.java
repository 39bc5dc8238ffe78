/*
 * Serializable data holder for one entry of the message list, one per message type, with plain
 * getters and setters and no logic. cnt is kept as a String rather than a number, so any
 * arithmetic or badge check must parse it first. dateTime is a raw long whose unit the class does
 * not fix. Fields left unset read as null, or as 0 for dateTime.
 */
package com.garnetor.mall.module.user.entity;

import java.io.Serializable;

/**
 * 消息列表
 */

public class MessageTypeBean implements Serializable {
    private String       cnt;//消息数量
    private String       msgType;//消息类型

    private String       msgContent;//内容
    private long       dateTime;//时间
    private String       msgIcon;//图标
    private String       msgName;//消息标题

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public String getMsgIcon() {
        return msgIcon;
    }

    public void setMsgIcon(String msgIcon) {
        this.msgIcon = msgIcon;
    }

    public String getMsgName() {
        return msgName;
    }

    public void setMsgName(String msgName) {
        this.msgName = msgName;
    }
}
