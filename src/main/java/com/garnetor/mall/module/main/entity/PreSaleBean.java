/*
 * One page of presale goods as read-only data: rows holds each item's presale id, image, name,
 * price and stock, and eggsMap travels alongside it.
 */
package com.garnetor.mall.module.main.entity;

import java.util.List;

/**
 * 预售商品列表
 */
public class PreSaleBean {
    private List<RowsBean> rows;
    private EggsMapBean eggsMap;

    public List<RowsBean> getRows() {
        return rows;
    }

    public EggsMapBean getEggsMap() {
        return eggsMap;
    }

    /**
     * One presale item; price is a double and inventory an int count, both left at zero if never
     * set.
     */
    public static class RowsBean {
        private String preId;
        private String imgUrl;
        private String goodsName;
        private double price;
        private int inventory;

        public String getPreId() {
            return preId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getPrice() {
            return price;
        }

        public int getInventory() {
            return inventory;
        }
    }
}
