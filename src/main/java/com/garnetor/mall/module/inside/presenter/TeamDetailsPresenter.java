/*
 * Fetches one page of a sub-member's team order details and pushes its rows to a TeamDetailsView.
 * The logged-in member id is read through MarcoSPUtils with the view's context. That id, the
 * sub-member id and the page go to ModuleInsideCenterApi.mineTeamDetails. The JsonCallback result
 * reaches the view only when the response status is 200 and its code is 0.
 */
package com.garnetor.mall.module.inside.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.inside.api.ModuleInsideCenterApi;
import com.garnetor.mall.module.inside.contact.TeamDetailsView;
import com.garnetor.mall.module.inside.entity.MineTeamDetailsBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

public class TeamDetailsPresenter extends KBasePresenter<TeamDetailsView> {

    public TeamDetailsPresenter(TeamDetailsView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void getMineTeamDetails(String subMemberId, int page){
        // The view is dereferenced here without a null check, so it must be attached when the
        // request starts.
        String memberId = MarcoSPUtils.getMemberId(view.getContext());
        ModuleInsideCenterApi.mineTeamDetails(memberId, subMemberId, page, new JsonCallback<BQJResponse<MineTeamDetailsBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<MineTeamDetailsBean>> response) {
                // A detached view, a non-200 status or a nonzero code leaves the UI unchanged, and
                // no callback tells the view.
                if(view != null && response.body().getStatus() == 200 && response.body().getCode() == 0){
                    //加载数据
                    view.bindTeamDetailsDataToUI(response.body().getData().getRows());
                }
            }

            @Override
            public void onError(Response<BQJResponse<MineTeamDetailsBean>> response) {
                super.onError(response);
            }
        });
    }

}
