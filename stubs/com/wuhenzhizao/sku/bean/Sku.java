// Stands in for the app's fork of wuhenzhizao's sku bean.Sku: one purchasable variant (read by Gson).
package com.wuhenzhizao.sku.bean;

import java.io.Serializable;
import java.util.List;

public class Sku implements Serializable {
    private String goodsId;
    private String mainGoodsId;
    private double price;
    private int inventory;
    private String commission1Rate;
    private boolean arrivalNoticeFlag;
    private List<SkuAttribute> attr;

    public String getGoodsId() {
        return goodsId;
    }

    public String getMainGoodsId() {
        return mainGoodsId;
    }

    public double getPrice() {
        return price;
    }

    public int getInventory() {
        return inventory;
    }

    public String getCommission1Rate() {
        return commission1Rate;
    }

    /**
     * 是否已订阅到货通知
     */
    public boolean isArrivalNoticeFlag() {
        return arrivalNoticeFlag;
    }

    public List<SkuAttribute> getAttr() {
        return attr;
    }
}
