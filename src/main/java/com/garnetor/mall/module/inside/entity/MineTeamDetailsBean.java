/*
 * Describes a page of team members' orders. Each row has an order code, a long order time, status
 * and activity-type strings, and a list of goods lines, and each goods line has its own thumbnail
 * list. The nesting runs rows, then goods, then thumbs, and any of these lists is null if the
 * source leaves it out. Only getters exist, so the values are filled by reflection or
 * deserialization.
 */
package com.garnetor.mall.module.inside.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 团队成员订单明细
 */
public class MineTeamDetailsBean implements Serializable {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {
        private String orderCode;
        private long orderTime;
        private String orderStatus;
        private String activityType;
        private List<GoodsInfoBean> goodsInfo;

        public String getOrderCode() {
            return orderCode;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getActivityType() {
            return activityType;
        }

        public List<GoodsInfoBean> getGoodsInfo() {
            return goodsInfo;
        }

        public static class GoodsInfoBean implements Serializable {
            private String goodsname;
            private String spectitle;
            /**
             * A double kept beside an int amount; no line total is computed here, so a caller
             * multiplies the two if it needs one.
             */
            private double realprice;
            private int amount;
            private List<ThumbBean> thumb;

            public String getGoodsname() {
                return goodsname;
            }

            public String getSpectitle() {
                return spectitle;
            }

            public double getRealprice() {
                return realprice;
            }

            public int getAmount() {
                return amount;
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
}
