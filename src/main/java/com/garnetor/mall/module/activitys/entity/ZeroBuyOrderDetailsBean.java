/*
 * Holds the full state of one order identified by freeBuyOrderId: member and goods ids, several
 * double prices, cut counters, two long times, images, stock, the members who cut, and a list of
 * ZeroBuySuccessUserList entries. The nested class is static and serializable, so both lists can
 * be serialized with the outer object. The accessors only assign and return fields, passing list
 * and object references through without copying them.
 */
package com.garnetor.mall.module.activitys.entity;

import java.io.Serializable;
import java.util.List;

public class ZeroBuyOrderDetailsBean implements Serializable {
    private String memberId;
    private double cutSuccessPrice;
    private double payPrice;
    private String cutStatus;
    private int cutCountTotal;
    private String freeBuyOrderId;
    private int cutCount;
    private double cutPriceLowest;
    /**
     * A primitive, so it reads 0 rather than null when never set, and that 0 cannot be told apart
     * from an explicit zero.
     */
    private long lastCutTime;
    /**
     * Typed Object here, whereas ZeroBuyOrderListBean types its goodsInfo as GoodsInfoBean, so
     * reading this value as GoodsInfoBean requires an instanceof check and a cast.
     */
    private Object goodsInfo;
    /**
     * A double, while ZeroBuyOrderListBean keeps firstCutPrice as a BigDecimal. Moving the value
     * between them goes through BigDecimal.valueOf or doubleValue, and doubleValue can lose digits
     * beyond double precision.
     */
    private double firstCutPrice;
    private String pic;
    private int actInventory;
    private String goodsId;
    private String goodsName;
    private String mainGoodsId;
    private String specTitle;
    private String activityPic;
    /**
     * Uses BargainMemberListBean as its element type, as BargainOrderBean does, so both classes
     * hold members of the same type.
     */
    private List<BargainMemberListBean> cutMemberList;
    /**
     * A long here but a String in BargainOrderBean, so code reading first cut times from both
     * classes must handle the two types separately.
     */
    private long firstCutTime;
    private List<ZeroBuySuccessUserList> freeBuySuccessMemberList;

    public String getFreeBuyOrderId() {
        return freeBuyOrderId;
    }

    public void setFreeBuyOrderId(String freeBuyOrderId) {
        this.freeBuyOrderId = freeBuyOrderId;
    }

    public String getActivityPic() {
        return activityPic;
    }

    public void setActivityPic(String activityPic) {
        this.activityPic = activityPic;
    }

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

    public Object getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(Object goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public double getFirstCutPrice() {
        return firstCutPrice;
    }

    public void setFirstCutPrice(double firstCutPrice) {
        this.firstCutPrice = firstCutPrice;
    }

    public long getFirstCutTime() {
        return firstCutTime;
    }

    public void setFirstCutTime(long firstCutTime) {
        this.firstCutTime = firstCutTime;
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

    public String getSpecTitle() {
        return specTitle;
    }

    public void setSpecTitle(String specTitle) {
        this.specTitle = specTitle;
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

    public List<BargainMemberListBean> getCutMemberList() {
        return cutMemberList;
    }

    public void setCutMemberList(List<BargainMemberListBean> cutMemberList) {
        this.cutMemberList = cutMemberList;
    }

    /**
     * Returns the stored list itself, which is null until the setter runs, so callers iterating it
     * must check for null first.
     */
    public List<ZeroBuySuccessUserList> getFreeBuySuccessMemberList() {
        return freeBuySuccessMemberList;
    }

    public void setFreeBuySuccessMemberList(List<ZeroBuySuccessUserList> freeBuySuccessMemberList) {
        this.freeBuySuccessMemberList = freeBuySuccessMemberList;
    }

    /**
     * One entry of freeBuySuccessMemberList, holding three strings for goods name, avatar image
     * and nickname. Because it is static, it needs no enclosing ZeroBuyOrderDetailsBean instance
     * to exist.
     */
    public static class ZeroBuySuccessUserList implements Serializable {
        private String goodsName;
        private String avatarImg;
        private String nickName;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getAvatarImg() {
            return avatarImg;
        }

        public void setAvatarImg(String avatarImg) {
            this.avatarImg = avatarImg;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
