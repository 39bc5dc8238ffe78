/*
 * A request body set once through the constructor and never changed, since the class has no
 * setters or getters. It reuses ReqOrderConfirmBean.GoodsBean for its goods list. It carries the
 * same entrance, order type, group, cut-price and super-team values as the order submission
 * request, without member, address, coupon and remark.
 */
package com.garnetor.mall.module.order.entity;

import java.util.List;

/**
 * 获取满减、优惠券、积分等优惠信息请求
 */
public class ReqDiscountsGoodsInfoBean {
    private int accessEntrance;
    private int orderType;
    private String groupActivityId;
    private String groupTeamId;
    private String cutPriceOrderId;
    private int superTeamType;
    private List<ReqOrderConfirmBean.GoodsBean> goodsList;

    public ReqDiscountsGoodsInfoBean(int accessEntrance, int orderType, String groupActivityId, String groupTeamId, String cutPriceOrderId,
                                     int superTeamType, List<ReqOrderConfirmBean.GoodsBean> goodsList) {
        this.accessEntrance = accessEntrance;
        this.orderType = orderType;
        this.groupActivityId = groupActivityId;
        this.groupTeamId = groupTeamId;
        this.cutPriceOrderId = cutPriceOrderId;
        this.superTeamType = superTeamType;
        this.goodsList = goodsList;
    }
}
