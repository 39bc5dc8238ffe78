/*
 * Lets the user choose how to log in. On the fast-login tab the choices are QQ, WeChat and one-key
 * phone login; on the account tab they are rows that open LoginActivity and RegisterActivity. The
 * two header texts act as tabs: a tap on one repaints both shapes and text colours, shows its own
 * panel and hides the other. QQ and WeChat first request storage permissions through
 * MPermissionUtils and call the presenter only when they are granted. One-key login checks that
 * JVerificationInterface supports verification, fetches a token and then calls the presenter. The
 * presenter answers through loginSuccess, jumpOneKeyLoginRegister or jumpBindPhone.
 */
package com.garnetor.mall.module.user.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.luliang.shapeutils.DevShapeUtils;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.main.activity.MainPageActivity;
import com.garnetor.mall.module.user.contact.LoginTypeView;
import com.garnetor.mall.module.user.presenter.LoginTypePresenter;
import com.garnetor.mall.old.MyUtils.MPermissionUtils;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.DeviceUtils;

public class LoginTypeActivity extends KBaseActivity<LoginTypePresenter> implements LoginTypeView {

    /**
     * These view fields are filled by LoginTypeActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.tv_fast_login)
    TextView tvFastLogin;
    @BindView(R.id.tv_account_login_or_register)
    TextView tvAccountLoginOrRegister;
    @BindView(R.id.ll_wechat_login)
    LinearLayout llWechatLogin;
    @BindView(R.id.ll_one_key_login)
    LinearLayout llOneKeyLogin;
    @BindView(R.id.ll_fast_login)
    LinearLayout llFastLogin;
    @BindView(R.id.ll_user_login)
    LinearLayout llUserLogin;
    @BindView(R.id.ll_phone_register)
    LinearLayout llPhoneRegister;
    @BindView(R.id.ll_account_login)
    LinearLayout llAccountLogin;
    @BindView(R.id.img_qq_login)
    ImageView imgQQLogin;

    /**
     * Starts this screen from the given context with no extras.
     */
    public static void jumpLoginTypeActivity(Context context) {
        context.startActivity(new Intent(context, LoginTypeActivity.class));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Hides the QQ icon and the WeChat row when DeviceUtils reports the matching client
        // unavailable, so those taps never reach the presenter.
        if (DeviceUtils.isQQClientAvailable(LoginTypeActivity.this) == false){
            imgQQLogin.setVisibility(View.GONE);
        }
        if (DeviceUtils.isWeixinAvilible(LoginTypeActivity.this) == false) {
            llWechatLogin.setVisibility(View.GONE);
        }

        // Paints the tab shapes for the fast-login tab being selected: colormain fill with a
        // rounded top-left corner, and a white account tab with a rounded top-right corner. Text
        // colours and panel visibility are left to the layout.
        DevShapeUtils.shape(0).solid(R.color.colormain).tlRadius(10).into(tvFastLogin);
        DevShapeUtils.shape(0).solid(R.color.white).trRadius(10).into(tvAccountLoginOrRegister);
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    /**
     * After the default back handling, opens the main page at index 0 and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MainPageActivity.jumpMainPageActivity(this, 0);
        finish();
    }

    /**
     * 登录成功
     */
    @Override
    public void loginSuccess() {
        // Same success path as LoginActivity: opens the main page at index 0, then calls
        // finishAllActivityExcludeMainPage.
        MainPageActivity.jumpMainPageActivity(this, 0);
        ActivityStackManager.getAppInstance().finishAllActivityExcludeMainPage();
    }

    @Override
    public void jumpOneKeyLoginRegister(String phone) {
        // Passes the phone together with the fixed mode string "one_key_login" to
        // VerificationPhoneActivity.
        VerificationPhoneActivity.jumpVerificationPhoneActivity(this, phone, "one_key_login");
    }

    @Override
    public void jumpBindPhone(String type, String uid, boolean isQQ) {
        // The same type value goes into the second argument for QQ and into the third otherwise,
        // with an empty string in the other slot and uid always last. Example: jumpBindPhone("x",
        // "u1", true) calls the bind screen with ("x", "", "u1").
        if (isQQ) {
            WechatLoginBindPhoneActivity.jumpWechatLoginBindPhoneActivity(this, type, "", uid);
        } else {
            WechatLoginBindPhoneActivity.jumpWechatLoginBindPhoneActivity(this, "",type, uid);
        }
    }

    @Override
    public LoginTypePresenter initPresenter() {
        return new LoginTypePresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login_type;
    }

    @OnClick({R.id.ll_user_login, R.id.ll_phone_register, R.id.img_qq_login, R.id.ll_wechat_login, R.id.ll_one_key_login, R.id.tv_account_login_or_register, R.id.tv_fast_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_qq_login:
                // Requests both storage permissions with request code 1 before the QQ login. A
                // denial does nothing, so the tap then has no visible effect.
                MPermissionUtils.requestPermissionsResult(this, 1,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new MPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                presenter.qqLogin();
                            }

                            @Override
                            public void onPermissionDenied() {
                            }
                        });
                break;

            case R.id.ll_wechat_login:
                // Same permission flow as QQ, ending in presenter.wxLogin.
                MPermissionUtils.requestPermissionsResult(this, 1,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new MPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                presenter.wxLogin();
                            }

                            @Override
                            public void onPermissionDenied() {
                            }
                        });
                break;

            case R.id.ll_one_key_login:
                // If JVerificationInterface reports that verification is not possible, shows a
                // toast and stops without requesting a token.
                if (JVerificationInterface.checkVerifyEnable(LoginTypeActivity.this) == false) {
                    ToastUtils.showShortToast(LoginTypeActivity.this, "当前网络环境不支持认证");
                    return;
                }

                // Only result code 2000 continues to presenter.startOneKeyLogin; any other code is
                // ignored, along with its message and JSON. The callback's values are not passed
                // to the presenter.
                JVerificationInterface.getToken(LoginTypeActivity.this, (i, s, jsonObject) -> {
                    if (i == 2000){
                        presenter.startOneKeyLogin();
                    }
                });
                break;

            case R.id.tv_fast_login:
                // Selects the fast-login tab: colormain fill and white text for it, white fill and
                // colormain text for the account tab, and the fast-login panel shown while the
                // account panel is hidden. The next case is its mirror image.
                DevShapeUtils.shape(0).solid(R.color.colormain).tlRadius(10).into(tvFastLogin);
                DevShapeUtils.shape(0).solid(R.color.white).trRadius(10).into(tvAccountLoginOrRegister);
                tvFastLogin.setTextColor(getResources().getColor(R.color.white));
                tvAccountLoginOrRegister.setTextColor(getContext().getResources().getColor(R.color.colormain));
                llFastLogin.setVisibility(View.VISIBLE);
                llAccountLogin.setVisibility(View.GONE);
                break;

            case R.id.tv_account_login_or_register:
                DevShapeUtils.shape(0).solid(R.color.white).tlRadius(10).into(tvFastLogin);
                DevShapeUtils.shape(0).solid(R.color.colormain).trRadius(10).into(tvAccountLoginOrRegister);
                tvFastLogin.setTextColor(getResources().getColor(R.color.colormain));
                tvAccountLoginOrRegister.setTextColor(getContext().getResources().getColor(R.color.white));
                llFastLogin.setVisibility(View.GONE);
                llAccountLogin.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_user_login:
                // The account-panel rows open the password login and registration screens without
                // finishing this one.
                LoginActivity.jumpLoginActivity(LoginTypeActivity.this);
                break;

            case R.id.ll_phone_register:
                RegisterActivity.jumpRegisterActivity(LoginTypeActivity.this);
                break;
        }
    }

}
