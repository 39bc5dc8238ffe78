/*
 * A read-only item with its main goods id, name, picture, price and inventory count. The class
 * assigns none of these fields, so unset ones stay null or 0.
 */
package com.garnetor.mall.module.order.entity;

/**
 * 换购/推荐搭配商品
 */
public class RedeptionGoodsBean {
    private String mainGoodsId;
    private String goodsName;
    private String pic;
    private double price;
    private int inventoryAmount;

    public String getMainGoodsId() {
        return mainGoodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public int getInventoryAmount() {
        return inventoryAmount;
    }
}
