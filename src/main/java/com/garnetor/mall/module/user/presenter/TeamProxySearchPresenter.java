/*
 * Requests one page of the member's team list, filtered by keyword and the permission flag and
 * sorted by the given field and direction, and binds the rows to a TeamProxySearchView.
 */
package com.garnetor.mall.module.user.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.TeamProxySearchView;
import com.garnetor.mall.module.user.entity.MineTeamBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

public class TeamProxySearchPresenter extends KBasePresenter<TeamProxySearchView> {

    public TeamProxySearchPresenter(TeamProxySearchView view) {
        super(view);
    }

    /**
     * The argument order differs from the API call: there currentPage comes after keyword, not
     * next to pageSize.
     */
    public void getMineTeamData(int pageSize, int currentPage, boolean searchPermissionMedTeam,String keyword,String orderByField,String desc){
        ModuleUserApi.getMineTeamCount(MarcoSPUtils.getMemberId(view.getContext()),pageSize,searchPermissionMedTeam,keyword,currentPage,orderByField,desc, new DialogCallback<BQJResponse<MineTeamBean>>(view.getContext()) {

            @Override
            public void onSuccess(Response<BQJResponse<MineTeamBean>> response) {
                if(view ==null)return;
                // Both a body code of 0 and a status of 200 are required; otherwise the view is
                // not called.
                if(response.body().getCode() ==0 && response.body().getStatus() ==200){
                    view.bindTeamDataToUI(response.body().getData().getRows());
                }
            }
        });
    }

    @Override
    protected void init() {

    }
}
