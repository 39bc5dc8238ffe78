/*
 * Carries the state of one cut-price order as plain fields: ids for the order, activity and goods,
 * several prices, cut counters, two cut times, images, stock and the list of members who cut. Each
 * accessor only reads or writes its own field, with no check or conversion, so any relation
 * between fields, such as cutCount against cutCountTotal, is kept by whoever fills the object.
 * Primitive fields start at 0 and object fields at null until a setter runs.
 */
package com.garnetor.mall.module.activitys.entity;

import java.io.Serializable;
import java.util.List;

public class BargainOrderBean implements Serializable {

    private String cutPriceOrderId;
    /**
     * Stored as a String, while lastCutTime is a long, so code that compares or formats the two
     * times has to handle each type on its own.
     */
    private String firstCutTime;
    private String cutPriceActId;
    /**
     * These prices are doubles, which hold binary fractions, so a value such as 0.1 is stored only
     * approximately, and a sum of several prices can differ from the decimal total in its last
     * digits.
     */
    private double cutSuccessPrice;
    private double payPrice;
    private String cutStatus;
    /**
     * Nothing ties cutCount to cutCountTotal, and the class accepts any int for either, negatives
     * included.
     */
    private int cutCount;
    private double cutPriceLowest;
    private long lastCutTime;
    private double firstCutPrice;
    /**
     * The getter returns this same list instance, so adding to or removing from the result changes
     * the member list held by the order. It is null until setCutMemberList is called.
     */
    private List<BargainMemberListBean> cutMemberList;
    private String pic;
    private int cutCountTotal;
    private int actInventory;
    private String goodsId;
    private String goodsName;
    private String mainGoodsId;
    private String specTitle;
    private String activityPic;

    public String getCutPriceOrderId() {
        return cutPriceOrderId;
    }

    public void setCutPriceOrderId(String cutPriceOrderId) {
        this.cutPriceOrderId = cutPriceOrderId;
    }

    public String getCutPriceActId() {
        return cutPriceActId;
    }

    public void setCutPriceActId(String cutPriceActId) {
        this.cutPriceActId = cutPriceActId;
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

    public double getFirstCutPrice() {
        return firstCutPrice;
    }

    public void setFirstCutPrice(double firstCutPrice) {
        this.firstCutPrice = firstCutPrice;
    }

    public String getFirstCutTime() {
        return firstCutTime;
    }

    public void setFirstCutTime(String firstCutTime) {
        this.firstCutTime = firstCutTime;
    }

    public List<BargainMemberListBean> getCutMemberList() {
        return cutMemberList;
    }

    public void setCutMemberList(List<BargainMemberListBean> cutMemberList) {
        this.cutMemberList = cutMemberList;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getCutCountTotal() {
        return cutCountTotal;
    }

    public void setCutCountTotal(int cutCountTotal) {
        this.cutCountTotal = cutCountTotal;
    }

    public int getActInventory() {
        return actInventory;
    }

    public void setActInventory(int actInventory) {
        this.actInventory = actInventory;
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
}
