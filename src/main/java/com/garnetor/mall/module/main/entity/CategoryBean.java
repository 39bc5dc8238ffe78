/*
 * A product category entry with its id, its name and a selection flag.
 */
package com.garnetor.mall.module.main.entity;

import java.util.List;

/**
 * 商品分类
 */
public class CategoryBean {
    private String parentId;
    private String parentName;
    private boolean checked;

    public CategoryBean(String parentId, int type, String parentName, boolean checked, List<CategoryBean> childList) {
        this.parentId = parentId;
        this.parentName = parentName;
        this.checked = checked;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Only checked is mutable, so a selection can be toggled on an existing entry.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
