/*
 * Holds the goods data used to build a share poster or mini-program card. Twelve fields are filled
 * either by the twelve-argument constructor or by setters. videoFlag, mkPriceStr and shareTitle
 * have only getters, so only the constructor can set them. teamActId, cutPriceActId and zeroBuy
 * are not constructor arguments and are filled through their setters, keeping their defaults
 * otherwise.
 */
package com.garnetor.mall.view.entity;

/**
 * 分享商品海报/小程序卡片用到的商品信息
 */
public class ShareGoodsBean {
    private String goodsId;
    private String goodsName;
    private String goodsImgPic;
    private String shareUrl;
    private boolean videoFlag;
    private int salesCount;
    private String goodsPrice;
    private String mkPriceStr;//原价
    private String goodsType;
    private String nickName;
    private int sourceType;
    private String shareTitle;
    private String teamActId;//拼团id
    private String cutPriceActId;//砍价id
    private boolean zeroBuy;

    /**
     * Leaves every field at its default: null strings, false and zero.
     */
    public ShareGoodsBean() {
    }

    /**
     * videoFlag, salesCount and sourceType are boxed parameters that are unboxed into primitive
     * fields, so passing null for any of them throws a NullPointerException.
     */
    public ShareGoodsBean(String goodsId, String goodsName, String goodsImgPic, String shareUrl, Boolean videoFlag, Integer salesCount,
                          String goodsPrice, String mkPriceStr, String goodsType, String nickName, Integer sourceType, String shareTitle) {
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsImgPic = goodsImgPic;
        this.shareUrl = shareUrl;
        this.videoFlag = videoFlag;
        this.salesCount = salesCount;
        this.goodsPrice = goodsPrice;
        this.mkPriceStr = mkPriceStr;
        this.goodsType = goodsType;
        this.nickName = nickName;
        this.sourceType = sourceType;
        this.shareTitle = shareTitle;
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

    public String getGoodsImgPic() {
        return goodsImgPic;
    }

    public void setGoodsImgPic(String goodsImgPic) {
        this.goodsImgPic = goodsImgPic;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean isVideoFlag() {
        return videoFlag;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getMkPriceStr() {
        return mkPriceStr;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getTeamActId() {
        return teamActId;
    }

    public void setTeamActId(String teamActId) {
        this.teamActId = teamActId;
    }

    public String getCutPriceActId() {
        return cutPriceActId;
    }

    public void setCutPriceActId(String cutPriceActId) {
        this.cutPriceActId = cutPriceActId;
    }

    public boolean isZeroBuy() {
        return zeroBuy;
    }

    public void setZeroBuy(boolean zeroBuy) {
        this.zeroBuy = zeroBuy;
    }
}
