/*
 * Lookup from an exchange status string to its display text and three button labels, including
 * exchange-only states for out-of-stock goods and for the replacement being shipped. Each getter
 * uses find, an exact case-sensitive scan over the constants, and returns an empty string for an
 * unmatched status, the same as a hidden button. For example, getBtn2Txt("refund_posted_out")
 * gives the view-logistics label.
 */
package com.garnetor.mall.emun;

/**
 * 换货的售后状态
 * 每个售后状态对应列表上显示的状态文字和三个按钮文字，空字符串表示不显示该按钮
 */
public enum AfterSalesReplaceEnum {
    APPLIED("applied", "待审核", "维权中", "取消售后", ""),
    NEED_RECLAIM("need_reclaim", "已同意换货", "填写快递", "取消售后", ""),
    /**
     * Matches only the mixed-case send_Confirmed; a lowercase send_confirmed falls through to
     * empty strings.
     */
    SEND_CONFIRMED("send_Confirmed", "等待商家验证", "修改退货单号", "", ""),
    CONFIRMED("confirmed", "卖家已收货", "维权中", "", ""),
    REPLACED_OUT("replaced_out", "商品缺货", "重新申请", "取消售后", ""),
    /**
     * Here the first button confirms receipt of the replacement and the second opens logistics.
     */
    REFUND_POSTED_OUT("refund_posted_out", "换货商品已发出", "确认收货", "查看物流", ""),
    REPLACED("replaced", "换货成功", "查看详情", "", ""),
    REFUSED("refused", "申请驳回", "重新申请", "取消售后", "联系客服"),
    CLOSED("closed", "卖家拒绝售后", "联系客服", "取消售后", "");

    private final String status, showStatus, btn1Txt, btn2Txt, btn3Txt;

    AfterSalesReplaceEnum(String status, String showStatus, String btn1Txt, String btn2Txt, String btn3Txt) {
        this.status = status;
        this.showStatus = showStatus;
        this.btn1Txt = btn1Txt;
        this.btn2Txt = btn2Txt;
        this.btn3Txt = btn3Txt;
    }

    public String getStatus() {
        return status;
    }

    private static AfterSalesReplaceEnum find(String status) {
        for (AfterSalesReplaceEnum item : values()) {
            if (item.status.equals(status)) {
                return item;
            }
        }
        return null;
    }

    public static String getShowStatus(String status) {
        AfterSalesReplaceEnum item = find(status);
        return item == null ? "" : item.showStatus;
    }

    public static String getBtn1Txt(String status) {
        AfterSalesReplaceEnum item = find(status);
        return item == null ? "" : item.btn1Txt;
    }

    public static String getBtn2Txt(String status) {
        AfterSalesReplaceEnum item = find(status);
        return item == null ? "" : item.btn2Txt;
    }

    public static String getBtn3Txt(String status) {
        AfterSalesReplaceEnum item = find(status);
        return item == null ? "" : item.btn3Txt;
    }
}
