/*
 * Holds the goods ids of the remind list as one read-only list.
 */
package com.garnetor.mall.module.main.entity;

import java.util.List;

/**
 * 提醒商品信息列表
 */
public class RemindGoodsListEntity {
    private List<String> goodsIds;

    public List<String> getGoodsIds() {
        return goodsIds;
    }
}
