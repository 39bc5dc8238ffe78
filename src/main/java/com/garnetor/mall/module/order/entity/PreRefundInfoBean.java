/*
 * Serializable holder for a pre-refund response: a numeric value, success and rollback flags, a
 * cache time, and five untyped Object fields for a task id, error, parameter id, map and
 * exception. Accessors store and return values as given.
 */
package com.garnetor.mall.module.order.entity;

import java.io.Serializable;

public class PreRefundInfoBean implements Serializable {

    /**
     * Typed as Object, so a caller must check the runtime type before casting; like the other
     * Object fields, it stays null when unset.
     */
    private Object taskID;
    private Object error;
    private Object paramId;
    private Object map;
    /**
     * The only numeric payload besides cacheTime; defaults to 0.0 when unset.
     */
    private double value;
    /**
     * Both flags default to false when unset.
     */
    private boolean success;
    private boolean rollback;
    private long cacheTime;
    private Object exception;

    public Object getTaskID() {
        return taskID;
    }

    public void setTaskID(Object taskID) {
        this.taskID = taskID;
    }

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public Object getParamId() {
        return paramId;
    }

    public void setParamId(Object paramId) {
        this.paramId = paramId;
    }

    public Object getMap() {
        return map;
    }

    public void setMap(Object map) {
        this.map = map;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isRollback() {
        return rollback;
    }

    public void setRollback(boolean rollback) {
        this.rollback = rollback;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }
}
