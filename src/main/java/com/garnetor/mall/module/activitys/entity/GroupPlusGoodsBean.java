/*
 * Pairs two BQJListResponse results in one serializable object, one over ToDayNewGoodsBean and one
 * over GoodsRecommendBean. Its accessors only store and return those references, and both stay
 * null until set.
 */
package com.garnetor.mall.module.activitys.entity;

import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;
import com.garnetor.mall.module.main.entity.ToDayNewGoodsBean;

import java.io.Serializable;

public class GroupPlusGoodsBean implements Serializable {
    private BQJListResponse<ToDayNewGoodsBean> teamPlusGoodsResult;
    /**
     * Same name and type as the field in BargainListBean and ZeroBuyOrderBean, so all three carry
     * the recommendation result in the same shape.
     */
    private BQJListResponse<GoodsRecommendBean> recommendGoodsPageResult;

    public BQJListResponse<ToDayNewGoodsBean> getTeamPlusGoodsResult() {
        return teamPlusGoodsResult;
    }

    public void setTeamPlusGoodsResult(BQJListResponse<ToDayNewGoodsBean> teamPlusGoodsResult) {
        this.teamPlusGoodsResult = teamPlusGoodsResult;
    }

    public BQJListResponse<GoodsRecommendBean> getRecommendGoodsPageResult() {
        return recommendGoodsPageResult;
    }

    public void setRecommendGoodsPageResult(BQJListResponse<GoodsRecommendBean> recommendGoodsPageResult) {
        this.recommendGoodsPageResult = recommendGoodsPageResult;
    }
}
