/*
 * Holds one recommended goods entry: its id, name, picture, price, paid-buyer count, stock and two
 * timestamps. Only getters exist, so the values are set by reflection or deserialization.
 */
package com.garnetor.mall.module.inside.entity;

import java.io.Serializable;

/**
 * 推荐商品
 */
public class GoodsRecommendBean implements Serializable {
    private String goodsId;
    private String name;
    private String pic;
    private double price;
    private int payedCount;//支付人数
    private int inventoryAmount;//库存
    /**
     * Kept as a raw long, as dateTime is; nothing here converts their units or compares the two.
     */
    private long unshiftedOn;//下架时间
    private long dateTime;//服务器当前时间

    public String getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public int getPayedCount() {
        return payedCount;
    }

    public int getInventoryAmount() {
        return inventoryAmount;
    }

    public long getUnshiftedOn() {
        return unshiftedOn;
    }

    public long getDateTime() {
        return dateTime;
    }
}
