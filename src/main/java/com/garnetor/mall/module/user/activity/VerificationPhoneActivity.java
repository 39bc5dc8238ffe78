/*
 * Checks the user's phone number by SMS code, then routes on the "type" extra given at launch. The
 * phone field is filled from the "phone" extra and locked, and get-code always sends to that
 * number. For change_phone, next sends the new number and the code through a separate
 * ChangePhonePresenter and ends the login state on success. For the other types it checks the code
 * with VerificationPresenter, and checkAuthCodeSuccess opens the next screen for that type with
 * the returned token.
 */
package com.garnetor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.garnetor.mall.MarcoMethodChannel;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.user.contact.ChangePhoneView;
import com.garnetor.mall.module.user.contact.VerificationView;
import com.garnetor.mall.module.user.presenter.ChangePhonePresenter;
import com.garnetor.mall.module.user.presenter.VerificationPresenter;
import com.garnetor.mall.old.MyUtils.SharedPreferencesHelper;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.CountDownTimeUtils;
import com.garnetor.mall.utils.LoginManager;
import com.garnetor.mall.utils.MarcoSPUtils;

/**
 * 短信验证手机号，验证通过后按 type 进入下一步：
 * modify_pwd 修改登录密码，reset_pay_password 重置支付密码，one_key_login 一键登录未注册的手机号去设置密码；
 * change_phone 时本页填新手机号，验证码随新号码提交
 */
public class VerificationPhoneActivity extends KBaseActivity<VerificationPresenter> implements VerificationView, ChangePhoneView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_get_auth_code)
    TextView tvGetAuthCode;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;

    private CountDownTimeUtils mCountDownTimerUtils;

    /**
     * Both extras are read back on each use through getPhone and getType rather than stored in
     * fields.
     */
    public static void jumpVerificationPhoneActivity(Activity activity, String phone, String type) {
        Intent intent = new Intent(activity, VerificationPhoneActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    private String getPhone() {
        return getIntent().getStringExtra("phone");
    }

    private String getType() {
        return getIntent().getStringExtra("type");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_verify_phone;
    }

    @Override
    protected void initView() {
        initToolBar(true, "验证手机号");
        etPhone.setText(getPhone());
        // The number comes from the caller and cannot be edited here.
        etPhone.setEnabled(false);
        if ("change_phone".equals(getType())) {
            etNewPhone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        if ("one_key_login".equals(getType())) {
            // Fetched at start so the presenter can hold the invite code by the time the code
            // check succeeds and password setup needs it.
            presenter.getRadomInviteCode(getPhone());
        }
    }

    @Override
    public VerificationPresenter initPresenter() {
        return new VerificationPresenter(this);
    }

    @OnClick({R.id.tv_get_auth_code, R.id.btn_next})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_get_auth_code) {
            presenter.getAuthCode(getPhone());
        } else if ("change_phone".equals(getType())) {
            // A new ChangePhonePresenter is built on each tap with this activity as its view, so
            // its result arrives in changePhoneSuccess; the code goes with the new number, and
            // VerificationPresenter does not check it first.
            new ChangePhonePresenter(this).changePhone(etNewPhone.getText().toString(), etAuthCode.getText().toString());
        } else {
            presenter.checkAuthCode(getPhone(), etAuthCode.getText().toString());
        }
    }

    /**
     * The next screens close this one once their change has gone through.
     */
    @Override
    public void checkAuthCodeSuccess(String resetPwdToken) {
        // A type that matches none of the three branches opens nothing.
        if ("modify_pwd".equals(getType())) {
            ModifyPasswordActivity.jumpModifyPasswordActivity(this, resetPwdToken);
        } else if ("reset_pay_password".equals(getType())) {
            ModifyPayPasswordActivity.jumpModifyPayPasswordActivity(this, getPhone(), resetPwdToken);
        } else if ("one_key_login".equals(getType())) {
            // The last argument is "0", the value RegisterActivity passes when no invite code was
            // typed.
            SetPasswordActivity.jumpSetPasswordActivity(this, getPhone(), resetPwdToken, presenter.getInviteCode(), "0");
            // Unlike the other two branches, this one closes the screen right away.
            finish();
        }
    }

    /**
     * 换号后按登录失效处理：删别名、关页面、清登录、去登录页、通知Flutter
     */
    @Override
    public void changePhoneSuccess() {
        JPushInterface.deleteAlias(this, MarcoSPUtils.getLoginTime(this));
        // Flutter pages are kept while all other activities close; unlike UserLogoutActivity, the
        // login page starts before preferences are cleared.
        ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
        LoginManager.jumpLoginPage(this);
        SharedPreferencesHelper.getInstance(this).clear();
        MarcoMethodChannel.getInstance().nativeInvokeFlutterInvalidToken();
    }

    @Override
    public void sendAuthCodeSuccess() {
        // 60000 ms total with a tick every 1000 ms on the get-code button.
        mCountDownTimerUtils = new CountDownTimeUtils(tvGetAuthCode, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only once a code has been sent, so it may still be null here.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }
}
