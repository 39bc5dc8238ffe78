/*
 * One page of group-buy orders, with hasNextPage telling the caller whether another page can be
 * requested. Each row is an order that nests its goods lines, and each goods line nests its
 * thumbnails, giving three levels of getter-only types. No type here has setters, so its values
 * come only from whatever fills the private fields.
 */
package com.garnetor.mall.module.order.entity;

import java.util.List;

/**
 * 拼团订单列表
 */
public class GroupOrderBean {
    /**
     * When false, this page is the last one and no further request is needed.
     */
    private boolean hasNextPage;
    private List<RowsBean> rows;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String orderId;
        private String orderCode;
        private String mainGoodsId;
        private String groupTeamId;
        private String groupActivityId;
        /**
         * Status and type are plain strings; nothing here maps them to fixed values.
         */
        private String teamStatus;
        private String teamType;
        /**
         * The team count difference is held as a String, so it has to be parsed before any
         * arithmetic.
         */
        private String teamCountDiff;
        private double price;
        private double receiveMoney;
        /**
         * The times are raw long values, with no unit conversion or formatting done in this class.
         */
        private long expireTime;
        private long lastTeamTime;
        private long lastExpireTime;
        /**
         * Three independent flags; nothing here checks that they agree with teamStatus.
         */
        private boolean groupPlus;
        private boolean finishCompleteFlag;
        private boolean grabOrderFlag;
        /**
         * Starts null, and this class never assigns it, so callers check it before iterating.
         */
        private List<GoodsInfoBean> goodsInfo;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getMainGoodsId() {
            return mainGoodsId;
        }

        public String getGroupTeamId() {
            return groupTeamId;
        }

        public String getGroupActivityId() {
            return groupActivityId;
        }

        public String getTeamStatus() {
            return teamStatus;
        }

        public String getTeamType() {
            return teamType;
        }

        public String getTeamCountDiff() {
            return teamCountDiff;
        }

        public double getPrice() {
            return price;
        }

        public double getReceiveMoney() {
            return receiveMoney;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public long getLastTeamTime() {
            return lastTeamTime;
        }

        public long getLastExpireTime() {
            return lastExpireTime;
        }

        public boolean isGroupPlus() {
            return groupPlus;
        }

        public boolean isFinishCompleteFlag() {
            return finishCompleteFlag;
        }

        public boolean isGrabOrderFlag() {
            return grabOrderFlag;
        }

        public List<GoodsInfoBean> getGoodsInfo() {
            return goodsInfo;
        }

        /**
         * One goods line of a group order. Its field names are all lowercase, unlike RowsBean's
         * camelCase, and the getter names follow that spelling.
         */
        public static class GoodsInfoBean {
            private String goodsid;
            private String goodsname;
            private String spectitle;
            private double realprice;
            /**
             * Quantity of this line, kept apart from the row-level price and receiveMoney.
             */
            private int amount;
            private List<ThumbBean> thumb;

            public String getGoodsid() {
                return goodsid;
            }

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

            /**
             * Each thumbnail has a full image path and a small image path.
             */
            public static class ThumbBean {
                private String imagePath;
                private String imagePathSmall;

                public String getImagePath() {
                    return imagePath;
                }

                public String getImagePathSmall() {
                    return imagePathSmall;
                }
            }
        }
    }
}
