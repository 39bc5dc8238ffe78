/*
 * Models a result with three parts: a list of ZeroBuyOrderListBean entries and two BQJListResponse
 * results. It nests the entry type, which nests GoodsInfoBean, which in turn nests ThumbBean,
 * giving four levels. Every class here is a serializable value holder whose accessors only store
 * and return references or primitives, with no validation. Java serialization of the outer object
 * walks through each nested object, and each nested type here implements Serializable.
 */
package com.garnetor.mall.module.activitys.entity;

import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;
import com.garnetor.mall.module.main.entity.ToDayNewGoodsBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ZeroBuyOrderBean implements Serializable {
    /**
     * Named cutOrderList like the field in BargainListBean, but its elements are
     * ZeroBuyOrderListBean, not BargainOrderBean, so code moving between the two classes cannot
     * reuse the element type.
     */
    private List<ZeroBuyOrderListBean> cutOrderList;
    private BQJListResponse<ToDayNewGoodsBean> allGoodsPage;
    private BQJListResponse<GoodsRecommendBean> recommendGoodsPageResult;

    public List<ZeroBuyOrderListBean> getCutOrderList() {
        return cutOrderList;
    }

    public void setCutOrderList(List<ZeroBuyOrderListBean> cutOrderList) {
        this.cutOrderList = cutOrderList;
    }

    public BQJListResponse<ToDayNewGoodsBean> getAllGoodsPage() {
        return allGoodsPage;
    }

    public void setAllGoodsPage(BQJListResponse<ToDayNewGoodsBean> allGoodsPage) {
        this.allGoodsPage = allGoodsPage;
    }

    public BQJListResponse<GoodsRecommendBean> getRecommendGoodsPageResult() {
        return recommendGoodsPageResult;
    }

    public void setRecommendGoodsPageResult(BQJListResponse<GoodsRecommendBean> recommendGoodsPageResult) {
        this.recommendGoodsPageResult = recommendGoodsPageResult;
    }


    /**
     * One entry of cutOrderList. Because it is static, it holds no reference to an enclosing
     * ZeroBuyOrderBean and can be created and serialized on its own. It repeats most fields of
     * BargainOrderBean, uses freeBuyOrderId in place of cutPriceOrderId, keeps firstCutPrice as a
     * BigDecimal, and adds goodsInfo and activityType.
     */
    public static class ZeroBuyOrderListBean  implements Serializable {

        /**
         * These prices are doubles, while firstCutPrice is a BigDecimal. Mixing them, for example
         * subtracting cutSuccessPrice from firstCutPrice, needs an explicit conversion such as
         * BigDecimal.valueOf(cutSuccessPrice).
         */
        private double cutSuccessPrice;
        private double payPrice;
        private String cutStatus;
        /**
         * cutCountTotal and cutCount are independent ints with no check between them, so the class
         * stores a count of 12 against a total of 10 as readily as 3 against 10.
         */
        private int cutCountTotal;
        private int cutCount;
        /**
         * ZeroBuyOrderDetailsBean and ZeroBuyOrderResponse carry a field with this same name.
         */
        private String freeBuyOrderId;
        private double cutPriceLowest;
        /**
         * A long, so it can carry a millisecond timestamp without overflow.
         */
        private long lastCutTime;
        private GoodsInfoBean goodsInfo;
        /**
         * BigDecimal keeps the exact decimal value, so 9.90 stays 9.90 rather than a nearby binary
         * fraction. BigDecimal.equals also compares scale, so 9.9 and 9.90 are unequal, while
         * compareTo returns 0 for them.
         */
        private BigDecimal firstCutPrice;
        private String pic;
        private int actInventory;
        private String goodsId;
        private String goodsName;
        private String mainGoodsId;
        private String specTitle;
        private String activityPic;
        private String activityType;

        public double getCutSuccessPrice() {
            return cutSuccessPrice;
        }

        public void setCutSuccessPrice(double cutSuccessPrice) {
            this.cutSuccessPrice = cutSuccessPrice;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
        }

        public String getCutStatus() {
            return cutStatus;
        }

        public void setCutStatus(String cutStatus) {
            this.cutStatus = cutStatus;
        }

        public int getCutCountTotal() {
            return cutCountTotal;
        }

        public void setCutCountTotal(int cutCountTotal) {
            this.cutCountTotal = cutCountTotal;
        }

        public int getCutCount() {
            return cutCount;
        }

        public void setCutCount(int cutCount) {
            this.cutCount = cutCount;
        }

        public double getCutPriceLowest() {
            return cutPriceLowest;
        }

        public void setCutPriceLowest(double cutPriceLowest) {
            this.cutPriceLowest = cutPriceLowest;
        }

        public long getLastCutTime() {
            return lastCutTime;
        }

        public void setLastCutTime(long lastCutTime) {
            this.lastCutTime = lastCutTime;
        }

        public GoodsInfoBean getGoodsInfo() {
            return goodsInfo;
        }

        public void setGoodsInfo(GoodsInfoBean goodsInfo) {
            this.goodsInfo = goodsInfo;
        }

        public Object getFirstCutPrice() {
            return firstCutPrice;
        }

        public void setFirstCutPrice(BigDecimal firstCutPrice) {
            this.firstCutPrice = firstCutPrice;
        }

        public String getSpecTitle() {
            return specTitle;
        }

        public void setSpecTitle(String specTitle) {
            this.specTitle = specTitle;
        }

        public String getActivityPic() {
            return activityPic;
        }

        public void setActivityPic(String activityPic) {
            this.activityPic = activityPic;
        }

        public int getActInventory() {
            return actInventory;
        }

        public void setActInventory(int actInventory) {
            this.actInventory = actInventory;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getMainGoodsId() {
            return mainGoodsId;
        }

        public void setMainGoodsId(String mainGoodsId) {
            this.mainGoodsId = mainGoodsId;
        }

        public String getFreeBuyOrderId() {
            return freeBuyOrderId;
        }

        public void setFreeBuyOrderId(String freeBuyOrderId) {
            this.freeBuyOrderId = freeBuyOrderId;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        /**
         * Static nested holder for goods details within one entry. Its field names are all lower
         * case, unlike the camelCase names in the enclosing classes, so code that reads or writes
         * them by name must use these exact spellings.
         */
        public static class GoodsInfoBean implements Serializable {

            private int amount;
            private String goodsid;
            private String goodsname;
            private double realprice;
            /**
             * Typed Object, so the stored value can be of any type. Callers must test it with
             * instanceof before casting, because a wrong cast fails with ClassCastException at run
             * time.
             */
            private Object spectitle;
            /**
             * Same Object typing as spectitle, with the same need to check the type before a cast.
             */
            private Object refundstatus;
            /**
             * An int, so it holds whole numbers only, unlike the double prices beside it. Passing
             * a fractional value needs a cast that drops the fraction, for example (int) 4.5 gives
             * 4.
             */
            private int discountprice;
            private double originalprice;
            private double commissionprice;
            /**
             * getThumb returns this same list instance, and the field is null until set, so an
             * empty list and null are distinct states a caller may meet.
             */
            private List<ThumbBean> thumb;

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            public double getRealprice() {
                return realprice;
            }

            public void setRealprice(double realprice) {
                this.realprice = realprice;
            }

            public Object getSpectitle() {
                return spectitle;
            }

            public void setSpectitle(Object spectitle) {
                this.spectitle = spectitle;
            }

            public Object getRefundstatus() {
                return refundstatus;
            }

            public void setRefundstatus(Object refundstatus) {
                this.refundstatus = refundstatus;
            }

            public int getDiscountprice() {
                return discountprice;
            }

            public void setDiscountprice(int discountprice) {
                this.discountprice = discountprice;
            }

            public double getOriginalprice() {
                return originalprice;
            }

            public void setOriginalprice(double originalprice) {
                this.originalprice = originalprice;
            }

            public double getCommissionprice() {
                return commissionprice;
            }

            public void setCommissionprice(double commissionprice) {
                this.commissionprice = commissionprice;
            }

            public List<ThumbBean> getThumb() {
                return thumb;
            }

            public void setThumb(List<ThumbBean> thumb) {
                this.thumb = thumb;
            }

            /**
             * Deepest level of the tree: three image path strings, each independent, with no rule
             * that any of them is present.
             */
            public static class ThumbBean implements Serializable {

                private String imagePath;
                private String imagePathSmall;
                private String imagePathMiddle;

                public String getImagePath() {
                    return imagePath;
                }

                public void setImagePath(String imagePath) {
                    this.imagePath = imagePath;
                }

                public String getImagePathSmall() {
                    return imagePathSmall;
                }

                public void setImagePathSmall(String imagePathSmall) {
                    this.imagePathSmall = imagePathSmall;
                }

                public String getImagePathMiddle() {
                    return imagePathMiddle;
                }

                public void setImagePathMiddle(String imagePathMiddle) {
                    this.imagePathMiddle = imagePathMiddle;
                }
            }
        }
    }

}
