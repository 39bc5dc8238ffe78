/*
 * Home popup data and the coupon result shown as a flop or a gift pack. Unlike the other beans
 * here, every field of CouponFlopResultBean has a setter so fastjson can fill it from Flutter
 * arguments. The result holds the display mode, the gift type, the identity type, a total, the
 * largest discount, the coupons and per-coupon receive details. The coupons reuse the user
 * module's MineCouponBean.
 */
package com.garnetor.mall.module.main.entity;

import com.garnetor.mall.module.user.entity.MineCouponBean;

import java.util.List;

/**
 * 首页弹窗及翻牌/礼包优惠券
 */
public class HomeCouponBean {
    private HomePopContentBean homePopContent;

    public HomePopContentBean getHomePopContent() {
        return homePopContent;
    }

    public static class HomePopContentBean {
    }

    /**
     * 也由fastjson从Flutter参数解析，故带setter
     */
    public static class CouponFlopResultBean {
        private String showType;//gift_pack/flop
        private String type;//register_gift/login_gift
        private int identityType;//0:普通 1:校园
        private int total;
        /**
         * The largest discount is kept as text, like discountedPrice below.
         */
        private String maxDiscountedPrice;
        /**
         * Coupons reuse MineCouponBean from the user module, so they share that type's fields.
         */
        private List<MineCouponBean> couponList;
        private List<ReceiveDetailBean> receiveDetail;

        public String getShowType() {
            return showType;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getIdentityType() {
            return identityType;
        }

        public void setIdentityType(int identityType) {
            this.identityType = identityType;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getMaxDiscountedPrice() {
            return maxDiscountedPrice;
        }

        public void setMaxDiscountedPrice(String maxDiscountedPrice) {
            this.maxDiscountedPrice = maxDiscountedPrice;
        }

        public List<MineCouponBean> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<MineCouponBean> couponList) {
            this.couponList = couponList;
        }

        public List<ReceiveDetailBean> getReceiveDetail() {
            return receiveDetail;
        }

        public void setReceiveDetail(List<ReceiveDetailBean> receiveDetail) {
            this.receiveDetail = receiveDetail;
        }

        /**
         * One received coupon: whether it is valid, its discounted price, its single price and its
         * effective time.
         */
        public static class ReceiveDetailBean {
            private boolean valid;
            private String discountedPrice;
            /**
             * A boxed Integer can stay null when no value was given, unlike an int, which would
             * read 0.
             */
            private Integer singlePrice;
            private String effectiveTime;

            public boolean isValid() {
                return valid;
            }

            public void setValid(boolean valid) {
                this.valid = valid;
            }

            public String getDiscountedPrice() {
                return discountedPrice;
            }

            public void setDiscountedPrice(String discountedPrice) {
                this.discountedPrice = discountedPrice;
            }

            public Integer getSinglePrice() {
                return singlePrice;
            }

            public void setSinglePrice(Integer singlePrice) {
                this.singlePrice = singlePrice;
            }

            public String getEffectiveTime() {
                return effectiveTime;
            }

            public void setEffectiveTime(String effectiveTime) {
                this.effectiveTime = effectiveTime;
            }
        }
    }
}
