/*
 * Write-only request body with a refund id, courier name, shipment code and the boolean
 * agentApplyFlag, set through setters.
 */
package com.garnetor.mall.old.bean;

/**
 * 售后寄回快递信息的请求体
 */
public class PutReOrder {

    private String refundId;
    private String expressName;
    private String sendcode;
    /**
     * Defaults to false when setAgentApplyFlag is never called.
     */
    private boolean agentApplyFlag;

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setSendcode(String sendcode) {
        this.sendcode = sendcode;
    }

    public void setAgentApplyFlag(boolean agentApplyFlag) {
        this.agentApplyFlag = agentApplyFlag;
    }
}
