/*
 * Gathers the data for one entry: goods and member ids, a ReqZeroBuyOrder.AddressBean, goods name,
 * spec title, two images and freeBuyActId. The class adds no logic, so every field is null until
 * its setter runs, and each getter returns the stored reference as it is.
 */
package com.garnetor.mall.module.activitys.entity;

import java.io.Serializable;

public class ZeroBuyInfoBean implements Serializable {
    // 商品ID
    private String goodsId;
    // 会员ID
    private String memberId;
    // 收货地址
    private ReqZeroBuyOrder.AddressBean freeBuyAddress;
    private String goodsName;
    // 规格标题
    private String specsTitle;
    private String goodsImg;
    // 活动封面图
    private String zeroActFaceImg;
    private String freeBuyActId;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getFreeBuyActId() {
        return freeBuyActId;
    }

    public void setFreeBuyActId(String freeBuyActId) {
        this.freeBuyActId = freeBuyActId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public ReqZeroBuyOrder.AddressBean getFreeBuyAddress() {
        return freeBuyAddress;
    }

    /**
     * The parameter name differs from the field, but it is assigned straight to freeBuyAddress.
     * The reference is kept, not copied, so later changes to that address object show through
     * getFreeBuyAddress.
     */
    public void setFreeBuyAddress(ReqZeroBuyOrder.AddressBean zeroBuyAddressBean) {
        this.freeBuyAddress = zeroBuyAddressBean;
    }

    public String getSpecsTitle() {
        return specsTitle;
    }

    public void setSpecsTitle(String specsTitle) {
        this.specsTitle = specsTitle;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getZeroActFaceImg() {
        return zeroActFaceImg;
    }

    public void setZeroActFaceImg(String zeroActFaceImg) {
        this.zeroActFaceImg = zeroActFaceImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
