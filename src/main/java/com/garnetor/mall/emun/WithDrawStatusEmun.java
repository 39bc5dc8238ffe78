/*
 * Maps a commission withdrawal status string to its display text; it has more states than the
 * wallet version, such as awaiting payment and invalid.
 */
package com.garnetor.mall.emun;

/**
 * 佣金提现的状态
 */
public enum WithDrawStatusEmun {

    APPLYING("applying", "待审核"),

    NOPAY("nopay", "待打款"),

    SUCCESSED("successed", "已打款"),

    FAILED("failed", "无效"),

    REJECT("reject", "驳回");

    private final String status;

    private final String desc;

    WithDrawStatusEmun(String status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    /**
     * Exact-match scan over the constants; an unknown or null status yields an empty string.
     */
    public static String getDesc(String status) {
        for (WithDrawStatusEmun item : values()) {
            if (item.status.equals(status)) {
                return item.desc;
            }
        }
        return "";
    }
}
