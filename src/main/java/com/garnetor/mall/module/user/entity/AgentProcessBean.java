/*
 * Read-only record of one agent application: id, raw status string, apply and failure times as
 * strings, and a reason.
 */
package com.garnetor.mall.module.user.entity;

import java.io.Serializable;

/**
 * 代理申请进度 (status: applying, failed ...)
 */
public class AgentProcessBean implements Serializable {
    private String applyId;
    private String status;
    private String applyTime;
    private String failedTime;
    private String reason;

    public String getApplyId() {
        return applyId;
    }

    public String getStatus() {
        return status;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getFailedTime() {
        return failedTime;
    }

    public String getReason() {
        return reason;
    }
}
