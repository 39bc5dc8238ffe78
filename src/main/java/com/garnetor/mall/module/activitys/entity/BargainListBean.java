/*
 * Holds three results together in one serializable object: a BQJListResponse of ToDayNewGoodsBean,
 * a plain list of BargainOrderBean, and a BQJListResponse of GoodsRecommendBean. The class has no
 * logic. Each getter returns the same reference its setter stored, and every field stays null
 * until set.
 */
package com.garnetor.mall.module.activitys.entity;

import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;
import com.garnetor.mall.module.main.entity.ToDayNewGoodsBean;

import java.io.Serializable;
import java.util.List;

public class BargainListBean implements Serializable {
    private BQJListResponse<ToDayNewGoodsBean> allGoodsPage;
    /**
     * Unlike the other two fields, this is a bare List with no wrapper around its BargainOrderBean
     * elements, and a caller that changes the returned list changes the one held here.
     */
    private List<BargainOrderBean> cutOrderList;
    private BQJListResponse<GoodsRecommendBean> recommendGoodsPageResult;

    public BQJListResponse<ToDayNewGoodsBean> getAllGoodsPage() {
        return allGoodsPage;
    }

    public void setAllGoodsPage(BQJListResponse<ToDayNewGoodsBean> allGoodsPage) {
        this.allGoodsPage = allGoodsPage;
    }

    public List<BargainOrderBean> getCutOrderList() {
        return cutOrderList;
    }

    public void setCutOrderList(List<BargainOrderBean> cutOrderList) {
        this.cutOrderList = cutOrderList;
    }

    public BQJListResponse<GoodsRecommendBean> getRecommendGoodsPageResult() {
        return recommendGoodsPageResult;
    }

    public void setRecommendGoodsPageResult(BQJListResponse<GoodsRecommendBean> recommendGoodsPageResult) {
        this.recommendGoodsPageResult = recommendGoodsPageResult;
    }
}
