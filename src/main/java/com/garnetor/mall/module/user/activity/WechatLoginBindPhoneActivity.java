/*
 * Binds a phone number to an account that signed in through WeChat or QQ. Both buttons first need
 * an 11-character phone number. Get-code asks the presenter to send an SMS. Next submits the
 * phone, the code and the openId and unionId extras for binding. A successful bind opens the main
 * page at index 0 and closes all other activities. A failed one passes the returned state and
 * data, with the nickname extra, on to WechatLoginRegisterActivity.
 */
package com.garnetor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.main.activity.MainPageActivity;
import com.garnetor.mall.module.user.contact.WechatLoginView;
import com.garnetor.mall.module.user.presenter.WeChatLoginPresenter;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.CountDownTimeUtils;
import com.garnetor.mall.utils.ToastUtils;

/**
 * 微信 / QQ 授权登录后绑定手机号；手机号未注册时进入注册
 */
public class WechatLoginBindPhoneActivity extends KBaseActivity<WeChatLoginPresenter> implements WechatLoginView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_get_auth_code)
    TextView tvGetAuthCode;

    private CountDownTimeUtils mCountDownTimerUtils;

    /**
     * unionId is the WeChat account, openId the QQ account; the other one is empty.
     */
    public static void jumpWechatLoginBindPhoneActivity(Activity activity, String unionId, String openId, String nickName) {
        Intent intent = new Intent(activity, WechatLoginBindPhoneActivity.class);
        intent.putExtra("openId", openId);
        intent.putExtra("unionId", unionId);
        intent.putExtra("nickName", nickName);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        // Shares the verify-phone layout; this screen binds only the phone, code and get-code
        // views.
        return R.layout.activity_verify_phone;
    }

    @Override
    protected void initView() {
        initToolBar(true, "绑定手机号");
    }

    @Override
    protected void initData() {

    }

    @Override
    public WeChatLoginPresenter initPresenter() {
        return new WeChatLoginPresenter(this);
    }

    @OnClick({R.id.tv_get_auth_code, R.id.btn_next})
    public void onClick(View view) {
        String phone = etPhone.getText().toString();
        // The length check applies to both buttons, so a code can be requested only for an
        // 11-character number.
        if (phone.length() != 11) {
            ToastUtils.showShortToast(this, "请输入11位手机号码");
            return;
        }
        if (view.getId() == R.id.tv_get_auth_code) {
            presenter.getAuthCode(phone);
        } else {
            // The extras are read at submit time; here openId comes before unionId, the reverse of
            // the launcher's parameter order.
            presenter.wechatLoginBindPhone(phone, etAuthCode.getText().toString(),
                    getIntent().getStringExtra("openId"), getIntent().getStringExtra("unionId"));
        }
    }

    @Override
    public void wechatLoginSuccess() {
        // The main page is started first, then every activity except it is finished, including
        // this one.
        MainPageActivity.jumpMainPageActivity(this, 0);
        ActivityStackManager.getAppInstance().finishAllActivityExcludeMainPage();
    }

    @Override
    public void sendAuthCodeSuccess() {
        // 60000 ms total with a tick every 1000 ms on the get-code button.
        mCountDownTimerUtils = new CountDownTimeUtils(tvGetAuthCode, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    /**
     * The phone is not registered yet: register it with the authorised nickname.
     */
    @Override
    public void wechatLoginFaild(String state, String jsonData) {
        WechatLoginRegisterActivity.jumpWechatLoginRegisterActivity(this, state, jsonData, getIntent().getStringExtra("nickName"));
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
