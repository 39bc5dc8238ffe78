/*
 * Screen that binds a WeChat identity as the withdrawal account, using the unionId, nickname,
 * avatar URL and phone passed in its launching intent. The phone is only displayed, and it is sent
 * both when requesting the SMS code and when submitting. Submit hands the code, real name, pay
 * password and the intent's WeChat fields to the presenter; on success the screen closes. When the
 * presenter reports a sent code, a CountDownTimeUtils bound to the code button is started.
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
import com.garnetor.mall.module.user.contact.BindWithDrawAccountView;
import com.garnetor.mall.module.user.presenter.BindWithDrawAccountPresenter;
import com.garnetor.mall.utils.CountDownTimeUtils;

/**
 * 绑定微信提现账户：短信验证、实名、设置支付密码
 */
public class BindWithDrawAccountActivity extends KBaseActivity<BindWithDrawAccountPresenter> implements BindWithDrawAccountView {
    @BindView(R.id.tv_wechat_nick_name)
    TextView tvWechatNickName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_get_auth_code)
    TextView tvGetAuthCode;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_pay_password)
    EditText etPayPassword;

    private CountDownTimeUtils mCountDownTimerUtils;

    /**
     * Every extra is read back later from the intent, so callers must pass all four; a missing one
     * comes back as null.
     */
    public static void jumpBindWithDrawAccountActivity(Activity activity, String unionId, String nickName, String headImgUrl, String phone) {
        Intent intent = new Intent(activity, BindWithDrawAccountActivity.class);
        intent.putExtra("unionId", unionId);
        intent.putExtra("nickName", nickName);
        intent.putExtra("headImgUrl", headImgUrl);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
    }

    private String getPhone() {
        return getIntent().getStringExtra("phone");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bind_with_draw_account;
    }

    @Override
    protected void initView() {
        initToolBar(true, "绑定提现账户");
        tvWechatNickName.setText(getIntent().getStringExtra("nickName"));
        tvPhone.setText(getPhone());
    }

    @Override
    protected void initData() {

    }

    @Override
    public BindWithDrawAccountPresenter initPresenter() {
        return new BindWithDrawAccountPresenter(this);
    }

    @OnClick({R.id.tv_get_auth_code, R.id.tv_submit})
    public void onClick(View view) {
        // Any click other than the code button is treated as submit, since only these two ids are
        // bound.
        if (view.getId() == R.id.tv_get_auth_code) {
            presenter.getAuthCode(getPhone());
        } else {
            presenter.bindWithDrawAccount(getPhone(), etAuthCode.getText().toString(), etRealName.getText().toString(),
                    etPayPassword.getText().toString(), getIntent().getStringExtra("unionId"),
                    getIntent().getStringExtra("headImgUrl"), getIntent().getStringExtra("nickName"));
        }
    }

    @Override
    public void bindWithDrawAccountSuccess() {
        finish();
    }

    @Override
    public void sendAuthCodeSuccess() {
        // The timer is created only after the presenter confirms the code was sent. It runs 60000
        // ms in 1000 ms steps, i.e. 60 ticks, and each success replaces the stored timer
        // reference.
        mCountDownTimerUtils = new CountDownTimeUtils(tvGetAuthCode, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only once a code was sent, hence the null check; cancelling stops its
        // ticks after the screen is destroyed.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }
}
