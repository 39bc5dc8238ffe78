/*
 * Loads one page of the current member's invite records for the invite-list screen. On response
 * code 0 only the rows of the returned data reach the view. Any other code, or a view that is
 * already gone, produces no update.
 */
package com.garnetor.mall.module.user.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.InviteListView;
import com.garnetor.mall.module.user.entity.InviteListBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

/**
 * 邀请列表
 */
public class InviteListPresenter extends KBasePresenter<InviteListView> {

    public InviteListPresenter(InviteListView view) {
        super(view);
    }

    @Override
    protected void init() {

    }


    /**
     * The page number is passed through as given, so the caller keeps track of which page comes
     * next.
     */
    public void getInviteList(int page) {
        ModuleUserApi.getInviteList(MarcoSPUtils.getMemberId(view.getContext()), page, new JsonCallback<BQJResponse<InviteListBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<InviteListBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.binInviteListDataToUI(response.body().getData().getRows());
                }
            }
        });
    }
}
