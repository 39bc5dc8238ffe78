/*
 * Models one sales order with its commission data: order identity and times as strings, the
 * buyer's id, name and avatar, and a commission level with a separate display string. It also
 * holds a list of sold goods, each carrying commission values and thumbnails. Only nickName has a
 * setter; every other field is read-only once reflection or deserialization has filled the object.
 */
package com.garnetor.mall.module.inside.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 销售订单
 */
public class SellOrderBean implements Serializable {
    private String orderId;
    private String orderCode;
    private String orderStatus;
    private String activityType;
    /**
     * Times are strings here, unlike the long orderTime in MineTeamDetailsBean, so any time
     * arithmetic needs parsing first.
     */
    private String orderTime;
    private String receivedTime;
    private String memberId;
    private String nickName;
    private String avatarImage;
    private int commissionLevel;//层级
    private String commissionLevelStr;
    private String agentGap;
    private List<SalesGoodsBean> salesGoods;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getReceivedTime() {
        return receivedTime;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * The only mutator in this file; it lets a caller replace the shown name after loading.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarImage() {
        return avatarImage;
    }

    public int getCommissionLevel() {
        return commissionLevel;
    }

    public String getCommissionLevelStr() {
        return commissionLevelStr;
    }

    public String getAgentGap() {
        return agentGap;
    }

    public List<SalesGoodsBean> getSalesGoods() {
        return salesGoods;
    }

    public static class SalesGoodsBean implements Serializable {
        private String goodsName;
        private String goodsType;
        private String specs;
        /**
         * Commission is a String while commissionGap is a double, so adding the two needs
         * commission parsed first.
         */
        private String commission;
        private double commissionGap;//团队津贴
        private int amount;
        /**
         * A plain flag, read through isRecoverFlag under the boolean getter convention.
         */
        private boolean recoverFlag;//追税
        private List<ThumbBean> thumb;

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getSpecs() {
            return specs;
        }

        public String getCommission() {
            return commission;
        }

        public double getCommissionGap() {
            return commissionGap;
        }

        public int getAmount() {
            return amount;
        }

        public boolean isRecoverFlag() {
            return recoverFlag;
        }

        public List<ThumbBean> getThumb() {
            return thumb;
        }

        public static class ThumbBean implements Serializable {
            private String imagePathSmall;

            public String getImagePathSmall() {
                return imagePathSmall;
            }
        }
    }
}
