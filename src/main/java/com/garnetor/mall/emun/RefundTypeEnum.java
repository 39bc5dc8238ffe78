/*
 * Maps a refund type code to an application label (desc) and a result label (statusDesc). getDesc
 * throws NullPointerException on a null code and returns null for an unknown one. getStatusDesc
 * first returns "" for whatever EmptyUtils.isEmpty reports as empty, and returns null for an
 * unknown code.
 */
package com.garnetor.mall.emun;

import com.garnetor.mall.old.MyUtils.EmptyUtils;

public enum RefundTypeEnum {

    /**
     * 仅退款
     **/
    REFUND("refund_only", "申请退款", "退款"),

    /**
     * 换货
     **/
    REPLACE("replace", "申请换货", "换货"),

    /**
     * 主动退款
     **/
    REFUND_ADMIN("refund_admin", "主动退款", "主动退款成功"),

    /**
     * 退货退款
     **/
    CANCEL("cancel", "申请退货退款", "退货退款"),

    /**
     * The lone semicolon ends the constant list after CANCEL's trailing comma.
     */
    ;

    private String status;

    private String desc;

    private String statusDesc;

    RefundTypeEnum(String status, String desc, String statusDesc) {
        this.status = status;
        this.desc = desc;
        this.statusDesc = statusDesc;
    }

    public static String getDesc(String status) {
        for (RefundTypeEnum rte : RefundTypeEnum.values()) {
            if (status.equals(rte.getStatus())) {
                return rte.getDesc();
            }
        }

        return null;
    }

    /**
     * For example, "replace" returns "换货", while an unrecognised non-empty code such as "swap"
     * returns null.
     */
    public static String getStatusDesc(String status) {
        if (EmptyUtils.isEmpty(status)) {
            return "";
        }
        for (RefundTypeEnum rte : RefundTypeEnum.values()) {
            if (status.equals(rte.getStatus())) {
                return rte.getStatusDesc();
            }
        }

        return null;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The setters change the shared constant, so every later lookup sees the new value.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }
}
