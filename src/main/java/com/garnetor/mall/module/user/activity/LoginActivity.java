/*
 * Runs the phone-and-password login screen. initView sets up the toolbar, focus and keyboard
 * handling, the two text watchers and the agreement checkbox, and onClick routes taps from the
 * login button, the forgot-password link and the eye icon. The login button is enabled only while
 * both fields hold text, and a tap sends a request only when isAgree, kept in step with the
 * checkbox, is true; otherwise a toast is shown. The presenter from initPresenter receives the
 * phone, password and JPush registration ID, and calls back loginSuccess. These members rely on
 * the view fields that LoginActivity_ViewBinding fills in, so binding must happen before initView
 * runs.
 */
package com.garnetor.mall.module.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.main.activity.MainPageActivity;
import com.garnetor.mall.module.user.contact.LoginView;
import com.garnetor.mall.module.user.presenter.LoginPresenter;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.KeyboardUtil;

/**
 * 登录界面
 */
public class LoginActivity extends KBaseActivity<LoginPresenter> implements LoginView {

    /**
     * These view fields are filled by LoginActivity_ViewBinding and set back to null by its
     * unbind, so they are only usable between binding and unbinding.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.ll_bc)
    LinearLayout llBc;
    @BindView(R.id.img_pwd_hide)
    ImageView imgPwdHide;
    @BindView(R.id.regist_checkbox)
    CheckBox registCheckbox;
    /**
     * True while the password shows as plain text. Only showOrHiddenPwd changes it, and it starts
     * false to match the masking set in initView.
     */
    private boolean showPwd = false;
    /**
     * Set only by the checkbox's change listener. It starts false, so a login tap shows the
     * agreement toast until the box has been checked.
     */
    private boolean isAgree = false;

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void jumpLoginActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    protected void initView() {
        // The toolbar's navigation icon simply closes this screen.
        initToolBar(false, "登录").setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts the password masked, which matches showPwd being false.
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        //点击空白处时让容器获取焦点，输入框随之失去焦点
        llBc.setOnTouchListener((v, event) -> {
            // requestFocus only succeeds on a focusable view, and in touch mode the view must also
            // be focusable in touch mode, so both flags are set before the request.
            llBc.setFocusable(true);
            llBc.setFocusableInTouchMode(true);
            llBc.requestFocus();
            // Returning false leaves the touch unconsumed, so normal touch handling still runs.
            return false;
        });
        //输入框失去焦点时收起软键盘
        etPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        });
        etPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        });
        // onTextChanged and afterTextChanged both re-run the button check, so one keystroke runs
        // it twice with the same result.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                loginBtnStatusChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                loginBtnStatusChanged();
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                loginBtnStatusChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                loginBtnStatusChanged();
            }
        });
        // Copies the checkbox state into isAgree on every change.
        registCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isAgree = true;
            } else {
                isAgree = false;
            }
        });
    }

    /**
     * 手机号和密码都不为空时才可点击登录
     */
    private void loginBtnStatusChanged() {
        String phone = etPhone.getText().toString();
        String password = etPassword.getText().toString();
        // Example: phone "138" with an empty password takes the second branch and disables the
        // button; typing one password character then enables it. The fields are compared only with
        // the empty string, so a field holding only spaces counts as filled.
        if (!"".equals(phone) && !"".equals(password)) {
            btnLogin.setEnabled(true);
        } else if ("".equals(phone) || "".equals(password)) {
            btnLogin.setEnabled(false);
        }
    }

    /**
     * The presenter holds this activity as its LoginView and is reached through the presenter
     * field in onClick.
     */
    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    @OnClick({R.id.tv_forget_pwd, R.id.btn_login, R.id.img_pwd_hide})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // The keyboard is hidden first, so it is gone whether the login goes ahead or the
                // toast appears.
                if (KeyboardUtil.isShowSoftInput(this)) {
                    KeyboardUtil.hideSoftInput(this);
                }

                if (isAgree) {
                    // Sends the untrimmed field text together with the push registration ID; a
                    // success comes back through loginSuccess.
                    presenter.login(etPhone.getText().toString(), etPassword.getText().toString(), JPushInterface.getRegistrationID(this));
                } else {
                    ToastUtils.showShortToast(this, "请勾选同意用户协议和隐私政策");
                }

                break;
            case R.id.tv_forget_pwd:
                ResetPasswordActivity.jumpResetPasswordActivity(this);
                break;
            case R.id.img_pwd_hide:
                showOrHiddenPwd();
                break;

        }
    }

    /**
     * 显示或隐藏明文密码
     */
    private void showOrHiddenPwd() {
        // Each call flips showPwd and swaps both the eye icon and the transformation method, so
        // the flag, the icon and the field stay in agreement.
        if (!showPwd) {
            showPwd = true;
            imgPwdHide.setImageResource(R.mipmap.ic_pwd_visiable);
            //设置为可看见密码
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            //防止光标移到开头
            etPassword.setSelection(etPassword.getText().length());

        } else {
            showPwd = false;
            imgPwdHide.setImageResource(R.mipmap.ic_pwd_hide);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            //防止光标移到开头
            etPassword.setSelection(etPassword.getText().length());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void loginSuccess() {
        // Opens the main page with index 0, then calls ActivityStackManager's
        // finishAllActivityExcludeMainPage.
        MainPageActivity.jumpMainPageActivity(this, 0);
        ActivityStackManager.getAppInstance().finishAllActivityExcludeMainPage();
    }

    /**
     * The binding looks up its ids in this layout and throws if any is missing, so a new layout
     * must keep the same ids.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_login;
    }
}
