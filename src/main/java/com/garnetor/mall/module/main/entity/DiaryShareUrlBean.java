/*
 * Wraps a single String, diaryShareUrl, with a getter and setter. It stays null until set, so
 * callers should check it before use.
 */
package com.garnetor.mall.module.main.entity;

import java.io.Serializable;

public class DiaryShareUrlBean implements Serializable
{
    private String diaryShareUrl;

    public String getDiaryShareUrl() {
        return diaryShareUrl;
    }

    public void setDiaryShareUrl(String diaryShareUrl) {
        this.diaryShareUrl = diaryShareUrl;
    }
}
