/*
 * Completes a WeChat sign-in by binding a phone number to the WeChat openId and unionId, and sends
 * the SMS code that the binding needs. Both requests use a DialogCallback on the view's context
 * and return early once the view is null.
 */
package com.garnetor.mall.module.user.presenter;

import cn.jpush.android.api.JPushInterface;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.WechatLoginView;
import com.garnetor.mall.module.user.entity.LoginBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

public class WeChatLoginPresenter extends KBasePresenter<WechatLoginView> {
    public WeChatLoginPresenter(WechatLoginView view) {
        super(view);
    }
    @Override
    protected void init() {
    }

    /**
     * 微信登录绑定手机号
     */
    public void wechatLoginBindPhone(String phone, String authcode, String openId ,String unionId ) {
            // Code 0 saves the login data, sets the push alias, and then tells the view. Code
            // 20004 hands the entered phone and code back through wechatLoginFaild. Any other code
            // does nothing.
            ModuleUserApi.bindPhone(phone, authcode,openId ,unionId, new DialogCallback<BQJResponse<LoginBean>>(view.getContext()) {
                @Override
                public void onSuccess(Response<BQJResponse<LoginBean>> response) {
                    if (view == null)
                        return;
                    if (response.body().getCode() == 0) {//登录成功
                        MarcoSPUtils.saveLoginUserData(view.getContext(), response.body().getData());
                        // The alias uses values read after saveLoginUserData has run. The login
                        // time is the sequence, and the member id has every hyphen turned into an
                        // underscore, so "a1-b2" becomes "a1_b2".
                        JPushInterface.setAlias(view.getContext(),MarcoSPUtils.getLoginTime(view.getContext()),MarcoSPUtils.getMemberId(view.getContext()).replaceAll("-","_"));
                        view.wechatLoginSuccess();
                    }else if (response.body().getCode() == 20004){
                        view.wechatLoginFaild(phone,authcode);
                    }
                }
            });

    }




    /**
     * 获取验证码
     */
    public void getAuthCode(String userName) {
        // Unlike RegisterPresenter.getAuthCode, this sends the phone number with no length check.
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
