/*
 * One activity banner entry from the home data, exposing only its URL.
 */
package com.garnetor.mall.module.main.entity;

/**
 * 首页活动banner
 */
public class ActBannerBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
