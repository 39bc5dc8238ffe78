/*
 * Lookup table from a return-and-refund status string to its display text and up to three button
 * labels. Each static getter runs find, a linear scan of the constants that compares status
 * exactly and case-sensitively. When nothing matches, the getter returns an empty string, which
 * reads the same as an unused button. For example, getBtn3Txt("refused") gives the contact-service
 * label, while getBtn3Txt("applied") gives "".
 */
package com.garnetor.mall.emun;

/**
 * 退货退款的售后状态
 * 每个售后状态对应列表上显示的状态文字和三个按钮文字，空字符串表示不显示该按钮
 */
public enum AfterSalesCancelEnum {
    APPLIED("applied", "待审核", "维权中", "取消售后", ""),
    NEED_RECLAIM("need_reclaim", "已同意退货", "填写快递", "取消售后", ""),
    /**
     * Status text is compared exactly, so this entry matches only the mixed-case send_Confirmed.
     */
    SEND_CONFIRMED("send_Confirmed", "等待商家验证", "修改退货单号", "", ""),
    CONFIRMED("confirmed", "卖家已收货", "维权中", "", ""),
    REFUNDING("refunding", "退款中", "退款中", "", ""),
    REFUSED("refused", "申请驳回", "重新申请", "取消售后", "联系客服"),
    REFUND_SUCCESSED("refund_successed", "退款成功", "查看详情", "", ""),
    REFUND_FAILED("refund_failed", "退款异常", "联系客服", "取消售后", ""),
    CLOSED("closed", "卖家拒绝售后", "联系客服", "取消售后", "");

    private final String status, showStatus, btn1Txt, btn2Txt, btn3Txt;

    AfterSalesCancelEnum(String status, String showStatus, String btn1Txt, String btn2Txt, String btn3Txt) {
        this.status = status;
        this.showStatus = showStatus;
        this.btn1Txt = btn1Txt;
        this.btn2Txt = btn2Txt;
        this.btn3Txt = btn3Txt;
    }

    public String getStatus() {
        return status;
    }

    private static AfterSalesCancelEnum find(String status) {
        for (AfterSalesCancelEnum item : values()) {
            // equals is called on the constant's own status, so a null argument matches nothing
            // and the getters return "".
            if (item.status.equals(status)) {
                return item;
            }
        }
        return null;
    }

    public static String getShowStatus(String status) {
        AfterSalesCancelEnum item = find(status);
        return item == null ? "" : item.showStatus;
    }

    public static String getBtn1Txt(String status) {
        AfterSalesCancelEnum item = find(status);
        return item == null ? "" : item.btn1Txt;
    }

    public static String getBtn2Txt(String status) {
        AfterSalesCancelEnum item = find(status);
        return item == null ? "" : item.btn2Txt;
    }

    public static String getBtn3Txt(String status) {
        AfterSalesCancelEnum item = find(status);
        return item == null ? "" : item.btn3Txt;
    }
}
