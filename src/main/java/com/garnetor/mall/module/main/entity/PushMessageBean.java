/*
 * Holds two Strings from a push message, aid and messageType, each null until set. messageType is
 * a String rather than an enum, so callers compare its value with equals and must handle values
 * they do not recognise.
 */
package com.garnetor.mall.module.main.entity;

import java.io.Serializable;

/**
 * 推送消息bean
 */
public class PushMessageBean implements Serializable
{
    private String aid;
    private String messageType;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
}
