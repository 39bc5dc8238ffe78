/*
 * Shopping cart data in three levels: the cart holds rows, each row groups the entries that share
 * one main goods id, and each entry is a GoodsListBean with its own cart id, spec, price, count,
 * stock and selection flag. Rows carry a shop-level selection flag beside the per-entry flags, and
 * nothing here keeps the two in step, so callers must update both. RowsBean is cloneable so a row
 * can be copied and given a different goods list. GoodsListBean is Serializable so entries can be
 * put into an Intent, as the order confirmation screen does with a list of them.
 */
package com.garnetor.mall.module.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车列表，按主商品分组
 */
public class ShoppingCartBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Group of cart entries under one main goods id; the list can be swapped through setGoodsList,
     * while mainGoodsId has no setter.
     */
    public static class RowsBean implements Cloneable {
        private String mainGoodsId;
        private boolean isSelect_shop;
        private List<GoodsListBean> goodsList;

        public String getMainGoodsId() {
            return mainGoodsId;
        }

        public boolean getIsSelect_shop() {
            return isSelect_shop;
        }

        public void setIsSelect_shop(boolean isSelect_shop) {
            this.isSelect_shop = isSelect_shop;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * 浅拷贝，结算时换上只含选中商品的列表
         */
        @Override
        public RowsBean clone() {
            // super.clone copies each field reference, so the clone and the original share one
            // goodsList object and the same entries until setGoodsList is called on the clone;
            // editing an entry through either row shows in both.
            try {
                return (RowsBean) super.clone();
            } catch (CloneNotSupportedException e) {
                // Cannot be reached, because RowsBean implements Cloneable; the checked exception
                // is rethrown as an error so it stays out of the method signature.
                throw new AssertionError(e);
            }
        }

        /**
         * 也由fastjson从Flutter参数解析，并经Intent传到确认订单页
         */
        public static class GoodsListBean implements Serializable {
            /**
             * Identifies this entry in the cart, apart from goodsId; the confirmation screen
             * collects these ids to delete ordered entries and skips entries whose id is empty.
             */
            private String cartId;
            private String goodsId;
            private String mainGoodsId;
            private String goodsName;
            private String specTitle;
            private String pic;
            /**
             * Unit price; the order total multiplies it by count for each entry, e.g. 19.9 with
             * count 2 adds 39.8.
             */
            private double price;
            private int count;
            /**
             * Stock available for this spec, kept apart from count, which is the quantity in the
             * cart.
             */
            private int inventoryAmount;
            private boolean isSelect;
            private String goodsType;
            private String groupActivityId;
            private String cutPriceOrderId;
            private String commission1Rate;
            private boolean superTeamGoodsFlag;
            private boolean oneTeamGoodsFlag;
            private boolean goodsRemindFlag;
            private String goodsAccessEntrance;

            public String getCartId() {
                return cartId;
            }

            public void setCartId(String cartId) {
                this.cartId = cartId;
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

            public String getSpecTitle() {
                return specTitle;
            }

            public void setSpecTitle(String specTitle) {
                this.specTitle = specTitle;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getInventoryAmount() {
                return inventoryAmount;
            }

            public void setInventoryAmount(int inventoryAmount) {
                this.inventoryAmount = inventoryAmount;
            }

            public boolean getIsSelect() {
                return isSelect;
            }

            public void setIsSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }

            public void setGroupActivityId(String groupActivityId) {
                this.groupActivityId = groupActivityId;
            }

            public void setCutPriceOrderId(String cutPriceOrderId) {
                this.cutPriceOrderId = cutPriceOrderId;
            }

            public void setCommission1Rate(String commission1Rate) {
                this.commission1Rate = commission1Rate;
            }

            public void setSuperTeamGoodsFlag(boolean superTeamGoodsFlag) {
                this.superTeamGoodsFlag = superTeamGoodsFlag;
            }

            public void setOneTeamGoodsFlag(boolean oneTeamGoodsFlag) {
                this.oneTeamGoodsFlag = oneTeamGoodsFlag;
            }

            public void setGoodsRemindFlag(boolean goodsRemindFlag) {
                this.goodsRemindFlag = goodsRemindFlag;
            }

            public void setGoodsAccessEntrance(String goodsAccessEntrance) {
                this.goodsAccessEntrance = goodsAccessEntrance;
            }
        }
    }
}
