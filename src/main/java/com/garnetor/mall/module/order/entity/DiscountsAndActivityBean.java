/*
 * Checkout summary of activity, discount, points and coupon data. It exposes getters only and does
 * no arithmetic, so combining these amounts into a total is left to its readers.
 */
package com.garnetor.mall.module.order.entity;

import com.garnetor.mall.module.main.entity.GoodsDetailsBean;
import com.garnetor.mall.module.user.entity.MineCouponBean;

import java.util.List;

/**
 * 结算页优惠、活动、积分信息
 */
public class DiscountsAndActivityBean {
    private String activityName;
    private double discountPrice;//满减优惠
    private double commission;//店铺优惠
    /**
     * A separate amount from the full-reduction, shop and limited-time discounts; this class never
     * adds them together.
     */
    private double superTeamDiscountPrice;
    private double goodsDiscountFee;//限时折扣
    /**
     * The flag and the fee are stored independently, and nothing here zeroes the fee when the flag
     * is false.
     */
    private boolean pointsReductionFlag;
    private double pointsReductionFee;
    private int orderPoints;
    private int remarkType;
    private boolean goodsRemindFlag;
    private List<MineCouponBean> validCouponList;
    /**
     * Exchange goods and match goods use the same RedeptionGoodsBean type but are kept in separate
     * lists; both start null.
     */
    private List<RedeptionGoodsBean> exchangeGoodsList;
    private List<RedeptionGoodsBean> matchGoodsList;
    /**
     * Uses the nested type from the goods detail entity rather than a type of its own.
     */
    private GoodsDetailsBean.MemberWithSuperTeamBean memberWithSuperTeam;

    public String getActivityName() {
        return activityName;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public double getCommission() {
        return commission;
    }

    public double getSuperTeamDiscountPrice() {
        return superTeamDiscountPrice;
    }

    public double getGoodsDiscountFee() {
        return goodsDiscountFee;
    }

    public boolean isPointsReductionFlag() {
        return pointsReductionFlag;
    }

    public double getPointsReductionFee() {
        return pointsReductionFee;
    }

    public int getOrderPoints() {
        return orderPoints;
    }

    public int getRemarkType() {
        return remarkType;
    }

    public boolean isGoodsRemindFlag() {
        return goodsRemindFlag;
    }

    public List<MineCouponBean> getValidCouponList() {
        return validCouponList;
    }

    public List<RedeptionGoodsBean> getExchangeGoodsList() {
        return exchangeGoodsList;
    }

    public List<RedeptionGoodsBean> getMatchGoodsList() {
        return matchGoodsList;
    }

    public GoodsDetailsBean.MemberWithSuperTeamBean getMemberWithSuperTeam() {
        return memberWithSuperTeam;
    }
}
