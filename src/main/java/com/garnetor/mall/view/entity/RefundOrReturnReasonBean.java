/*
 * One refund or return reason with a checked flag. The static factories return fixed reason lists,
 * one for each order stage and refund kind.
 */
package com.garnetor.mall.view.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款/退货原因
 */
public class RefundOrReturnReasonBean {
    private final String reason;
    private boolean checked;

    public RefundOrReturnReasonBean(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * 待发货 仅退款
     */
    public static List<RefundOrReturnReasonBean> getRefundReasonDataForWaitSend() {
        return build("拍错/多拍/不想要了", "未按约定时间发货", "地址信息填写错误", "协商一致退款", "其他");
    }

    /**
     * 待收货 仅退款
     */
    public static List<RefundOrReturnReasonBean> getRefundReasonDataForWaitReceiver() {
        return build("未收到货", "快递一直未送达", "货物破损已拒签", "协商一致退款", "其他");
    }

    /**
     * 待收货 退货退款
     */
    public static List<RefundOrReturnReasonBean> getRefundGoodsAndMoneyReasonDataForWaitReceiver() {
        return build("七天无理由退货", "商品质量问题", "商品与描述不符", "少件/破损", "发错货", "其他");
    }

    /**
     * Wraps each reason in its own bean, keeping the order given and leaving it unchecked. Each
     * call returns a new list, so changing checked on one list leaves the others untouched. The
     * three factories give five, five and six entries.
     */
    private static List<RefundOrReturnReasonBean> build(String... reasons) {
        List<RefundOrReturnReasonBean> list = new ArrayList<>();
        for (String reason : reasons) {
            list.add(new RefundOrReturnReasonBean(reason));
        }
        return list;
    }
}
