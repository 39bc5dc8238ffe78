/*
 * Submits an agent change for another member, with a reason and a pass or reject flag, then
 * reports success to the view or shows the server message.
 */
package com.garnetor.mall.module.user.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.ModifyAgentView;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

public class ModifyAgentPresenter extends KBasePresenter<ModifyAgentView> {

    public ModifyAgentPresenter(ModifyAgentView view) {
        super(view);
    }

    @Override
    protected void init() {

    }


    public void modifyAgent( String memberId, String reason, boolean passFlag) {
        // Two ids go out: the logged-in member's id from stored preferences first, then the target
        // memberId given by the caller.
        ModuleUserApi.modifyAgent(MarcoSPUtils.getMemberId(view.getContext()), memberId, reason, passFlag, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null)return;
                if (response.body().getCode() == 0){
                    view.modifyAgentSuccess();
                }else {
                    // A failure only shows the server message; modifyAgentSuccess is not called.
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }
}
