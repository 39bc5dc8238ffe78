/*
 * Payload of the order list, covering normal and after-sales orders, with an EggsMapBean alongside
 * the rows. Each RowsBean is one order and nests its goods lines. RowsBean and GoodsListBean
 * implement Serializable, but OrderBean itself does not. Most order fields are read-only. The
 * receiver, address and updateAddress fields have setters, so an existing row can be changed in
 * place. GoodsListBean can be set field by field.
 */
package com.garnetor.mall.module.order.entity;

import com.garnetor.mall.module.main.entity.EggsMapBean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表(含售后订单)
 */
public class OrderBean {
    /**
     * Starts null, and this class never assigns it, so a missing list has to be checked before
     * iterating.
     */
    private List<RowsBean> rows;
    /**
     * Belongs to the whole page, not to any single row.
     */
    private EggsMapBean eggsMap;

    public List<RowsBean> getRows() {
        return rows;
    }

    public EggsMapBean getEggsMap() {
        return eggsMap;
    }

    /**
     * Serializable with String, primitive and GoodsListBean-list fields. The whole row survives
     * serialization as long as the goods list instance is itself serializable.
     */
    public static class RowsBean implements Serializable {
        private String orderId;
        private String orderCode;
        private String memberId;
        /**
         * These status, type and code fields are raw strings; nothing here parses or checks them
         * against known values.
         */
        private String status;
        private String erpStatus;
        private String activityType;
        private String payType;
        private String refundStatus;
        /**
         * The field and its getter getReFundType keep the same capital F; renaming one without the
         * other breaks name-based mapping.
         */
        private String reFundType;
        private String cutPriceOrderId;
        private String groupActId;
        private String closeReason;
        /**
         * closeLimitedOn is a String, while the other time fields below are long.
         */
        private String closeLimitedOn;
        private String orderMark;//订单备注
        /**
         * The insurance status is held both as a display string and as an int; nothing here keeps
         * the two consistent.
         */
        private String insuranceFreightStatusStr;
        private int insuranceFreightStatus;
        /**
         * The receiver and address fields are the only order-level Strings with setters, so they
         * can be changed on a row already in a list.
         */
        private String receiverName;
        private String receiverTelephone;
        private String addressProvince;
        private String addressCity;
        private String addressArea;
        private String address;
        /**
         * The field keeps the spelling expressComparyName, and its getter matches it.
         */
        private String expressComparyName;
        private String sendcode;
        private int count;
        /**
         * Defaults to 0 and changes only through setUpdateAddress, which accepts any int,
         * including negative values.
         */
        private int updateAddress;//已修改地址次数
        /**
         * Money is held as double, so sums can carry binary rounding (0.1 + 0.2 gives
         * 0.30000000000000004); round before display or comparison.
         */
        private double price;
        private double originalPrice;
        private double postFee;
        /**
         * Each discount and fee is stored separately, and nothing in this class derives one from
         * price or the others.
         */
        private double commissionPrice;
        private double discountPrice;
        private double superTeamPrice;
        private double pointsReductionFee;
        private double goodsDiscountFee;
        /**
         * The insurance freight fee and the insurance freight price are two distinct values with
         * no link between them here.
         */
        private double insuranceFreightFee;
        private double insuranceFreightPrice;
        /**
         * Read-only flags; the boolean getters use the "is" prefix, as in isDelayedOnce.
         */
        private boolean delayedOnce;//是否已延长收货
        private boolean payedPartFlag;
        private boolean insuranceFreightFlag;//运费险
        private boolean agentFlag;
        /**
         * Time values are raw longs, with no unit conversion in this class; an unset time reads as
         * 0.
         */
        private long createTime;
        private long payedTime;
        private long postedOutTime;
        private long closedTime;
        private long expireTime;
        private long lastExpireTime;
        private long lastAddressTime;
        /**
         * A difference value stored as a long; nothing here turns it into a date.
         */
        private long needReclaimLimitedOnDiff;
        private List<GoodsListBean> goodsList;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getStatus() {
            return status;
        }

        public String getErpStatus() {
            return erpStatus;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getPayType() {
            return payType;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getReFundType() {
            return reFundType;
        }

        public String getCutPriceOrderId() {
            return cutPriceOrderId;
        }

        public String getGroupActId() {
            return groupActId;
        }

        public String getCloseReason() {
            return closeReason;
        }

        public String getCloseLimitedOn() {
            return closeLimitedOn;
        }

        public String getOrderMark() {
            return orderMark;
        }

        public String getInsuranceFreightStatusStr() {
            return insuranceFreightStatusStr;
        }

        public int getInsuranceFreightStatus() {
            return insuranceFreightStatus;
        }

        public String getReceiverName() {
            return receiverName;
        }

        /**
         * Stores the value without validation; null and empty strings are accepted.
         */
        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverTelephone() {
            return receiverTelephone;
        }

        public void setReceiverTelephone(String receiverTelephone) {
            this.receiverTelephone = receiverTelephone;
        }

        public String getAddressProvince() {
            return addressProvince;
        }

        public void setAddressProvince(String addressProvince) {
            this.addressProvince = addressProvince;
        }

        public String getAddressCity() {
            return addressCity;
        }

        public void setAddressCity(String addressCity) {
            this.addressCity = addressCity;
        }

        public String getAddressArea() {
            return addressArea;
        }

        public void setAddressArea(String addressArea) {
            this.addressArea = addressArea;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getExpressComparyName() {
            return expressComparyName;
        }

        public String getSendcode() {
            return sendcode;
        }

        public int getCount() {
            return count;
        }

        public int getUpdateAddress() {
            return updateAddress;
        }

        /**
         * No bounds check, so the caller decides how the count changes.
         */
        public void setUpdateAddress(int updateAddress) {
            this.updateAddress = updateAddress;
        }

        public double getPrice() {
            return price;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public double getPostFee() {
            return postFee;
        }

        public double getCommissionPrice() {
            return commissionPrice;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public double getSuperTeamPrice() {
            return superTeamPrice;
        }

        public double getPointsReductionFee() {
            return pointsReductionFee;
        }

        public double getGoodsDiscountFee() {
            return goodsDiscountFee;
        }

        public double getInsuranceFreightFee() {
            return insuranceFreightFee;
        }

        public double getInsuranceFreightPrice() {
            return insuranceFreightPrice;
        }

        public boolean isDelayedOnce() {
            return delayedOnce;
        }

        public boolean isPayedPartFlag() {
            return payedPartFlag;
        }

        public boolean isInsuranceFreightFlag() {
            return insuranceFreightFlag;
        }

        public boolean isAgentFlag() {
            return agentFlag;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getPayedTime() {
            return payedTime;
        }

        public long getPostedOutTime() {
            return postedOutTime;
        }

        public long getClosedTime() {
            return closedTime;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public long getLastExpireTime() {
            return lastExpireTime;
        }

        public long getLastAddressTime() {
            return lastAddressTime;
        }

        public long getNeedReclaimLimitedOnDiff() {
            return needReclaimLimitedOnDiff;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * 也由fastjson从Flutter参数解析，故带setter
         */
        public static class GoodsListBean implements Serializable {
            /**
             * Each goods line has three separate identifiers (id, goodsId, mainGoodsId), and
             * nothing here ties them together.
             */
            private String id;
            private String goodsId;
            private String mainGoodsId;
            private String goodsName;
            private String goodsPic;
            private String specTitle;
            private String goodsType;
            /**
             * Refund state is stored per goods line, so lines of one order can be in different
             * refund states.
             */
            private String subStatus;
            private String refundId;
            private String refundState;
            private String defectHandle;
            /**
             * Shipping details per line, stored next to the row-level expressComparyName and
             * sendcode; nothing here keeps them in sync.
             */
            private String expressName;
            private String sendCode;
            /**
             * count and refundCount are independent ints; nothing stops refundCount from exceeding
             * count.
             */
            private int count;
            private int refundCount;
            /**
             * The per-line amounts are doubles with the same rounding caveat as the order-level
             * money fields.
             */
            private double price;
            private double commissions;
            private double discountPrice;
            /**
             * Whether the line's refund button is shown is stored as data, not computed from the
             * refund fields.
             */
            private boolean refundBtnShow;
            private boolean fullGiftGoodsFlag;
            private boolean closedRefundFlag;

            public String getId() {
                return id;
            }

            /**
             * The setters do no checks, so any value parsed in is stored exactly as given.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getMainGoodsId() {
                return mainGoodsId;
            }

            public void setMainGoodsId(String mainGoodsId) {
                this.mainGoodsId = mainGoodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsPic() {
                return goodsPic;
            }

            public void setGoodsPic(String goodsPic) {
                this.goodsPic = goodsPic;
            }

            public String getSpecTitle() {
                return specTitle;
            }

            public void setSpecTitle(String specTitle) {
                this.specTitle = specTitle;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }

            public String getSubStatus() {
                return subStatus;
            }

            public void setSubStatus(String subStatus) {
                this.subStatus = subStatus;
            }

            public String getRefundId() {
                return refundId;
            }

            public void setRefundId(String refundId) {
                this.refundId = refundId;
            }

            public String getRefundState() {
                return refundState;
            }

            public void setRefundState(String refundState) {
                this.refundState = refundState;
            }

            public String getDefectHandle() {
                return defectHandle;
            }

            public void setDefectHandle(String defectHandle) {
                this.defectHandle = defectHandle;
            }

            public String getExpressName() {
                return expressName;
            }

            public void setExpressName(String expressName) {
                this.expressName = expressName;
            }

            public String getSendCode() {
                return sendCode;
            }

            public void setSendCode(String sendCode) {
                this.sendCode = sendCode;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getRefundCount() {
                return refundCount;
            }

            public void setRefundCount(int refundCount) {
                this.refundCount = refundCount;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getCommissions() {
                return commissions;
            }

            public void setCommissions(double commissions) {
                this.commissions = commissions;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(double discountPrice) {
                this.discountPrice = discountPrice;
            }

            public boolean isRefundBtnShow() {
                return refundBtnShow;
            }

            public void setRefundBtnShow(boolean refundBtnShow) {
                this.refundBtnShow = refundBtnShow;
            }

            public boolean isFullGiftGoodsFlag() {
                return fullGiftGoodsFlag;
            }

            public void setFullGiftGoodsFlag(boolean fullGiftGoodsFlag) {
                this.fullGiftGoodsFlag = fullGiftGoodsFlag;
            }

            public boolean isClosedRefundFlag() {
                return closedRefundFlag;
            }

            public void setClosedRefundFlag(boolean closedRefundFlag) {
                this.closedRefundFlag = closedRefundFlag;
            }
        }
    }
}
