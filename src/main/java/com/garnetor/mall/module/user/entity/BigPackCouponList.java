/*
 * Serializable holder of one MineCouponBean list, null until set; serializing it works because
 * MineCouponBean is Serializable too.
 */
package com.garnetor.mall.module.user.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：   优惠券列表
 */
public class BigPackCouponList implements Serializable {


    private List<MineCouponBean> couponList;

    public List<MineCouponBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<MineCouponBean> couponList) {
        this.couponList = couponList;
    }
}
