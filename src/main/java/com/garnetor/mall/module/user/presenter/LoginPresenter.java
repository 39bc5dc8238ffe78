/*
 * Handles phone-and-password login. It checks the input locally, sends it together with extra to
 * the login API, and on success stores the login data, sets the push alias, finishes the other
 * pages and tells the view.
 */
package com.garnetor.mall.module.user.presenter;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.LoginView;
import com.garnetor.mall.module.user.entity.LoginBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.MarcoSPUtils;

/**
 * 登陆
 */
public class LoginPresenter extends KBasePresenter<LoginView> {

    public LoginPresenter(LoginView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void login(String phone, String password, String extra) {
        // Only emptiness and a length of exactly 11 are checked. A null, empty or shorter value
        // such as "138" stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShortToast(view.getContext(), "请输入11位手机号码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast(view.getContext(), "请输入登录密码");
            return;
        }
        ModuleUserApi.login(phone, password, extra, new DialogCallback<BQJResponse<LoginBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<LoginBean>> response) {
                if (view == null) {
                    return;
                }
                // The server message is shown for every response code, before success is checked.
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {
                    // The login data must be saved first, because the alias call reads the login
                    // time and member id back from MarcoSPUtils. Hyphens in the member id become
                    // underscores, e.g. "a-b-c" gives "a_b_c".
                    MarcoSPUtils.saveLoginUserData(view.getContext(), response.body().getData());
                    JPushInterface.setAlias(view.getContext(),MarcoSPUtils.getLoginTime(view.getContext()),MarcoSPUtils.getMemberId(view.getContext()).replaceAll("-","_"));
                    ActivityStackManager.getAppInstance().finishAllActivityExcludeMainPage();
                    view.loginSuccess();
                }
            }
        });
    }
}
