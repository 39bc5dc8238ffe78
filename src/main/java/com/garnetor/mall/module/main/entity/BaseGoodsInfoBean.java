/*
 * Product fields shared by product lists, Serializable so an item can be stored in an Intent or
 * Bundle. It carries a numeric price together with a preformatted price string, and a market price
 * and discount rate. It also holds stock and sales counts, shelf status, on-shelf and off-shelf
 * times, the server's current time and the arrival-notice subscription flag.
 */
package com.garnetor.mall.module.main.entity;

import java.io.Serializable;

/**
 * 商品列表通用商品信息
 */
public class BaseGoodsInfoBean implements Serializable {
    private String goodsId;
    private String mainGoodsId;
    private String name;
    private String pic;
    /**
     * Numeric price; priceStr below holds a separate text form.
     */
    private double price;
    private String priceStr;
    private double marketPrice;
    /**
     * The discount rate is kept as text, not as a number.
     */
    private String discountRate;//折扣
    private int inventoryAmount;//库存
    private int payedCount;//已售
    private String goodsStatus;//on_shift/off_shift
    private String goodsType;
    private String sellingDesc;
    private long shiftedOnStamp;//上架时间
    private long unshiftedOn;//下架时间
    /**
     * The server time travels with the shelf timestamps so they can be compared with a clock from
     * the same response.
     */
    private long dateTime;//服务器当前时间
    private boolean arrivalNoticeFlag;//是否已订阅到货通知

    public String getGoodsId() {
        return goodsId;
    }

    public String getMainGoodsId() {
        return mainGoodsId;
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

    public String getPriceStr() {
        return priceStr;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public int getInventoryAmount() {
        return inventoryAmount;
    }

    public int getPayedCount() {
        return payedCount;
    }

    public String getGoodsStatus() {
        return goodsStatus;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getSellingDesc() {
        return sellingDesc;
    }

    public long getShiftedOnStamp() {
        return shiftedOnStamp;
    }

    public long getUnshiftedOn() {
        return unshiftedOn;
    }

    public long getDateTime() {
        return dateTime;
    }

    public boolean isArrivalNoticeFlag() {
        return arrivalNoticeFlag;
    }
}
