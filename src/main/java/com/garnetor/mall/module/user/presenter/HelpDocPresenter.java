/*
 * Loads the whole help document list in one request and passes it to HelpDocView. It uses
 * DialogCallback and returns early if the view has been detached. On a non-zero code it does
 * nothing and shows no toast.
 */
package com.garnetor.mall.module.user.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.HelpDocView;
import com.garnetor.mall.module.user.entity.HelpDocBean;
import com.garnetor.mall.net.DialogCallback;

import java.util.List;

public class HelpDocPresenter extends KBasePresenter<HelpDocView> {
    public HelpDocPresenter(HelpDocView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 获取帮助文档列表
     */
    public void getHelpDoc() {
        ModuleUserApi.getHelpDoc(new DialogCallback<BQJResponse<List<HelpDocBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<HelpDocBean>>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.bindHelpDocDataToUI(response.body().getData());
                }
            }
        });
    }
}
