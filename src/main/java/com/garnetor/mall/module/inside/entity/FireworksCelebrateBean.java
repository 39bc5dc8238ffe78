/*
 * Pairs a sales-target type with its target value; both are stored as strings, with no parsing or
 * checks here.
 */
package com.garnetor.mall.module.inside.entity;

import java.io.Serializable;

/**
 * 销售目标 / 达成烟花 (type: month, year, all)
 */
public class FireworksCelebrateBean implements Serializable {
    private String type;
    private String target;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
