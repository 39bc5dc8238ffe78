/*
 * Declares the callbacks for a group-buy detail screen. They carry the group's details, its team
 * members and a page of recommended goods.
 */
package com.garnetor.mall.module.activitys.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;
import com.garnetor.mall.module.main.entity.GroupBuyDetailsBean;

import java.util.List;

public interface GroupBuyDetailsView extends IKBaseView {

    void bindRecommendGoodsDataToUI(BQJListResponse<GoodsRecommendBean> data);

    /**
     * The member list is passed on its own, apart from the full details object below.
     */
    void bindGroupTeamUserDataToUI(List<GroupBuyDetailsBean.GroupTeamMemberListBean> list);

    void bindGroupTeamDetailsDataToUI(GroupBuyDetailsBean data);
}
