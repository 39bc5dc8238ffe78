/*
 * Loads a group-buy team's details and a page of recommended goods for the group-buy details view,
 * and caches the team details and member list for later reads. getGroupBuyDetails sends the member
 * id and team id through ModuleMainApiManager. getRecommendGoodsList goes through
 * ModuleInsideCenterApi with a fixed page size. The two requests are independent, and each reports
 * to its own view method. The cached fields start as null and change only on a code-0 details
 * response or through the setters.
 */
package com.garnetor.mall.module.activitys.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.activitys.contact.GroupBuyDetailsView;
import com.garnetor.mall.module.inside.api.ModuleInsideCenterApi;
import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.entity.GroupBuyDetailsBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

import java.util.List;

public class GroupBuyDetailsPresenter extends KBasePresenter<GroupBuyDetailsView> {

    private GroupBuyDetailsBean groupBuyDetailsBean;
    /**
     * Despite its type-like capitalised name, this field holds the team member list from the last
     * successful details response. Its getter and setter use the name GroupTeamMemberList.
     */
    private List<GroupBuyDetailsBean.GroupTeamMemberListBean> GroupTeamMemberListBean;

    public List<GroupBuyDetailsBean.GroupTeamMemberListBean> getGroupTeamMemberList() {
        return GroupTeamMemberListBean;
    }

    public GroupBuyDetailsBean getGroupBuyDetailsBean() {
        return groupBuyDetailsBean;
    }

    public void setGroupBuyDetailsBean(GroupBuyDetailsBean groupBuyDetailsBean) {
        this.groupBuyDetailsBean = groupBuyDetailsBean;
    }

    public void setGroupTeamMemberList(List<GroupBuyDetailsBean.GroupTeamMemberListBean> groupTeamMemberList) {
        this.GroupTeamMemberListBean = groupTeamMemberList;
    }

    public GroupBuyDetailsPresenter(GroupBuyDetailsView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void getRecommendGoodsList(int pageIndex) {
        // Every page requests 20 items, and pageIndex is passed through as given.
        ModuleInsideCenterApi.goodsRecommend( pageIndex,20,new JsonCallback<BQJResponse<BQJListResponse<GoodsRecommendBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<GoodsRecommendBean>>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.bindRecommendGoodsDataToUI(response.body().getData());
                }
            }
        });
    }

    public void getGroupBuyDetails(String groupTeamId) {
        // Unlike the recommend request, this callback is built without the view's context.
        ModuleMainApiManager.getGroupTeamDetails(MarcoSPUtils.getMemberId(view.getContext()),groupTeamId,  new JsonCallback<BQJResponse<GroupBuyDetailsBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<GroupBuyDetailsBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    groupBuyDetailsBean = response.body().getData();
                    view.bindGroupTeamDetailsDataToUI(response.body().getData());
                    view.bindGroupTeamUserDataToUI(response.body().getData().getGroupTeamMemberList());
                    // The member list is cached after both view calls, and it comes from the same
                    // data object that was just stored in groupBuyDetailsBean.
                    GroupTeamMemberListBean = response.body().getData().getGroupTeamMemberList();
                }
            }
        });
    }
}
