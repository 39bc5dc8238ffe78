/*
 * Fields are filled only by deserialization, since no setters exist. A missing rows field reads as
 * null rather than as an empty list, so callers should check it.
 */
package com.garnetor.mall.model;

import com.garnetor.mall.module.main.entity.EggsMapBean;

import java.io.Serializable;
import java.util.List;

/**
 * 分页列表数据：rows为当前页，hasNextPage为是否还有下一页，eggsMap为搜索彩蛋
 */
public class BQJListResponse<T> implements Serializable {

    private List<T> rows;
    private boolean hasNextPage;
    private EggsMapBean eggsMap;

    public List<T> getRows() {
        return rows;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public EggsMapBean getEggsMap() {
        return eggsMap;
    }
}
