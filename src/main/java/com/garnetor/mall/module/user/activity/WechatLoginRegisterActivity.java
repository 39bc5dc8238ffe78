/*
 * Completes an account registration for a user who arrives with a phone number, an auth code and a
 * suggested nickname, all passed in the launching Intent. The form collects an optional invite
 * code, a nickname and a password typed twice. Four text watchers and two radio buttons keep the
 * submit button enabled only while the required fields are filled. hasInviteCode is the shared
 * switch that changeClickStatus, the radio listeners and onClick all read to decide whether the
 * invite code field counts. On submit the input is validated and passed to the presenter, and the
 * presenter's success callback opens the main page and closes this screen and
 * WechatLoginBindPhoneActivity.
 */
package com.garnetor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.main.activity.MainPageActivity;
import com.garnetor.mall.module.user.contact.WechatLoginRegisterView;
import com.garnetor.mall.module.user.presenter.WechatLoginRegisterPresenter;
import com.garnetor.mall.utils.ActivityStackManager;

/**
 * wechat 登录成功后增加注册 activity
 */
public class WechatLoginRegisterActivity
        extends KBaseActivity<WechatLoginRegisterPresenter>
        implements WechatLoginRegisterView {
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rg_invite_code)
    RadioGroup rgInviteCode;
    @BindView(R.id.rb_invite_code)
    RadioButton rbInviteCode;
    @BindView(R.id.rb_none_invite_code)
    RadioButton rbNoneInviteCode;
    @BindView(R.id.ll_invite_code)
    LinearLayout llInviteCode;

    /**
     * Starts true, so the invite code is required until the no-invite-code radio button is
     * checked; only the two radio listeners change it afterwards.
     */
    private boolean hasInviteCode = true;

    /**
     * Stores the values under the extras "phone", "authCode" and "nickName", which getPhone,
     * getAuthCode and getNickName read back; the keys must match exactly, otherwise those getters
     * return null.
     */
    public static void jumpWechatLoginRegisterActivity(Activity activity, String phone, String authCode, String nickname) {
        Intent loginRegisterIntent = new Intent(activity, WechatLoginRegisterActivity.class);
        loginRegisterIntent.putExtra("phone", phone);
        loginRegisterIntent.putExtra("authCode", authCode);
        loginRegisterIntent.putExtra("nickName", nickname);
        activity.startActivity(loginRegisterIntent);
    }

    /**
     * Each getter reads its value from the launching Intent on every call, so it returns what was
     * passed to jumpWechatLoginRegisterActivity.
     */
    private String getNickName() {
        String nickName = getIntent().getStringExtra("nickName");
        return nickName;
    }

    private String getPhone() {
        String phone = getIntent().getStringExtra("phone");
        return phone;
    }

    private String getAuthCode() {
        String authCode = getIntent().getStringExtra("authCode");
        return authCode;
    }

    /**
     * edittext 的改变改变button点击状态
     */
    private void changeClickStatus() {
        String str_invite_code = etInviteCode.getText().toString();
        String str_nick_name = etNickName.getText().toString();
        String str_password = etPassword.getText().toString();
        String str_confirm_password = etConfirmPassword.getText().toString();
        // With an invite code all four fields must be non-empty; without one only the nickname and
        // both passwords are checked. For example, nickname "a", password "1", confirmation "1"
        // and an empty invite code leave the button disabled while hasInviteCode is true, and
        // enable it once it becomes false.
        if (hasInviteCode) {
            if (TextUtils.isEmpty(str_invite_code) ||
                    TextUtils.isEmpty(str_nick_name) ||
                    TextUtils.isEmpty(str_password) ||
                    TextUtils.isEmpty(str_confirm_password)) {
                this.btnSubmit.setEnabled(false);
            } else {
                this.btnSubmit.setEnabled(true);
            }
        } else {
            if (TextUtils.isEmpty(str_nick_name) ||
                    TextUtils.isEmpty(str_password) ||
                    TextUtils.isEmpty(str_confirm_password)) {
                this.btnSubmit.setEnabled(false);
            } else {
                this.btnSubmit.setEnabled(true);
            }
        }
    }

    @Override
    protected void initView() {
        initToolBar(true, "注册完善资料");
        // The nickname is filled in before any watcher is attached, so this prefill does not run
        // changeClickStatus.
        this.etNickName.setText(getNickName());
        // Moves the cursor to the end of the prefilled nickname; getNickName is read again here
        // and gives the same Intent value.
        this.etNickName.setSelection(getNickName().length());

        // Each of the four watchers calls changeClickStatus from both onTextChanged and
        // afterTextChanged, so the check runs twice per edit; it only sets the enabled state, so
        // running it twice gives the same result.
        this.etInviteCode.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入事件正在发生时的实现
                changeClickStatus();
            }

            public void afterTextChanged(Editable s) {
                //输入事件发生后的实现
                changeClickStatus();
            }
        });
        this.etNickName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入事件正在发生时的实现
                changeClickStatus();
            }

            public void afterTextChanged(Editable s) {
                //输入事件发生后的实现
                changeClickStatus();
            }
        });
        this.etPassword.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入事件正在发生时的实现
                changeClickStatus();
            }

            public void afterTextChanged(Editable s) {
                //输入事件发生后的实现
                changeClickStatus();
            }
        });
        this.etConfirmPassword.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入事件正在发生时的实现
                changeClickStatus();
            }

            public void afterTextChanged(Editable s) {
                //输入事件发生后的实现
                changeClickStatus();
            }
        });
        // Each radio listener acts only on the checked event and unchecks the other button itself.
        // It then recomputes the button state after changing hasInviteCode, so changeClickStatus
        // applies the rule for the new mode.
        this.rbInviteCode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    hasInviteCode = true;
                    rbNoneInviteCode.setChecked(false);
                    llInviteCode.setVisibility(View.VISIBLE);
                    changeClickStatus();
                }
            }
        });
        this.rbNoneInviteCode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Choosing no invite code hides the field and asks the presenter for an invite
                    // code for this phone; onClick later sends whatever presenter.getInviteCode
                    // returns at submit time.
                    hasInviteCode = false;
                    rbInviteCode.setChecked(false);
                    llInviteCode.setVisibility(View.GONE);
                    ((WechatLoginRegisterPresenter) presenter).getRadomInviteCode(getPhone());
                    changeClickStatus();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public WechatLoginRegisterPresenter initPresenter() {
        return new WechatLoginRegisterPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_wechat_login_register;
    }

    /**
     * The checks run in order and stop at the first failure with a toast: invite code (only when
     * hasInviteCode is true), nickname, password, confirmation, then equality. They repeat the
     * empty-field rule of changeClickStatus and add the equality check.
     */
    @OnClick(R.id.btn_submit)
    public void onClick() {
        String str_invite_code = etInviteCode.getText().toString();
        String str_nick_name = etNickName.getText().toString();
        String str_password = etPassword.getText().toString();
        String str_confirm_password = etConfirmPassword.getText().toString();
        if (this.hasInviteCode && TextUtils.isEmpty(str_invite_code)) {
            ToastUtils.showShortToast(this, "请输入专属客服邀请码");
            return;
        }
        if (TextUtils.isEmpty(str_nick_name)) {
            ToastUtils.showShortToast(this, "请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(str_password)) {
            ToastUtils.showShortToast(this, "请输入6-16位密码");
            return;
        }
        if (TextUtils.isEmpty(str_confirm_password)) {
            ToastUtils.showShortToast(this, "请输入6-16位确认密码");
            return;
        }
        // The comparison is exact and case-sensitive, so "abc123" against "abc124" or "Abc123"
        // stops here with the mismatch toast.
        if (!str_password.equals(str_confirm_password)) {
            ToastUtils.showShortToast(this, "密码不一致，请重新输入");
            return;
        }
        // In invite mode the typed code is sent; otherwise the presenter's stored code is sent and
        // any text left in the hidden field is ignored.
        presenter.wechatLoginRegister(getPhone(),
                getAuthCode(),
                hasInviteCode ? str_invite_code : presenter.getInviteCode(),
                str_nick_name,
                str_password);
    }

    @Override
    public void wechatLoginRegisterSuccess() {
        // Opens the main page with argument 0, asks ActivityStackManager to finish
        // WechatLoginBindPhoneActivity, then finishes this screen.
        MainPageActivity.jumpMainPageActivity(this, 0);
        ActivityStackManager.getAppInstance().finishActivity(WechatLoginBindPhoneActivity.class);
        finish();
    }
}
