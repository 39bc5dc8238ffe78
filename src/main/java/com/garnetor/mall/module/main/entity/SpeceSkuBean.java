/*
 * Read-only spec data for one goods item: the cover picture, the lowest price as ready-made text,
 * the total stock, the activity text, the remind and full-gift settings, and the list of Sku
 * entries from the imported sku library.
 */
package com.garnetor.mall.module.main.entity;

import com.wuhenzhizao.sku.bean.Sku;

import java.io.Serializable;
import java.util.List;

/**
 * 商品规格(SKU)信息
 */
public class SpeceSkuBean implements Serializable {
    private String pic;
    private String minPriceStr;
    private int totalInventory;
    private String activityList;//可参与的活动描述
    private boolean goodsRemindFlag;//是否开启上新提醒
    private String fullGiftActId;//满额赠活动ID
    /**
     * Rule texts of the full-gift activity named by fullGiftActId.
     */
    private List<String> fullGiftRulesList;
    private List<Sku> goodsList;

    public String getPic() {
        return pic;
    }

    public String getMinPriceStr() {
        return minPriceStr;
    }

    public int getTotalInventory() {
        return totalInventory;
    }

    public String getActivityList() {
        return activityList;
    }

    public boolean isGoodsRemindFlag() {
        return goodsRemindFlag;
    }

    public String getFullGiftActId() {
        return fullGiftActId;
    }

    public List<String> getFullGiftRulesList() {
        return fullGiftRulesList;
    }

    public List<Sku> getGoodsList() {
        return goodsList;
    }
}
