/*
 * Maps a group-buy order status code to its label, countdown title and three button labels. Every
 * static lookup scans values() and compares with status.equals, so a null code throws
 * NullPointerException. An unmatched code returns null, which is distinct from the empty string
 * that a state stores for a slot it leaves blank. The setters change the shared constants, so any
 * change affects every later lookup.
 */
package com.garnetor.mall.emun;

public enum GroupOrderStatusEnum {

    /**
     * 待开团
     */
    WAIT_START("to_start", "待开团", "距离订单关闭仅剩", "付款", "", "取消订单"),

    /**
     * 待成团
     */
    WAIT_GROUP("to_complete", "待成团", "距离结束仅剩", "邀请参团", "", ""),

    /**
     * 已成团
     */
    GROUPING("completed", "已成团", "", "", "重新发起", "查看订单"),

    /**
     * 未成团
     */
    NOT_GROUP("disbanded", "未成团", "", "", "重新发起", "删除订单"),

    /**
     * 已失效
     */
    INVALID("invalid", "已失效", "", "", "重新发起", "删除订单"),
    /**
     * The lone semicolon ends the constant list; Java accepts the trailing comma after INVALID.
     */
    ;

    /**
     * 拼团状态： to_start : 待开团， to_complete ：待成团, completed:已成团, invalid：已失效,
     * disbanded:未成团
     */
    private String status;

    /**
     * 订单状态描述
     */
    private String desc;

    /**
     * 倒计时描述
     */
    private String countDownTitle;

    /**
     * 按钮1 描述
     */
    private String button1;

    /**
     * 按钮2 描述
     */
    private String button2;

    /**
     * 按钮3 描述
     */
    private String button3;

    /**
     * Arguments are positional: an empty string fills any slot a state does not use. For example,
     * WAIT_GROUP has a countdown title and button1 but no button2 or button3, while the three
     * finished states have button2 and button3 but no countdown.
     */
    GroupOrderStatusEnum(String status, String desc, String countDownTitle,
                         String button1, String button2, String button3) {
        this.status = status;
        this.desc = desc;
        this.countDownTitle = countDownTitle;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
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

    public String getCountDownTitle() {
        return countDownTitle;
    }

    public void setCountDownTitle(String countDownTitle) {
        this.countDownTitle = countDownTitle;
    }

    public String getButton1() {
        return button1;
    }

    public void setButton1(String button1) {
        this.button1 = button1;
    }

    public String getButton2() {
        return button2;
    }

    public void setButton2(String button2) {
        this.button2 = button2;
    }

    public String getButton3() {
        return button3;
    }

    public void setButton3(String button3) {
        this.button3 = button3;
    }

    /**
     * For example, "to_start" returns "付款" and "completed" returns "". An unknown code returns
     * null, so callers can distinguish a missing state from an empty label.
     */
    public static String getButton1(String status) {
        for (GroupOrderStatusEnum gose : GroupOrderStatusEnum.values()) {
            if (status.equals(gose.getStatus())) {
                return gose.getButton1();
            }
        }

        return null;
    }

    public static String getButton2(String status) {
        for (GroupOrderStatusEnum gose : GroupOrderStatusEnum.values()) {
            if (status.equals(gose.getStatus())) {
                return gose.getButton2();
            }
        }

        return null;
    }

    public static String getButton3(String status) {
        for (GroupOrderStatusEnum gose : GroupOrderStatusEnum.values()) {
            if (status.equals(gose.getStatus())) {
                return gose.getButton3();
            }
        }

        return null;
    }

    public static String getDesc(String status) {
        for (GroupOrderStatusEnum gose : GroupOrderStatusEnum.values()) {
            if (status.equals(gose.getStatus())) {
                return gose.getDesc();
            }
        }

        return null;
    }

    /**
     * Only "to_start" and "to_complete" have a non-empty countdown title; the other three states
     * return "".
     */
    public static String getCountDownTitle(String status) {
        for (GroupOrderStatusEnum gose : GroupOrderStatusEnum.values()) {
            if (status.equals(gose.getStatus())) {
                return gose.getCountDownTitle();
            }
        }

        return null;
    }

}
