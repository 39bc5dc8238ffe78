/*
 * Describes a goods list row that adds group-buy and bargain data to BaseGoodsInfoBean. Through
 * MultiItemEntity it reports one of three item types to a multi-type list adapter. getItemType
 * works the type out from which activity id is set, so the id fields, not a stored type, decide
 * which layout a row gets. The countdowns, counts and prices are plain values passed through
 * accessors, and the class does no arithmetic on them.
 */
package com.garnetor.mall.module.main.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ToDayNewGoodsBean extends BaseGoodsInfoBean implements MultiItemEntity {


    private int buyPit;//已拼坑位
    private double teamPrice;//团体价
    private String teamBuyActId;//团购营销ID
    private long startCountdown;//距离开团倒计时
    private long endCountdown;//距离结束倒计时
    private boolean notice;//提醒按钮


    /**
     * The getter and setter pass this list reference through without copying, so callers share one
     * list, and it may be null.
     */
    private List<String> avatarImgList;//参团者图像
    private int grabCount;//抢购人数
    private double receiveMoney;//可收益
    private int cutPricePit;//砍价坑位
    private int cutPriceSuccessNum;//砍价成功人数


    private double lowestCutPrice;//最底价
    private String cutPriceActId;//砍价营销ID
    private long cutPriceStartCountdown;//砍价(提醒)倒计时
    private long cutPriceEndCountdown;//砍价(剩余)倒计时

    private int joinSuccessNum;//拼团参团成功人数

    public int getBuyPit() {
        return buyPit;
    }

    public void setBuyPit(int buyPit) {
        this.buyPit = buyPit;
    }

    public int getJoinSuccessNum() {
        return joinSuccessNum;
    }

    public void setJoinSuccessNum(int joinSuccessNum) {
        this.joinSuccessNum = joinSuccessNum;
    }

    public double getTeamPrice() {
        return teamPrice;
    }

    public void setTeamPrice(double teamPrice) {
        this.teamPrice = teamPrice;
    }

    public String getTeamBuyActId() {
        return teamBuyActId;
    }

    public void setTeamBuyActId(String teamBuyActId) {
        this.teamBuyActId = teamBuyActId;
    }

    public long getStartCountdown() {
        return startCountdown;
    }

    public void setStartCountdown(long startCountdown) {
        this.startCountdown = startCountdown;
    }

    public long getEndCountdown() {
        return endCountdown;
    }

    public void setEndCountdown(long endCountdown) {
        this.endCountdown = endCountdown;
    }

    public boolean isNotice() {
        return notice;
    }

    public void setNotice(boolean notice) {
        this.notice = notice;
    }

    /**
     * Only stored and returned; getItemType does not read it, so it does not affect the row type.
     */
    private String teamType;//拼团类型



    public String getTeamType() {
        return teamType;
    }

    public void setTeamType(String teamType) {
        this.teamType = teamType;
    }



    public List<String> getAvatarImgList() {
        return avatarImgList;
    }

    public void setAvatarImgList(List<String> avatarImgList) {
        this.avatarImgList = avatarImgList;
    }

    public int getGrabCount() {
        return grabCount;
    }

    public void setGrabCount(int grabCount) {
        this.grabCount = grabCount;
    }

    public double getReceiveMoney() {
        return receiveMoney;
    }

    public void setReceiveMoney(double receiveMoney) {
        this.receiveMoney = receiveMoney;
    }

    public int getCutPricePit() {
        return cutPricePit;
    }

    public void setCutPricePit(int cutPricePit) {
        this.cutPricePit = cutPricePit;
    }


    public int getCutPriceSuccessNum() {
        return cutPriceSuccessNum;
    }

    public void setCutPriceSuccessNum(int cutPriceSuccessNum) {
        this.cutPriceSuccessNum = cutPriceSuccessNum;
    }

    /**
     * Plain flag with accessors; it plays no part in getItemType.
     */
    private boolean freeBuy;

    public boolean isFreeBuy() {
        return freeBuy;
    }

    public void setFreeBuy(boolean freeBuy) {
        this.freeBuy = freeBuy;
    }

    public double getLowestCutPrice() {
        return lowestCutPrice;
    }

    public void setLowestCutPrice(double lowestCutPrice) {
        this.lowestCutPrice = lowestCutPrice;
    }

    public String getCutPriceActId() {
        return cutPriceActId;
    }

    public void setCutPriceActId(String cutPriceActId) {
        this.cutPriceActId = cutPriceActId;
    }

    public long getCutPriceStartCountdown() {
        return cutPriceStartCountdown;
    }

    public void setCutPriceStartCountdown(long cutPriceStartCountdown) {
        this.cutPriceStartCountdown = cutPriceStartCountdown;
    }

    public long getCutPriceEndCountdown() {
        return cutPriceEndCountdown;
    }

    public void setCutPriceEndCountdown(long cutPriceEndCountdown) {
        this.cutPriceEndCountdown = cutPriceEndCountdown;
    }

    /**
     * These are the only values getItemType returns; any adapter keyed on item type must register
     * layouts under these same numbers.
     */
    public static final int COMMON_TYPE = 0;//普通
    public static final int GROUP_TYPE = 1;//拼团
    public static final int BARGAIN_TYPE = 2;//砍价


    @Override
    public int getItemType() {
        // The group-buy id is checked first, so a row with both teamBuyActId and cutPriceActId set
        // is GROUP_TYPE. TextUtils.isEmpty treats null and "" alike. For example, teamBuyActId ""
        // with cutPriceActId "c1" gives BARGAIN_TYPE, and both null gives COMMON_TYPE.
        if (!TextUtils.isEmpty(getTeamBuyActId())){
            return GROUP_TYPE;
        }else if (!TextUtils.isEmpty(getCutPriceActId())){
            return  BARGAIN_TYPE;
        }else {
            return COMMON_TYPE;
        }
    }

}
