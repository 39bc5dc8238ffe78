/*
 * Adds one callback to IKBaseView that receives the whole BQJListResponse of GoodsRecommendBean,
 * not an unwrapped list.
 */
package com.garnetor.mall.module.main.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;

public interface RecommendGoodsView extends IKBaseView
{
    void bindRecommendGoodsDataToUI(BQJListResponse<GoodsRecommendBean> xxxBQJListResponse);
}
