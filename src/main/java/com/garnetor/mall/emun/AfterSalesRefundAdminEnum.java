/*
 * Lookup from a merchant-initiated refund status string to its display text and three button
 * labels. Only two statuses exist, and both show just the first button. The getters scan with find
 * and return an empty string for an unknown or null status; for example,
 * getShowStatus("refunding") gives "" here.
 */
package com.garnetor.mall.emun;

/**
 * 商家主动退款的售后状态
 * 每个售后状态对应列表上显示的状态文字和三个按钮文字，空字符串表示不显示该按钮
 */
public enum AfterSalesRefundAdminEnum {
    APPLIED("applied", "主动退款审核中", "查看详情", "", ""),
    REFUND_SUCCESSED("refund_successed", "主动退款", "查看详情", "", "");

    private final String status, showStatus, btn1Txt, btn2Txt, btn3Txt;

    AfterSalesRefundAdminEnum(String status, String showStatus, String btn1Txt, String btn2Txt, String btn3Txt) {
        this.status = status;
        this.showStatus = showStatus;
        this.btn1Txt = btn1Txt;
        this.btn2Txt = btn2Txt;
        this.btn3Txt = btn3Txt;
    }

    /**
     * Linear, case-sensitive match on status; a miss returns null, which every getter turns into
     * "".
     */
    private static AfterSalesRefundAdminEnum find(String status) {
        for (AfterSalesRefundAdminEnum item : values()) {
            if (item.status.equals(status)) {
                return item;
            }
        }
        return null;
    }

    public static String getShowStatus(String status) {
        AfterSalesRefundAdminEnum item = find(status);
        return item == null ? "" : item.showStatus;
    }

    public static String getBtn1Txt(String status) {
        AfterSalesRefundAdminEnum item = find(status);
        return item == null ? "" : item.btn1Txt;
    }

    public static String getBtn2Txt(String status) {
        AfterSalesRefundAdminEnum item = find(status);
        return item == null ? "" : item.btn2Txt;
    }

    public static String getBtn3Txt(String status) {
        AfterSalesRefundAdminEnum item = find(status);
        return item == null ? "" : item.btn3Txt;
    }
}
