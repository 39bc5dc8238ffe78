/*
 * Drives the phone registration screen: it fetches a random invite code, requests an SMS code,
 * verifies that code, and can open the V5 customer-service chat. Input is checked locally before
 * any request; when input is rejected, a short toast is shown and nothing is sent. Network results
 * come back through JsonCallback or DialogCallback. On code 0 the presenter calls the matching
 * RegisterView method; otherwise it toasts the server message. The invite code fetched by
 * getRadomInviteCode is kept in a field read through getInviteCode, separate from the inviteCode
 * argument that checkAuthCode passes on.
 */
package com.garnetor.mall.module.user.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.RegisterView;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.V5ClientConfig;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.ClientChatActivity;
import com.v5kf.client.ui.callback.OnChatActivityListener;

public class RegisterPresenter extends KBasePresenter<RegisterView> {

    /**
     * Holds the invite code from the last successful getRadomInviteCode call. It stays null until
     * such a call succeeds or setInviteCode is called.
     */
    private String inviteCode;

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public RegisterPresenter(RegisterView view) {
        super(view);
    }

    @Override
    protected void init() {

    }


    /**
     * A success stores the data through setInviteCode. A non-zero code keeps the previous value,
     * and the view is never called either way.
     */
    public void getRadomInviteCode(String userName) {
            ModuleUserApi.getRegisterInviteCode(userName, new JsonCallback<BQJResponse<String>>() {
                @Override
                public void onSuccess(Response<BQJResponse<String>> response) {
                    if (view == null)
                        return;
                    if (response.body().getCode() == 0) {
                        setInviteCode(response.body().getData());
                    }
                }
            });

    }

    /**
     * A null or empty authCode only toasts a prompt and sends nothing. On code 0 the view gets
     * authCode, userName and the inviteCode argument, not the stored field.
     */
    public void checkAuthCode(String userName , String authCode,String inviteCode) {

        if(TextUtils.isEmpty(authCode) ){
            ToastUtils.showShortToast(view.getContext(),"请输入验证码");
        }else{
            ModuleUserApi.checkAuthCode(userName, authCode, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
                @Override
                public void onSuccess(Response<BQJResponse<Object>> response) {
                    if (view == null)
                        return;
                    if (response.body().getCode() == 0) {
                        view.checkAuthCodeSuccess(authCode ,userName,inviteCode);
                    } else {
                        ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                    }
                }
            });
        }

    }



    /**
     * 获取验证码
     */
    public void getAuthCode(String userName) {
        // Only the length is checked: any 11-character string, such as "12345678901", is sent,
        // while 10 or 12 characters toast a prompt instead.
        if (userName.length() !=11) {
            ToastUtils.showShortToast(view.getContext(),"请输入11位手机号码");
        } else {
            ModuleUserApi.getAuthCode(userName, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
                @Override
                public void onSuccess(Response<BQJResponse<Object>> response) {
                    if (view == null)
                        return;
                    if (response.body().getCode() == 0) {
                        ToastUtils.showShortToast(view.getContext(), "验证码发送成功");
                        view.sendAuthCodeSuccess();
                    } else {
                        ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                    }
                }
            });
        }
    }



    /**
     * V5Kf 客服
     */

    public void linkedService() {
        // The V5 config is set before the chat activity starts below. USE_HTTPS and SOCKET_TIMEOUT
        // are static fields, so they apply across the process. The timeout is 20 * 1000 = 20000
        // ms, and the heartbeat interval is 1000 * 30 = 30000 ms.
        V5ClientConfig v5ClientConfig = V5ClientConfig.getInstance(view.getContext());
        V5ClientConfig.USE_HTTPS = true;    // 设置是否使用https链接
        V5ClientConfig.SOCKET_TIMEOUT = 20 * 1000;    // Socket超时时间
        v5ClientConfig.setHeartBeatEnable(true);    // 设置是否使用心跳
        v5ClientConfig.setHeartBeatTime(1000 * 30); // 设置心跳间隔时间
        v5ClientConfig.setShowLog(true);  // 设置LIB是否打印log
        v5ClientConfig.setLogLevel(4);  // 设置LIB log级别
        v5ClientConfig.setGender(1);    // 设置用户性别
        /**
         * 进入聊天界面参数设置
         */
        Bundle bundle = new Bundle();
        bundle.putInt("numOfMessagesOnRefresh", 10);    //每次下拉刷新加载消息的条数；
        bundle.putInt("numOfMessagesOnOpen", 10);    //每次进入聊天界面加载历史消息的条数；
        bundle.putBoolean("enableVoice", true);    //是否启用录音
        bundle.putBoolean("showAvatar", true);   //是否在聊天界面显示头像
        // The bundle stores the enum's ordinal, so the value depends on the declaration order of
        // ClientOpenMode.
        bundle.putInt("clientOpenMode", V5ClientAgent.ClientOpenMode.clientOpenModeDefault.ordinal()); //设为客服聊天界面的默认模式
        V5ClientAgent.getInstance().startV5ChatActivityWithBundle(view.getContext(), bundle);
        // The listener is registered after the chat activity is launched. Only
        // onChatActivityConnect does anything; the other callbacks are empty.
        V5ClientAgent.getInstance().setChatActivityListener(new OnChatActivityListener() {
            @Override
            public void onChatActivityCreate(ClientChatActivity chatActivity) {

            }

            @Override
            public void onChatActivityStart(ClientChatActivity chatActivity) {

            }

            @Override
            public void onChatActivityStop(ClientChatActivity chatActivity) {

            }

            @Override
            public void onChatActivityDestroy(ClientChatActivity chatActivity) {

            }

            @Override
            public void onChatActivityReceiveMessage(ClientChatActivity chatActivity, V5Message message) {

            }

            @Override
            public void onChatActivityServingStatusChange(ClientChatActivity chatActivity, V5ClientAgent.ClientServingStatus currentStatus) {

            }

            @Override
            public void onChatActivityConnect(ClientChatActivity chatActivity) {
                // On each connect, the site info is refreshed first, and then the session is
                // transferred to human service with the fixed arguments shown.
                V5ClientAgent.getInstance().updateSiteInfo();
                V5ClientAgent.getInstance().transferHumanService(102370, 0);
            }
        });
    }


}
