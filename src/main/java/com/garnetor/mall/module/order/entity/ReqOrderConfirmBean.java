/*
 * An order submission request filled in one constructor call and then kept unchanged, since the
 * class has no setters. It carries buyer, address, entrance, order type, group, cut-price and
 * super-team identifiers. It also holds the coupon, the points and arrival-reminder flags, a
 * remark and the goods lines, though only the goods list can be read back. Its nested GoodsBean is
 * also used by ReqDiscountsGoodsInfoBean.
 */
package com.garnetor.mall.module.order.entity;

import java.util.List;

/**
 * 提交订单请求
 */
public class ReqOrderConfirmBean {
    private String memberId;
    private String addressId;
    private int accessEntrance;//商品进入方式
    private int orderType;//下单类型
    private String groupActivityId;
    private String groupTeamId;
    private String cutPriceOrderId;
    private int superTeamType;
    private String oneTeamActId;
    private String couponId;
    private boolean pointsReductionFlag;//积分抵扣
    private boolean goodsRemindFlag;//到货提醒
    private String remark;
    private List<GoodsBean> goodsList;

    public ReqOrderConfirmBean(String memberId, String addressId, int accessEntrance, int orderType, String groupActivityId, String groupTeamId,
                               String cutPriceOrderId, int superTeamType, String oneTeamActId, String couponId, boolean pointsReductionFlag,
                               boolean goodsRemindFlag, String remark, List<GoodsBean> goodsList) {
        this.memberId = memberId;
        this.addressId = addressId;
        this.accessEntrance = accessEntrance;
        this.orderType = orderType;
        this.groupActivityId = groupActivityId;
        this.groupTeamId = groupTeamId;
        this.cutPriceOrderId = cutPriceOrderId;
        this.superTeamType = superTeamType;
        this.oneTeamActId = oneTeamActId;
        this.couponId = couponId;
        this.pointsReductionFlag = pointsReductionFlag;
        this.goodsRemindFlag = goodsRemindFlag;
        this.remark = remark;
        this.goodsList = goodsList;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter the request;
     * the constructor likewise keeps the caller's list as passed.
     */
    public List<GoodsBean> getGoodsList() {
        return goodsList;
    }

    /**
     * 下单/算优惠/算运费共用的商品信息
     */
    public static class GoodsBean {
        private String goodsId;
        private String mainGoodsId;
        private String name;
        private String image;
        private int count;
        private double price;
        private String goodsType;//exchange:换购 suggestedMatch:搭配
        private String cartId;

        /**
         * Each goods line is fixed at construction, and only name and image have getters. Count
         * and price are stored per line, and no total is computed here.
         */
        public GoodsBean(String goodsId, String mainGoodsId, String name, String image, int count, double price, String goodsType, String cartId) {
            this.goodsId = goodsId;
            this.mainGoodsId = mainGoodsId;
            this.name = name;
            this.image = image;
            this.count = count;
            this.price = price;
            this.goodsType = goodsType;
            this.cartId = cartId;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
