/*
 * Read-only title and content of one help document.
 */
package com.garnetor.mall.module.user.entity;

import java.io.Serializable;

/**
 * 帮助文档
 */
public class HelpDocBean implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
