/*
 * Details of one withdrawal order: the member's name and avatar, a status, the order code, a
 * double price, the activity type, a commission level and a list of goods lines. The goods lines
 * keep both commission and refund status as Strings, so code that shows them reads them as text.
 * Only getters exist, so the values come from reflection or deserialization.
 */
package com.garnetor.mall.module.inside.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 提现明细详情 (一笔订单)
 */
public class WithDrawDetailsBean implements Serializable {
    private String nickName;
    private String avatarUrl;
    private String status;
    private String orderCode;
    /**
     * A double for the whole order; each line's commission is separate, and nothing here checks
     * that the lines add up to this price.
     */
    private double price;
    private String activityType;
    private int commissionLevel;//层级   【1：直属，2：培养金，3：分属,11,12,13：团队津贴】
    private List<GoodsListBean> goodsList;

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public double getPrice() {
        return price;
    }

    public String getActivityType() {
        return activityType;
    }

    public int getCommissionLevel() {
        return commissionLevel;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public static class GoodsListBean implements Serializable {
        private String goodsName;
        private String pic;
        private String specTitle;
        private String refundStatus;
        private String commission;
        /**
         * Unit count for this line, an int kept apart from the order-level price.
         */
        private int amount;

        public String getGoodsName() {
            return goodsName;
        }

        public String getPic() {
            return pic;
        }

        public String getSpecTitle() {
            return specTitle;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getCommission() {
            return commission;
        }

        public int getAmount() {
            return amount;
        }
    }
}
