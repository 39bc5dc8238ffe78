/*
 * Fetches the signed-in member's system message categories and reports message reads back to the
 * server, passing results to a MessageView. Each request is keyed by the member id from
 * MarcoSPUtils. The result comes back in a JsonCallback built on the view's context, and the
 * callbacks stop early once the view is null.
 */
package com.garnetor.mall.module.user.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.MessageView;
import com.garnetor.mall.module.user.entity.MessageTypeBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

import java.util.List;

public class MessagePresenter extends KBasePresenter<MessageView> {
    public MessagePresenter(MessageView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * Binds data only when the HTTP-level status is 200 and the business code is 0. Any other
     * response is dropped with no feedback in the UI.
     */
    public void getMessageInfo(){
        ModuleUserApi.getSystemMessage(MarcoSPUtils.getMemberId(view.getContext()),
                new JsonCallback<BQJResponse<List<MessageTypeBean>>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<List<MessageTypeBean>>> response) {
                        if(response.body().getStatus() == 200 && response.body().getCode() == 0)//获取消息信息且返回成功
                        {
                            if(view == null)
                                return;
                            //调用View接口,绑定数据到UI
                            view.bindMessageTypeDataToUI(response.body().getData());
                        }
                    }
                });
    }


    /**
     * The view hears back only when the call succeeds with code 0 and messageType is the empty
     * string; then allReadSuccess is called. A call that names a type gets no view callback,
     * whatever the result.
     */
    public void messageRead(String messageType){
        ModuleUserApi.messageRead(MarcoSPUtils.getMemberId(view.getContext()),messageType,
                new JsonCallback<BQJResponse<Object>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        if(view == null)
                            return;
                        if(response.body().getCode() == 0 && "".equals(messageType)) {
                            view.allReadSuccess();
                        }
                    }
                });
    }

}
