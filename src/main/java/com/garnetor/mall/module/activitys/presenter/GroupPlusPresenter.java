/*
 * Loads one page of group-plus goods and sends it to the list view. On a zero code, the
 * recommended goods are always bound, followed by either the goods page or the empty view. The
 * request carries only the page number, with no member id.
 */
package com.garnetor.mall.module.activitys.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.activitys.api.ModuleActivityApi;
import com.garnetor.mall.module.activitys.contact.GroupPlusListView;
import com.garnetor.mall.module.activitys.entity.GroupPlusGoodsBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.MyUtils.EmptyUtils;

public class GroupPlusPresenter extends KBasePresenter<GroupPlusListView> {
    public GroupPlusPresenter(GroupPlusListView view) {
        super(view);
    }


    @Override
    protected void init() {

    }

    /**
     * Whatever its name says, this method loads the group-plus list through getGroupPlusList.
     */
    public void getZeroBuyOrderList(int page) {
        ModuleActivityApi.getGroupPlusList(page, new JsonCallback<BQJResponse<GroupPlusGoodsBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<GroupPlusGoodsBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.bindRecommendGoodsList(response.body().getData().getRecommendGoodsPageResult());
                    // The goods count as empty when the result is missing or has no rows, and
                    // either case sends the view to its empty state.
                    if (EmptyUtils.isEmpty(response.body().getData().getTeamPlusGoodsResult()) || EmptyUtils.isEmpty(response.body().getData().getTeamPlusGoodsResult().getRows())) {
                        //没有商品
                        view.bindEmptyDataToUI();
                    } else {
                        view.bindGroupPlusGoodsListDataToUI(response.body().getData().getTeamPlusGoodsResult());
                    }
                }
            }
        });
    }

}
