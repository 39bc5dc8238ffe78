/*
 * Wraps a list of rows; getRows returns null when the response has no rows.
 */
package com.garnetor.mall.module.user.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 申请修改客服记录
 */
public class ApplyAgentBean implements Serializable {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One record: application id, applicant nickname, apply time and reason, all strings.
     */
    public static class RowsBean implements Serializable {
        private String applyId;
        private String nickName;
        private String applyTime;
        private String reason;

        public String getApplyId() {
            return applyId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getReason() {
            return reason;
        }
    }
}
