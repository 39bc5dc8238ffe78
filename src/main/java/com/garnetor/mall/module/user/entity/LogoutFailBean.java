/*
 * Read-only title and message explaining why an account cancellation failed.
 */
package com.garnetor.mall.module.user.entity;

import java.io.Serializable;

/**
 * 注销失败原因
 */
public class LogoutFailBean implements Serializable {
    private String title;
    private String msg;

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }
}
