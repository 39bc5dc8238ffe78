/*
 * Generic response envelope with getters only, filled by deserialization. Callers such as
 * getRemindGoodsIds check for code 0 and non-null data before using the payload.
 */
package com.garnetor.mall.model;

import java.io.Serializable;

/**
 * 接口统一返回：code为业务码(0成功)，status为状态码(200)，message为提示，data为数据
 */
public class BQJResponse<T> implements Serializable {

    private int code;
    private int status;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
