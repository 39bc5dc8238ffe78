/*
 * Maps a wallet withdrawal status string to its display text.
 */
package com.garnetor.mall.emun;

/**
 * 钱包提现记录的状态
 */
public enum WalletWithDrawStatusEnum {

    APPLYING("applying", "审核中"),

    REGECT("reject", "已驳回"),

    SUCCESSED("successed", "已打款");

    private final String status;

    private final String desc;

    WalletWithDrawStatusEnum(String status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Scans the constants for an exact match and returns an empty string for an unknown or null
     * status; for example, "reject" gives the rejected text.
     */
    public static String getDesc(String status) {
        for (WalletWithDrawStatusEnum item : values()) {
            if (item.status.equals(status)) {
                return item.desc;
            }
        }
        return "";
    }
}
