/*
 * Registers a new account by phone number. The user requests an SMS code, enters it with an
 * optional invite code, and on a successful check moves on to SetPasswordActivity. When the phone
 * field reaches 11 characters, the presenter fetches a random invite code, which is used if the
 * invite field is left empty. A successful code send starts a 60-second countdown on the get-code
 * button, cancelled in onDestroy.
 */
package com.garnetor.mall.module.user.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.user.contact.RegisterView;
import com.garnetor.mall.module.user.presenter.RegisterPresenter;
import com.garnetor.mall.utils.CountDownTimeUtils;

/**
 * 手机号注册：验证短信验证码后设置密码
 */
public class RegisterActivity extends KBaseActivity<RegisterPresenter> implements RegisterView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_get_auth_code)
    TextView tvGetAuthCode;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;

    private CountDownTimeUtils mCountDownTimerUtils;

    /**
     * Takes a LoginTypeActivity, so registration is opened this way only from that screen.
     */
    public static void jumpRegisterActivity(LoginTypeActivity activity) {
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_verify_phone;
    }

    @Override
    protected void initView() {
        initToolBar(true, "注册");
        // The shared verify-phone layout's invite field is made visible because registration
        // accepts an invite code.
        etInviteCode.setVisibility(View.VISIBLE);
        // A random invite code is prepared once the phone number is complete, for users who have
        // none.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so deleting and retyping the last digit requests another
                // random code.
                if (s.length() == 11) {
                    presenter.getRadomInviteCode(s.toString());
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter(this);
    }

    @OnClick({R.id.tv_get_auth_code, R.id.btn_next})
    public void onClick(View view) {
        // Read for both buttons; this screen checks neither the length nor the format before
        // either request.
        String phone = etPhone.getText().toString();
        if (view.getId() == R.id.tv_get_auth_code) {
            presenter.getAuthCode(phone);
        } else {
            String inviteCode = etInviteCode.getText().toString();
            // An empty invite field falls back to the random code held by the presenter; a typed
            // code wins even if a random one was fetched.
            presenter.checkAuthCode(phone, etAuthCode.getText().toString(),
                    TextUtils.isEmpty(inviteCode) ? presenter.getInviteCode() : inviteCode);
        }
    }

    /**
     * registerInvitecodeType "1" marks an invite code the user typed, "0" the random one.
     */
    @Override
    public void checkAuthCodeSuccess(String uData, String phone, String msCode) {
        // uData and msCode come from the successful check and are forwarded unchanged to the
        // password step.
        SetPasswordActivity.jumpSetPasswordActivity(this, phone, uData, msCode,
                TextUtils.isEmpty(etInviteCode.getText().toString()) ? "0" : "1");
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
