/*
 * Request for changing the user's avatar URL and job; values are set through setters and never
 * read back here.
 */
package com.garnetor.mall.module.order.entity;

/**
 * 修改用户资料请求
 */
public class ModifyUserDataBean {
    private String headUrl;
    private String job;

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setJob(String job) {
        this.job = job;
    }
}
