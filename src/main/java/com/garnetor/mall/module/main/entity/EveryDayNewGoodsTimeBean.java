/*
 * Holds one time slot as three strings: a period, a point in time and a status description. All
 * three are given together and can be changed afterwards through setters.
 */
package com.garnetor.mall.module.main.entity;

import java.io.Serializable;

public class EveryDayNewGoodsTimeBean implements Serializable {

    private String period;
    private String pointInTime;
    private String statusDesc;

    /**
     * There is no no-argument constructor, so every instance starts with values supplied by the
     * caller, null included, stored as passed.
     */
    public EveryDayNewGoodsTimeBean(String period, String pointInTime, String statusDesc) {
        this.period = period;
        this.pointInTime = pointInTime;
        this.statusDesc = statusDesc;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPointInTime() {
        return pointInTime;
    }

    public void setPointInTime(String pointInTime) {
        this.pointInTime = pointInTime;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }
}
