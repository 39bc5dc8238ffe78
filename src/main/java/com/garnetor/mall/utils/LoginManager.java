/*
 * Offers two ways into login: open the login-type screen, or run one-key login. One-key login
 * first asks the verification SDK for a token. On the expected result code it sends that token,
 * along with the push registration ID, to the user API. The server's reply then either stores the
 * session or sends the user to phone verification.
 */
package com.garnetor.mall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.activity.LoginTypeActivity;
import com.garnetor.mall.module.user.activity.VerificationPhoneActivity;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.entity.LoginBean;
import com.garnetor.mall.net.DialogCallback;
import com.lzy.okgo.model.Response;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;

/**
 * 登录入口：跳登录方式页，或直接走一键登录
 */
public class LoginManager {

    public static void jumpLoginPage(Context context) {
        Intent intent = new Intent(context, LoginTypeActivity.class);
        // Starting an activity from a non-Activity context, such as the application context, needs
        // a new task. Without this flag the start would throw.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 一键登录：认证成功(6000)后用token登录；未注册(20004)则去验证手机号注册
     */
    public static void oneKeyLogin(Activity activity) {
        // Checks availability before calling loginAuth. In an unsupported environment the user
        // only sees a toast, and no auth attempt is made.
        if (!JVerificationInterface.checkVerifyEnable(activity)) {
            ToastUtils.showShortToast(activity, "当前网络环境不支持认证");
            return;
        }
        JVerificationInterface.loginAuth(activity, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                // Any other result code ends the flow silently. There is no toast and no fallback
                // screen.
                if (code != 6000) {
                    return;
                }
                ModuleUserApi.oneKeyLogin(JPushInterface.getRegistrationID(activity), content, new DialogCallback<BQJResponse<LoginBean>>(activity) {
                    @Override
                    public void onSuccess(Response<BQJResponse<LoginBean>> response) {
                        // Order matters here. The login data must be saved first because the alias
                        // call reads the login time and member ID back from storage. The stored
                        // login time is passed as setAlias's sequence argument, and hyphens in the
                        // member ID become underscores.
                        if (response.body().getCode() == 0) {
                            ToastUtils.showShortToast(activity, response.body().getMessage());
                            MarcoSPUtils.saveLoginUserData(activity, response.body().getData());
                            JPushInterface.setAlias(activity, MarcoSPUtils.getLoginTime(activity), MarcoSPUtils.getMemberId(activity).replaceAll("-", "_"));
                        } else if (response.body().getCode() == 20004) {
                            ToastUtils.showShortToast(activity, "请先进行授权绑定");
                            // The server message is forwarded as the verification screen's first
                            // argument, tagged with the "one_key_login" source. Other response
                            // codes are left to the callback's default handling.
                            VerificationPhoneActivity.jumpVerificationPhoneActivity(activity, response.body().getMessage(), "one_key_login");
                        }
                    }
                });
            }
        });
    }
}
