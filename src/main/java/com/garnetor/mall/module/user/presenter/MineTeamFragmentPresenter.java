/*
 * Loads one page of the user's team list, filtered by task and agent flag and sorted by the given
 * field and direction, and passes its rows to the view.
 */
package com.garnetor.mall.module.user.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.MineTeamFragmentView;
import com.garnetor.mall.module.user.entity.MineTeamBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

public class MineTeamFragmentPresenter extends KBasePresenter<MineTeamFragmentView> {

    public MineTeamFragmentPresenter(MineTeamFragmentView view) {
        super(view);
    }

    @Override
    protected void init() {

    }



    public void getMineTeamData(int taskId, boolean agentFlag, int page, String orderByItem, String sort) {
        ModuleUserApi.getMineTeamCount(MarcoSPUtils.getMemberId(view.getContext()), taskId, agentFlag, "", page, orderByItem, sort, new JsonCallback<BQJResponse<MineTeamBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<MineTeamBean>> response) {
                // Skips the reply if the view has been released meanwhile.
                if (view == null)return;
                // Rows are bound only when the code is 0 and the status is 200; any other reply
                // leaves the view untouched.
                if (response.body().getCode() == 0 && response.body().getStatus() == 200){
                    view.bindTeamDataToUI(response.body().getData().getRows());
                }
            }
        });
    }

}
