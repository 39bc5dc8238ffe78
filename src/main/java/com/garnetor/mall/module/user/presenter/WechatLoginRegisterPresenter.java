/*
 * Registers a new account for a WeChat user with phone, SMS code, openId, nickname and invite
 * code, then signs the user in locally. A successful registration runs login before the view is
 * told. login writes the session into SharedPreferencesHelper, records the login time, sets the
 * push alias, and closes every activity except the main page. getRadomInviteCode fills the
 * inviteCode field separately from the invite code passed to wechatLoginRegister.
 */
package com.garnetor.mall.module.user.presenter;

import cn.jpush.android.api.JPushInterface;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.WechatLoginRegisterView;
import com.garnetor.mall.module.user.entity.LoginBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.old.MyUtils.SharedPreferencesHelper;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.MarcoSPUtils;

import java.util.Date;

public class WechatLoginRegisterPresenter extends KBasePresenter<WechatLoginRegisterView> {


    /**
     * Set only by getRadomInviteCode or setInviteCode; wechatLoginRegister does not read it.
     */
    private String inviteCode;

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public WechatLoginRegisterPresenter(WechatLoginRegisterView view) {
        super(view);
    }

    @Override
    protected void init() {
    }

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
     * 登录成功事件
     */
    private void login(LoginBean loginBean) {
        // Returns without saving anything when the bean, its user or its jwt is missing. The
        // caller still tells the view afterwards.
        if (loginBean == null || EmptyUtils.isEmpty(loginBean.getUser()) ||
                EmptyUtils.isEmpty(loginBean.getJwt()))
            return;
        SharedPreferencesHelper.getInstance(view.getContext()).put("id", loginBean.getUser().getId());
        SharedPreferencesHelper.getInstance(view.getContext()).put("phone", loginBean.getUser().getUserName());
        SharedPreferencesHelper.getInstance(view.getContext()).put("token", loginBean.getJwt().getAccess_token());
        SharedPreferencesHelper.getInstance(view.getContext()).put("token_type", loginBean.getJwt().getToken_type());
        // The login time is stored from the current epoch milliseconds. It is then read back
        // through getLoginTime to serve as the push alias sequence.
        MarcoSPUtils.setLoginTime(view.getContext(), new Date().getTime());
        int time = MarcoSPUtils.getLoginTime(view.getContext());
        // Hyphens in the user id become underscores, so "u-1-2" gives "u_1_2".
        JPushInterface.setAlias(view.getContext(),time,loginBean.getUser().getId().replaceAll("-","_"));//设置极光别名alias
        // Runs after every write, so the other activities close only once the session is stored.
        ActivityStackManager.getAppInstance().finishAllActivityExcludeMainPage();

    }

    /**
     * 微信登陆，用户注册
     */
    public void wechatLoginRegister(String phone, String authcode, String openId, String nickName, String inviteCode) {
        ModuleUserApi.wechatLoginRegister(phone, authcode, openId, nickName,inviteCode, new DialogCallback<BQJResponse<LoginBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<LoginBean>> response) {
                if (view == null)
                    return;
                // The server message is toasted for every response, success or failure. Only code
                // 0 goes on to login and wechatLoginRegisterSuccess.
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {//注册成功
                    login(response.body().getData());
                    view.wechatLoginRegisterSuccess();
                }
            }
        });
    }




}
