/*
 * Maps message-type codes to a display label and a list-item layout resource, with each lookup a
 * linear scan over values(). The static helpers compare the given code with each constant's
 * msgType and return that constant's field, or null or -1 when no code matches.
 */
package com.garnetor.mall.emun;

import com.garnetor.mall.R;

public enum MessageTypeEnum {
    HELP("help", "小助手", R.layout.item_msg_helper),
    WITHDRAW("withdraw", "提现", R.layout.item_msg_common_type),
    RUSH_BUY("rush_buy", "抢购", R.layout.item_msg_rush_buy),
    TRANS("trans", "交易物流", R.layout.item_logistics_msg),
    REFUND("refund", "退换消息", R.layout.item_msg_common_type),
    STAFF("staff", "更换客服", R.layout.item_msg_common_type),
    ACTIVITY("activity", "活动", R.layout.item_msg_activity);

    private String msgType, msgTypeChiness;
    private int msgDetailsListItem;

    /**
     * Returns the msgTypeChiness of the constant whose msgType equals the argument, so "trans"
     * yields the TRANS label. A null argument throws NullPointerException because equals is called
     * on it.
     */
    public static String getMsgTypeChiness(String msgType) {
        for (MessageTypeEnum typeEnum : MessageTypeEnum.values()) {
            if (msgType.equals(typeEnum.getMsgType())) {
                return typeEnum.getMsgTypeChiness();
            }
        }
        return null;
    }

    /**
     * Callers must check for -1 before using the result as a layout. WITHDRAW, REFUND and STAFF
     * share one layout, so different codes can give the same id.
     */
    public static int getMsgDetailsItemLayoutId(String msgType) {
        for (MessageTypeEnum typeEnum : MessageTypeEnum.values()) {
            if (msgType.equals(typeEnum.getMsgType())) {
                return typeEnum.getMsgDetailsListItem();
            }
        }
        return -1;
    }

    public String getMsgType() {
        return msgType;
    }

    /**
     * Each constant is a single shared instance, so any setter here changes the value that every
     * later lookup returns.
     */
    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgTypeChiness() {
        return msgTypeChiness;
    }

    public void setMsgTypeChiness(String msgTypeChiness) {
        this.msgTypeChiness = msgTypeChiness;
    }

    public int getMsgDetailsListItem() {
        return msgDetailsListItem;
    }

    public void setMsgDetailsListItem(int msgDetailsListItem) {
        this.msgDetailsListItem = msgDetailsListItem;
    }

    private MessageTypeEnum(String msgType, String msgTypeChiness, int msgDetailsListItem) {
        this.msgType = msgType;
        this.msgTypeChiness = msgTypeChiness;
        this.msgDetailsListItem = msgDetailsListItem;
    }
}
