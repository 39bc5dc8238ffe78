/*
 * Fetches one page of the member's agent modification applications and hands the rows to
 * ApplyModifyAgentListView. The member id comes from MarcoSPUtils, and the result is delivered
 * only while the view is still attached.
 */
package com.garnetor.mall.module.user.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.ApplyModifyAgentListView;
import com.garnetor.mall.module.user.entity.ApplyAgentBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

public class ApplyModifyAgentListPreserter extends KBasePresenter<ApplyModifyAgentListView> {
    public ApplyModifyAgentListPreserter(ApplyModifyAgentListView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * On code 0 only getRows() of the returned ApplyAgentBean reaches the view, not the wrapper
     * bean itself. Otherwise the server message is toasted. page is sent exactly as given.
     */
    public void getApplyModifyAgentList(int page) {
        ModuleUserApi.applyModifyAgent(MarcoSPUtils.getMemberId(view.getContext()), page, new JsonCallback<BQJResponse<ApplyAgentBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<ApplyAgentBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.bindApplyModifyAgentListDataToUI(response.body().getData().getRows());
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }
}
