/*
 * Serializable holder for a shipment's delivery info: a mail number, a carrier code, an insert
 * time and a list of trace entries. Each TraceDetailDOBean pairs a remark with a time string.
 */
package com.garnetor.mall.module.order.entity;

import java.io.Serializable;
import java.util.List;

public class DeliveryInfoBean implements Serializable{

    private String mailNo;
    private String cpCode;
    /**
     * The insert time is kept as a string, not a date type.
     */
    private String insertedOn;
    /**
     * Null until set; the list is stored and returned as given, without copying.
     */
    private List<TraceDetailDOBean> traceDetailDO;

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    public String getCpCode() {
        return cpCode;
    }

    public void setCpCode(String cpCode) {
        this.cpCode = cpCode;
    }

    public String getInsertedOn() {
        return insertedOn;
    }

    public void setInsertedOn(String insertedOn) {
        this.insertedOn = insertedOn;
    }

    public List<TraceDetailDOBean> getTraceDetailDO() {
        return traceDetailDO;
    }

    public void setTraceDetailDO(List<TraceDetailDOBean> traceDetailDO) {
        this.traceDetailDO = traceDetailDO;
    }

    /**
     * One tracking step; both fields are plain strings, and the time is kept unparsed.
     */
    public static class TraceDetailDOBean {

        private String remark;
        private String time;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

}
