/*
 * Holds the wish-list goods detail: the wish entry's id, name and count plus the linked main goods
 * item's name, price, picture, status, sales and stock figures. The description list and banner
 * images reuse GoodsDetailsBean's nested types, so this bean can feed views built for ordinary
 * goods details. Every field is reached through a direct getter and setter with no checks or
 * conversion. The class implements Serializable, so it can travel in a Bundle or Intent as a
 * whole.
 */
package com.garnetor.mall.module.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 页面描述：心愿单商品详情
 */

public class WishGoodsDetailsBean implements Serializable {

    private String videoUrl;
    /**
     * Java serialization of this bean also writes this list and its elements, so their types must
     * be serializable for that to succeed. The getter returns the same list, not a copy.
     */
    private List<GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean> detailList;
    private String wishGoodsId;
    private String wishGoodsName;
    private int wishCount;
    /**
     * Id of the goods item this wish entry points at, kept apart from wishGoodsId, the id of the
     * wish entry itself.
     */
    private String mainGoodsId;
    private String goodsName;
    /**
     * Stored as a double with no rounding; any formatting for display happens in the caller.
     */
    private double price;
    private String pic;
    private String focusId;
    private String goodsStatus;
    private long shiftedOn;
    private int payedCount;
    private int inventoryAmount;
    /**
     * Package-private, unlike the other fields, so code in this package can read or replace it
     * without the accessors. Its element type is GoodsDetailsBean's BannerBean, not the nested
     * BannerBean below.
     */
    List<GoodsDetailsBean.GoodsDetailResultBean.BannerBean> banner;
    private int wishShow;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean> detailList) {
        this.detailList = detailList;
    }

    public String getWishGoodsId() {
        return wishGoodsId;
    }

    public void setWishGoodsId(String wishGoodsId) {
        this.wishGoodsId = wishGoodsId;
    }

    public String getWishGoodsName() {
        return wishGoodsName;
    }

    public void setWishGoodsName(String wishGoodsName) {
        this.wishGoodsName = wishGoodsName;
    }

    public int getWishCount() {
        return wishCount;
    }

    public void setWishCount(int wishCount) {
        this.wishCount = wishCount;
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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getFocusId() {
        return focusId;
    }

    public void setFocusId(String focusId) {
        this.focusId = focusId;
    }

    public String getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(String goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public long getShiftedOn() {
        return shiftedOn;
    }

    public void setShiftedOn(long shiftedOn) {
        this.shiftedOn = shiftedOn;
    }

    public int getPayedCount() {
        return payedCount;
    }

    public void setPayedCount(int payedCount) {
        this.payedCount = payedCount;
    }

    public int getInventoryAmount() {
        return inventoryAmount;
    }

    public void setInventoryAmount(int inventoryAmount) {
        this.inventoryAmount = inventoryAmount;
    }

    public List<GoodsDetailsBean.GoodsDetailResultBean.BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<GoodsDetailsBean.GoodsDetailResultBean.BannerBean> banner) {
        this.banner = banner;
    }

    public int getWishShow() {
        return wishShow;
    }

    public void setWishShow(int wishShow) {
        this.wishShow = wishShow;
    }

    /**
     * Standalone record of one image at three sizes, with plain accessors. It does not implement
     * Serializable, unlike the outer class.
     */
    public static class BannerBean {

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
