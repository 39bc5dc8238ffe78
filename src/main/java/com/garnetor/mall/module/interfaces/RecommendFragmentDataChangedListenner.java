/*
 * Listener contract that splits goods-detail changes into four callbacks: recommendations, the
 * comment summary with its total and goods id, description blocks, and related goods. Each part
 * can therefore be updated on its own.
 */
package com.garnetor.mall.module.interfaces;

import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.module.main.entity.GoodsDetailsBean;

import java.util.List;

/**
 * 商品详情数据变化时通知推荐/评价/详情页
 */
public interface RecommendFragmentDataChangedListenner {

    void onDataChanged(List<GoodsRecommendBean> recommendBeanList);

    void onEvaluateDataChanged(int goodsCommentTotal, String goodId, GoodsDetailsBean.GoodsDetailResultBean.CommentResult commentResult);

    void onGoodsDescDataChanged(List<GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean> goodsDescList);

    void onModelStyleGoodsDataChanged(List<BaseGoodsInfoBean> modelStyleGoodsList);
}
