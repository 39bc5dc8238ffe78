/*
 * Offers three ways to log in: one-tap phone-number login through JVerification, and QQ or WeChat
 * authorization through ShareSDK. Each path ends in a server login call whose response is handled
 * the same way. Code 0 saves the login data, sets the push alias from the saved login time and
 * member id, calls finishAllActivityExcludeMainPage and tells the view. Code 20004 sends the user
 * to a bind or register page instead. The one-tap path first configures the authorization page,
 * then starts authorization and passes the returned token to oneKeyLogin.
 */
package com.garnetor.mall.module.user.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.LoginTypeView;
import com.garnetor.mall.module.user.entity.LoginBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.DisplayUtils;
import com.garnetor.mall.utils.MarcoSPUtils;

import java.util.HashMap;

/**
 * 登陆类型
 */
public class LoginTypePresenter extends KBasePresenter<LoginTypeView> {


    public LoginTypePresenter(LoginTypeView view) {
        super(view);
    }

    @Override
    protected void init() {

    }


    public void startOneKeyLogin() {
        // This extra text view is added to the authorization page, full width, centered and 300 dp
        // below the top. Tapping it only dismisses that page and starts no login.
        TextView btn = new TextView(view.getContext());
        btn.setText("其他方式登录");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,DisplayUtils.dip2px(view.getContext(),300),0,0);
        btn.setGravity(Gravity.CENTER_HORIZONTAL);
        btn.setLayoutParams(params);
        // The UI config is set before loginAuth is called below, so the authorization page opens
        // with this look and the extra text view.
        JVerificationInterface.setCustomUIWithConfig(new JVerifyUIConfig.Builder().setStatusBarColorWithNav(true)
                .setNavColor(view.getContext().getResources().getColor(R.color.white))
                .setNavText("马哥精选一键登录")
                .setNavTextColor(view.getContext().getResources().getColor(R.color.color333333))                     //标题栏文字颜色
                .setNavReturnImgPath(String.valueOf(R.mipmap.ic_back))                                              //返回按钮图标
                .setNavReturnBtnHeight(30)
                .setNavReturnBtnWidth(20)
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoHidden(false)
                .setNumberColor(0xFF333333)                                                  //手机号码字体颜色
                .setLogBtnText("本机号码一键登录")                                                         //登录按钮文字
                .setLogBtnTextColor(0xFF333333)                                              //登录按钮文字颜色
                .setLogBtnImgPath("yuanjiaobtn1")                                                 //登录按钮图片
                .setPrivacyState(true)
                .setPrivacyOffsetY(30)
                .addCustomView(btn, true, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        JVerificationInterface.dismissLoginAuthActivity();
                    }
                })
                .build()
        );
        // Only result code 6000 continues; its content is passed as the token to oneKeyLogin.
        // Every other code ends the flow here with no message.
        JVerificationInterface.loginAuth(view.getContext(), new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                if (code == 6000) {
                    oneKeyLogin(content);
                }
            }
        });
    }

    /**
     * The listener is set before showUser(null) at the end starts authorization, because results
     * arrive only through onComplete, onError and onCancel.
     */
    public void qqLogin() {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.removeAccount(true);
        qq.SSOSetting(false);  //设置false表示使用SSO授权方式登录，设置true表示使用安全连接登录方式
        qq.setPlatformActionListener(new PlatformActionListener() { //登录的监听
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (platform == null) {
                    return;
                }
                // The platform user id is the identity sent to the server. The nickname is used
                // only for the bind page when the code is 20004.
                String Name = platform.getDb().getUserId();
                String nickName = platform.getDb().getUserName();
                // The push registration id and the QQ user id go to the server in the login
                // request.
                ModuleUserApi.qqLogin(JPushInterface.getRegistrationID(view.getContext()), Name, new JsonCallback<BQJResponse<LoginBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<LoginBean>> response) {
                        if (view == null) {
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            // Unlike the password login, the server message is shown here only on
                            // code 0; other codes fall through to the branches below.
                            ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                            MarcoSPUtils.saveLoginUserData(view.getContext(), response.body().getData());
                            JPushInterface.setAlias(view.getContext(),MarcoSPUtils.getLoginTime(view.getContext()),MarcoSPUtils.getMemberId(view.getContext()).replaceAll("-","_"));
                            ActivityStackManager.getAppInstance().finishAllActivityExcludeMainPage();
                            view.loginSuccess();
                        } else if (response.body().getCode() == 20004) {
                            ToastUtils.showShortToast(view.getContext(), "请进行授权绑定");
                            view.jumpBindPhone(Name, nickName, false);
                        } else {
                            ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                        }
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // The error toast needs both the view and its context to still exist. A cancel is
                // ignored entirely.
                if (view != null && view.getContext() != null) {
                    ToastUtils.showShortToast(view.getContext(), "QQ登录异常");
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        qq.showUser(null);
    }

    public void wxLogin() {
        Platform pWechat = ShareSDK.getPlatform(Wechat.NAME);
        pWechat.removeAccount(true);
        pWechat.SSOSetting(false);  //设置false表示使用SSO授权方式登录，设置true表示使用安全连接登录方式
        pWechat.setPlatformActionListener(new PlatformActionListener() { //登录的监听
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (platform == null) {
                    return;
                }
                // These values are read by key from the platform's stored data. The login request
                // is sent only when both openid and unionid are non-empty; otherwise the
                // authorization ends without a message.
                String openid = platform.getDb().get("openid");
                String unionid = platform.getDb().get("unionid");
                String nikeName = platform.getDb().get("nickname");
                if (!TextUtils.isEmpty(openid) && !TextUtils.isEmpty(unionid)) {
                    ModuleUserApi.wechatLogin(JPushInterface.getRegistrationID(view.getContext()), unionid, openid, new JsonCallback<BQJResponse<LoginBean>>() {
                        @Override
                        public void onSuccess(Response<BQJResponse<LoginBean>> response) {
                            if (view == null) {
                                return;
                            }
                            if (response.body().getCode() == 0) {
                                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                                MarcoSPUtils.saveLoginUserData(view.getContext(), response.body().getData());
                                JPushInterface.setAlias(view.getContext(),MarcoSPUtils.getLoginTime(view.getContext()),MarcoSPUtils.getMemberId(view.getContext()).replaceAll("-","_"));
                                ActivityStackManager.getAppInstance().finishAllActivityExcludeMainPage();
                                view.loginSuccess();
                            } else if (response.body().getCode() == 20004) {    //没有绑定手机号
                                ToastUtils.showShortToast(view.getContext(), "请进行授权绑定");
                                // The bind page gets the unionid, not the openid, together with
                                // true to mark the WeChat path.
                                view.jumpBindPhone(unionid,nikeName, true);
                            } else {
                                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Only the view is checked here, not its context as in the QQ error branch.
                if (view != null) {
                    ToastUtils.showShortToast(view.getContext(), "微信登录异常");
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        pWechat.showUser(null);
    }

    /**
     * Exchanges the one-tap token for a login on the server; the DialogCallback is bound to the
     * view's context. Code 20004 forwards the server's message to the register page, and any other
     * non-zero code shows nothing.
     */
    private void oneKeyLogin(String token) {
        ModuleUserApi.oneKeyLogin(JPushInterface.getRegistrationID(view.getContext()), token, new DialogCallback<BQJResponse<LoginBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<LoginBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                    MarcoSPUtils.saveLoginUserData(view.getContext(), response.body().getData());
                    JPushInterface.setAlias(view.getContext(),MarcoSPUtils.getLoginTime(view.getContext()),MarcoSPUtils.getMemberId(view.getContext()).replaceAll("-","_"));
                    ActivityStackManager.getAppInstance().finishAllActivityExcludeMainPage();
                    view.loginSuccess();
                } else if (response.body().getCode() == 20004) {
                    ToastUtils.showShortToast(view.getContext(), "请先进行授权绑定");
                    // The value passed on is the server's message text, not a fixed string, so the
                    // register page depends on what the server puts there.
                    view.jumpOneKeyLoginRegister(response.body().getMessage());
                }
            }
        });
    }

}
