/*
 * Holds one search keyword, which is the name column of a search history row.
 */
package com.garnetor.mall.dblite.entity;

/**
 * 商品搜索历史
 */
public class SearchHistoryBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
