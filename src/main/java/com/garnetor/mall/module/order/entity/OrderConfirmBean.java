/*
 * Result of creating an order: the order id, the price and real price, group-buy team details, and
 * the goods removed because stock ran short or they could not be exchanged.
 */
package com.garnetor.mall.module.order.entity;

import java.util.List;

/**
 * 创建订单结果
 */
public class OrderConfirmBean {
    private String orderId;
    private double price;
    /**
     * Both amounts are returned as they are; this class does not derive one from the other.
     */
    private double realPrice;
    /**
     * Reads 0 if the value was never filled.
     */
    private int teamCount;
    private String activityType;
    private String groupTeamId;
    /**
     * Starts null, so callers check for null as well as for an empty list before showing the
     * removed goods.
     */
    private List<GoodsIdsBean> notEnoughGoodsIds;//库存不足或不可兑换的商品

    public String getOrderId() {
        return orderId;
    }

    public double getPrice() {
        return price;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getGroupTeamId() {
        return groupTeamId;
    }

    public List<GoodsIdsBean> getNotEnoughGoodsIds() {
        return notEnoughGoodsIds;
    }

    public static class GoodsIdsBean {
        private String name;
        private String image;
        private int count;
        /**
         * Each removed item carries up to three spec values; any of them may be null.
         */
        private String spec1;
        private String spec2;
        private String spec3;
        private String goodsType;
        /**
         * Compared as a plain string against the values listed in the existing comment; there is
         * no enum for it.
         */
        private String removeType;//exchange:不可兑换 inventory:库存不足

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getCount() {
            return count;
        }

        public String getSpec1() {
            return spec1;
        }

        public String getSpec2() {
            return spec2;
        }

        public String getSpec3() {
            return spec3;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getRemoveType() {
            return removeType;
        }
    }
}
