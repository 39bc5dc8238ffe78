/*
 * Fetches the user's team summary and hands the view four counts: first- and second-level agents
 * and members.
 */
package com.garnetor.mall.module.user.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.MineTeamView;
import com.garnetor.mall.module.user.entity.MineTeamBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

public class MineTeamPresenter extends KBasePresenter<MineTeamView> {

    public MineTeamPresenter(MineTeamView view) {
        super(view);
    }

    @Override
    protected void init() {
        // When init runs it loads task 1, page 1, sorted by ordertotal descending, so the counts
        // appear without the caller asking.
        getMineTeamData(1, 1, "ordertotal", "desc");
    }

    public void getMineTeamData(int taskId, int page, String orderByItem, String sort) {
        // The agent flag is fixed to true here, while MineTeamFragmentPresenter takes it from its
        // caller; only the count fields of the reply are read, not the rows.
        ModuleUserApi.getMineTeamCount(MarcoSPUtils.getMemberId(view.getContext()), taskId,true, "", page, orderByItem, sort, new DialogCallback<BQJResponse<MineTeamBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<MineTeamBean>> response) {
                if (view == null)return;
                if (response.body().getCode() == 0 && response.body().getStatus() == 200){
                    view.bindMineTeamDataToUI(response.body().getData().getFirstAgentCount(), response.body().getData().getFirstMemberCount(), response.body().getData().getSecondAgentCount(), response.body().getData().getSecondMemberCount());
                }
            }
        });
    }

}
