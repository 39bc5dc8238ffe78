/*
 * Listener contract through which goods-detail changes push a video url, a banner list, two prices
 * and an int source to the banner page.
 */
package com.garnetor.mall.module.interfaces;

import com.garnetor.mall.module.main.entity.GoodsDetailsBean;

import java.util.List;

/**
 * 商品详情数据变化时通知轮播图页
 */
public interface BannerFragmentDataChangedListenner {

    void onDataChanged(String videoUrl, List<GoodsDetailsBean.GoodsDetailResultBean.BannerBean> banner,
                       double payedPrice, double discountPrice, int source);
}
