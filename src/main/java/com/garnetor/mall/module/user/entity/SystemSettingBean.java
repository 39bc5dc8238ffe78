/*
 * Wraps the list of setting strings returned under data.
 */
package com.garnetor.mall.module.user.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 系统图文配置
 */
public class SystemSettingBean implements Serializable {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
