/*
 * Holds the state that is handed to SKU selection: the goods, the SKU, the purchase mode and the
 * group, bargain, zero-buy and super-team context. Both constructors fill the same eight core
 * fields, and the second one simply delegates to the first. Every other field keeps its Java
 * default until a setter runs. Because the class is Serializable, writing an instance also writes
 * goodsSkuBean, so the SKU must itself be serializable when it is non-null.
 */
package com.garnetor.mall.module.main.entity;

import java.io.Serializable;

public class ChooseSpeceBean implements Serializable
{
    /**
     * type:1:购物车加入，2:立即购买
     */
    private int type;
    /**
     * This String and the other id Strings below are null unless a constructor or setter assigns
     * them.
     */
    private String goodsId;
    private String goodsName;
    private String groupActivityId;
    private String groupTeamId;
    private String cutPriceActId;
    /**
     * Assigned from the constructor parameter spaceSkuBean, which is stored as passed.
     */
    private SpeceSkuBean goodsSkuBean;
    private double limitPrice;//任务礼物专用 价格
    /**
     * Defaults to false, so goods count as non-zero-buy unless setZeroBuy(true) is called.
     */
    private boolean zeroBuy;
    private String zeroActFaceImg;
    private String exchangeCode;
    private int subGoodsType;

    /**
     * 商品进入方式（其他方式:0,正常拼团:1,单买拼团:2,邀约拼团:3）
     */
    private int accessEntrance;
    /**
     * 下单类型 0:正常购买 1:拼团购买 2:砍价购买 3:秒杀 4:超级拼团
     */
    private int orderType;

    /**
     * Uses its own code list (1 and 2), separate from accessEntrance's 0 to 3; the two fields must
     * not be interchanged.
     */
    private int goodsAccessEntrance;//1：正常购买，2：立即购买
    private boolean superTeamGoodsFlag;
    private int superTeamType;//3超级拼团，4超级裂变
    /**
     * How this count is read depends on superTeamType: with 3 it is a team size, with 4 a like
     * count.
     */
    private int superTeamCount;//超级拼团团队人数或超级裂变点赞数
    private String oneTeamActId;//单买专用

    public double getLimitPrice() {
        return limitPrice;
    }

    public void setLimitPrice(double limitPrice) {
        this.limitPrice = limitPrice;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public int getSubGoodsType() {
        return subGoodsType;
    }

    public void setSubGoodsType(int subGoodsType) {
        this.subGoodsType = subGoodsType;
    }

    /**
     * Leaves every field at its default: type 0 matches neither 1 nor 2, accessEntrance 0 means
     * "other", orderType 0 means a normal purchase, and every String is null.
     */
    public ChooseSpeceBean(){}

    /**
     * Sets only these eight fields. For example, cutPriceActId stays null and zeroBuy stays false
     * until their setters are called after construction.
     */
    public ChooseSpeceBean(int type,String goodsId,String goodsName,SpeceSkuBean spaceSkuBean,int accessEntrance,int orderType,String groupActivityId,String groupTeamId)
    {
        this.type = type;
        this.goodsId = goodsId;
        this.goodsSkuBean = spaceSkuBean;
        this.goodsName = goodsName;
        this.accessEntrance = accessEntrance;
        this.orderType = orderType;
        this.groupActivityId = groupActivityId;
        this.groupTeamId = groupTeamId;
    }

    /**
     * 列表页抢购入口；价格、图片、库存由规格弹窗从goodsSkuBean读取
     */
    public ChooseSpeceBean(int type, String goodsId, String price, String pic, int inventory, String goodsName, SpeceSkuBean spaceSkuBean,
                           int accessEntrance, int orderType, String groupActivityId, String groupTeamId) {
        // Delegation gives both constructors identical resulting state, so two calls that differ
        // only in price, pic or inventory build objects with equal fields.
        this(type, goodsId, goodsName, spaceSkuBean, accessEntrance, orderType, groupActivityId, groupTeamId);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getAccessEntrance() {
        return accessEntrance;
    }

    public void setAccessEntrance(int accessEntrance) {
        this.accessEntrance = accessEntrance;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getGroupActivityId() {
        return groupActivityId;
    }

    public void setGroupActivityId(String groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public String getGroupTeamId() {
        return groupTeamId;
    }

    public void setGroupTeamId(String groupTeamId) {
        this.groupTeamId = groupTeamId;
    }

    public String getCutPriceActId() {
        return cutPriceActId;
    }

    public void setCutPriceActId(String cutPriceActId) {
        this.cutPriceActId = cutPriceActId;
    }

    public SpeceSkuBean getGoodsSkuBean() {
        return goodsSkuBean;
    }

    public void setGoodsSkuBean(SpeceSkuBean goodsSkuBean) {
        this.goodsSkuBean = goodsSkuBean;
    }

    public boolean isZeroBuy() {
        return zeroBuy;
    }

    public void setZeroBuy(boolean zeroBuy) {
        this.zeroBuy = zeroBuy;
    }

    public String getZeroActFaceImg() {
        return zeroActFaceImg;
    }

    public void setZeroActFaceImg(String zeroActFaceImg) {
        this.zeroActFaceImg = zeroActFaceImg;
    }

    public int getGoodsAccessEntrance() {
        return goodsAccessEntrance;
    }

    public void setGoodsAccessEntrance(int goodsAccessEntrance) {
        this.goodsAccessEntrance = goodsAccessEntrance;
    }

    public int getSuperTeamType() {
        return superTeamType;
    }

    public void setSuperTeamType(int superTeamType) {
        this.superTeamType = superTeamType;
    }

    public boolean isSuperTeamGoodsFlag() {
        return superTeamGoodsFlag;
    }

    public void setSuperTeamGoodsFlag(boolean superTeamGoodsFlag) {
        this.superTeamGoodsFlag = superTeamGoodsFlag;
    }

    public int getSuperTeamCount() {
        return superTeamCount;
    }

    public void setSuperTeamCount(int superTeamCount) {
        this.superTeamCount = superTeamCount;
    }

    public String getOneTeamActId() {
        return oneTeamActId;
    }

    public void setOneTeamActId(String oneTeamActId) {
        this.oneTeamActId = oneTeamActId;
    }
}
