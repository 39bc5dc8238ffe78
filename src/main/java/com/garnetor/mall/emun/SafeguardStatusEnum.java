/*
 * Describes each after-sales status code with display texts and up to three button captions, where
 * an empty string means no caption. Static lookups scan values() for the constant whose status
 * equals the given code. The ...WithRefundType variants first special-case NEED_RECLAIM or
 * SEND_CONFIRMED, picking fixed text by whether the refund type matches RefundTypeEnum.CANCEL or
 * REPLACE, and scan only for the other statuses. Each scan returns null for an unknown code and
 * throws NullPointerException on a null status.
 */
package com.garnetor.mall.emun;

public enum  SafeguardStatusEnum {
    REFUNDING("refunding", "维权中", "您的订单已提交,商家正在处理请耐心等候。","申请退款中", "退款中", "", ""),//退款中(维权中)
    APPLIED("applied", "审核中", "您的订单已提交,商家正在处理请耐心等候。","待审核", "维权中", "取消售后", ""),//审核中(申请维权)
    CONFIRMED("confirmed", "卖家已收货", "商家正在处理请耐心等候。","卖家已收货", "维权中", "", ""),//维权中(商家已收货)
    NEED_RECLAIM("need_reclaim", "卖家同意退换货，请及时邮寄回商品", "您的订单状态已更新，请及时处理。","已同意退换货", "填写快递", "取消售后", ""),
    REFUSED("refused", "您的申请已被驳回" , "您的申请已被驳回，如有问题请联系客服。","申请驳回", "申请退款", "取消售后", "联系客服"),//申请驳回
    REFUND_SUCCESSED("refund_successed", "退款成功", "退款成功,请及时查看。","退款成功","查看详情","", ""),//退款成功
    CLOSED("closed", "卖家拒绝售后", "卖家拒绝售后、请联系客服！","卖家拒绝售后", "联系客服", "取消售后", ""),//卖家拒绝售后
    REFUND_FAILED("refund_failed", "退款异常", "您的申请已通过审核，请等待退款。","退款异常", "联系客服", "取消售后", ""),//退款异常
    SEND_CONFIRMED("send_Confirmed", "买家已退货", "买家已填写返回快递单号、等待商家退款。","等待商家验证", "修改退货单号", "", ""),//买家已发货(修改退货单号)

    REPLACED_OUT("replaced_out", "商品缺货", "您的换货商品暂时无货，我们工作人员会在3-5天内电话与您取得联系，请保持电话畅通，谢谢合作！","商品缺货", "申请退款", "取消售后", ""),//换货商品缺货(申请退款)
    REPLACED("replaced", "换货成功", "换货成功，请及时查看。" ,"换货成功", "查看详情", "", ""),//换货成功
    RUFUND_POSTED_OUT("refund_posted_out", "换货商品已发出", "您的换货商品已发出，请及时进行确认收货" ,"换货商品已发出", "确认收货", "查看物流", "");//换货中(确认收货)

    /**
     * The constructor sets these once per constant, but the constants are shared, so any setter
     * changes what every later lookup returns.
     */
    private String status, desc, content, statusDesc, button1, button2, button3;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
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
     * The fourth argument, descStatus, is stored in statusDesc, which getStatusDesc and
     * getStatusDescWithRefundType read.
     */
    SafeguardStatusEnum(String status, String desc, String content, String descStatus, String button1, String button2, String button3) {
        this.status = status;
        this.desc = desc;
        this.content = content;
        this.statusDesc = descStatus;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
    }

    /**
     * Matching is exact and case-sensitive, so SEND_CONFIRMED matches only "send_Confirmed", not
     * "send_confirmed".
     */
    public static String getDesc(String status) {
        for (SafeguardStatusEnum safeguardEnum : SafeguardStatusEnum.values()) {
            if (status.equals(safeguardEnum.getStatus())) {
                return safeguardEnum.getDesc();
            }
        }
        return null;
    }

    /**
     * For NEED_RECLAIM the result depends only on refundType: CANCEL or REPLACE each give fixed
     * text, and any other refund type gives null without falling back to NEED_RECLAIM's own
     * statusDesc. For example, ("refused", anything) returns REFUSED's statusDesc. refundType is
     * read only in the NEED_RECLAIM branch, so a null refundType fails only there.
     */
    public static String getStatusDescWithRefundType(String status, String refundType){
        if(status.equals(NEED_RECLAIM.getStatus())){
            if(refundType.equals(RefundTypeEnum.CANCEL.getStatus())){
                return "卖家同意退货";
            }else if(refundType.equals(RefundTypeEnum.REPLACE.getStatus())){
                return "卖家同意换货";
            }
        }else {
            for (SafeguardStatusEnum safeguardEnum : SafeguardStatusEnum.values()) {
                if (status.equals(safeguardEnum.getStatus())) {
                    return safeguardEnum.getStatusDesc();
                }
            }
        }
        return null;
    }

    /**
     * Follows the same pattern keyed on SEND_CONFIRMED, replacing its content with one of two
     * fixed texts. An unmatched refund type yields null, and every other status falls back to the
     * constant's content.
     */
    public static String getContentWithRefundType(String status, String refundType){
        if(status.equals(SEND_CONFIRMED.getStatus())){
            if(refundType.equals(RefundTypeEnum.CANCEL.getStatus())){
                return "买家已填写返回快递单号、等待商家退款。";
            }else if(refundType.equals(RefundTypeEnum.REPLACE.getStatus())){
                return "买家已填写返回快递单号、等待商家验证。";
            }
        }else {
            for (SafeguardStatusEnum safeguardEnum : SafeguardStatusEnum.values()) {
                if (status.equals(safeguardEnum.getStatus())) {
                    return safeguardEnum.getContent();
                }
            }
        }
        return null;
    }

    /**
     * Overrides desc for two statuses. SEND_CONFIRMED gives the same text for CANCEL and REPLACE,
     * while NEED_RECLAIM gives one text per type. Any other refund type for these two yields null,
     * and all remaining codes fall back to desc, as getDesc does.
     */
    public static String getDescWithRefundType(String status, String refundType) {
        if(status.equals(SEND_CONFIRMED.getStatus())){
            if(refundType.equals(RefundTypeEnum.CANCEL.getStatus())){
                return "买家已退货";
            }else if(refundType.equals(RefundTypeEnum.REPLACE.getStatus())){
                return "买家已退货";
            }
        }else if(status.equals(NEED_RECLAIM.getStatus())){
            if(refundType.equals(RefundTypeEnum.CANCEL.getStatus())){
                return "卖家同意退货，请及时将商品寄回以下地址:";
            }else if(refundType.equals(RefundTypeEnum.REPLACE.getStatus())){
                return "卖家同意换货，请及时将商品寄回以下地址:";
            }
        }else {
            for (SafeguardStatusEnum safeguardEnum : SafeguardStatusEnum.values()) {
                if (status.equals(safeguardEnum.getStatus())) {
                    return safeguardEnum.getDesc();
                }
            }
        }
        return null;
    }

    /**
     * The three button lookups differ only in which field they read. An empty string means the
     * constant has no button in that slot, while null means the status code is unknown.
     */
    public static String getButton1(String status) {
        for (SafeguardStatusEnum safeguard : SafeguardStatusEnum.values()) {
            if (status.equals(safeguard.getStatus())) {
                return safeguard.getButton1();
            }
        }
        return null;
    }

    public static String getButton2(String status) {
        for (SafeguardStatusEnum safeguard : SafeguardStatusEnum.values()) {
            if (status.equals(safeguard.getStatus())) {
                return safeguard.getButton2();
            }
        }
        return null;
    }

    public static String getButton3(String status) {
        for (SafeguardStatusEnum safeguard : SafeguardStatusEnum.values()) {
            if (status.equals(safeguard.getStatus())) {
                return safeguard.getButton3();
            }
        }
        return null;
    }

}
