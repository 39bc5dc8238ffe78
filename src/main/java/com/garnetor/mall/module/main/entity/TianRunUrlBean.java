/*
 * Serializable wrapper around one link string, aiccH5Link, given in the constructor and changeable
 * through the setter.
 */
package com.garnetor.mall.module.main.entity;

import java.io.Serializable;

public class TianRunUrlBean implements Serializable {
    public TianRunUrlBean(String aiccH5Link) {
        this.aiccH5Link = aiccH5Link;
    }

    String aiccH5Link;
    public String getAiccH5Link() {
        return aiccH5Link;
    }

    public void setAiccH5Link(String aiccH5Link) {
        this.aiccH5Link = aiccH5Link;
    }
}
