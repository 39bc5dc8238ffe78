/*
 * Request body for the shipping-fee calculation, carrying the delivery province, city and area
 * together with the goods. It is filled only through the constructor and has no getters.
 */
package com.garnetor.mall.module.order.entity;

import java.util.List;

/**
 * 运费计算请求：收货地区与商品
 */
public class CalculatePostFeeBean {
    private String province;
    private String city;
    private String area;
    private List<ReqOrderConfirmBean.GoodsBean> goodsList;

    public CalculatePostFeeBean(String province, String city, String area, List<ReqOrderConfirmBean.GoodsBean> goodsList) {
        this.province = province;
        this.city = city;
        this.area = area;
        this.goodsList = goodsList;
    }
}
