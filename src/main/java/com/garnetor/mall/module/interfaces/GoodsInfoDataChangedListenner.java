/*
 * Listener contract with two callbacks: one passes the goods detail result with type flags and a
 * coupon type, the other only an activity-details string.
 */
package com.garnetor.mall.module.interfaces;

import com.garnetor.mall.module.main.entity.GoodsDetailsBean;

/**
 * 商品详情数据变化时通知商品信息页
 */
public interface GoodsInfoDataChangedListenner {

    void onGoodsInfoDataChanged(GoodsDetailsBean.GoodsDetailResultBean goodsDetailsBean, boolean isInputRatesGoods, int goodsType, String couponType);

    void onGoodsInfoActivityDataChanged(String activityInfoDetails);
}
