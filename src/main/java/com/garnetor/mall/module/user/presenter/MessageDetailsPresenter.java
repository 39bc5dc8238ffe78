/*
 * Loads and clears one type of message for the current member on the message-details screen. Both
 * requests use a DialogCallback bound to the view's context and read the member id when the
 * request is made. The view is notified only when it still exists and the response code is 0.
 */
package com.garnetor.mall.module.user.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.MessageDetailsView;
import com.garnetor.mall.module.user.entity.MessageDetailsBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

/**
 * 消息详情
 */
public class MessageDetailsPresenter extends KBasePresenter<MessageDetailsView> {

    public MessageDetailsPresenter(MessageDetailsView view) {
        super(view);
    }

    @Override
    protected void init() {

    }


    /**
     * msgType and page are forwarded unchanged, and the whole data object goes to the view, so
     * paging and appending are left to the view.
     */
    public void getMsgDetailsByMsgType(String msgType, int page) {
        ModuleUserApi.getMessageDetailsByMsgType(MarcoSPUtils.getMemberId(view.getContext()),
                msgType, page, new DialogCallback<BQJResponse<MessageDetailsBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<MessageDetailsBean>> response) {
                        if (view == null) {
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            view.bindMessageDetailsDataToUI(response.body().getData());
                        }
                    }
                });
    }

    /**
     * Clears all messages of the given type for the member. On code 0 the view receives only a
     * success signal with no data, so it must update its own list.
     */
    public void clearMsgByType(String msgType) {
        ModuleUserApi.clearMsgByType(MarcoSPUtils.getMemberId(view.getContext()),
                msgType, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        if (view == null) {
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            view.clearMessageSuccess();
                        }
                    }
                });
    }
}
