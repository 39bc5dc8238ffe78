/*
 * Write-only request body of two string fields; it has setters but no getters.
 */
package com.garnetor.mall.old.bean;

/**
 * 申请修改专属客服的请求体
 */
public class KeFuPutBean {

    private String staffId;
    private String reason;

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
