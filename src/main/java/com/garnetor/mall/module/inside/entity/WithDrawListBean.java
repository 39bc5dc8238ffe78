/*
 * A page of withdrawal records shown by WithDrawListFragment. Each row has an id, a code, a
 * status, a payment way, a reject reason, three money amounts and three long timestamps. Only
 * getters exist.
 */
package com.garnetor.mall.module.inside.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 提现记录
 */
public class WithDrawListBean implements Serializable {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {
        /**
         * Passed as the key when a row is tapped, to open the details screen.
         */
        private String id;
        private String cashCode;
        private String status;//applying nopay successed failed reject
        private String cashWay;
        /**
         * Read only when the reject-reason view in a row is tapped; it is then appended to a
         * toast.
         */
        private String rejectReason;
        private double amount;
        private double transferedAmount;
        private double serviceFee;
        private long applyTime;
        private long confirmedTime;
        private long dealedTime;

        public String getId() {
            return id;
        }

        public String getCashCode() {
            return cashCode;
        }

        public String getStatus() {
            return status;
        }

        public String getCashWay() {
            return cashWay;
        }

        public String getRejectReason() {
            return rejectReason;
        }

        public double getAmount() {
            return amount;
        }

        public double getTransferedAmount() {
            return transferedAmount;
        }

        public double getServiceFee() {
            return serviceFee;
        }

        public long getApplyTime() {
            return applyTime;
        }

        public long getConfirmedTime() {
            return confirmedTime;
        }

        public long getDealedTime() {
            return dealedTime;
        }
    }
}
