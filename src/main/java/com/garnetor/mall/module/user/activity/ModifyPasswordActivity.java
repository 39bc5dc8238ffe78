/*
 * Sets a new login password that the user types twice. The finish button is enabled only while
 * both fields hold text. A click sends the auth code from the intent plus both entries to
 * ModifyPasswordPresenter.modifyPassword. The keyboard is hidden when either field loses focus and
 * again before submitting. On success the screen closes VerificationPhoneActivity from the
 * activity stack and then itself.
 */
package com.garnetor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.user.contact.ModifyPasswordView;
import com.garnetor.mall.module.user.presenter.ModifyPasswordPresenter;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.KeyboardUtil;

public class ModifyPasswordActivity extends KBaseActivity<ModifyPasswordPresenter> implements ModifyPasswordView {
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    /**
     * The code is stored under the key authCode, which getAuthCode reads back; if it is never put
     * there, the presenter receives null.
     */
    public static void jumpModifyPasswordActivity(Activity activity, String authCode) {
        Intent intent = new Intent(activity, ModifyPasswordActivity.class);
        intent.putExtra("authCode", authCode);
        activity.startActivity(intent);
    }

    private String getAuthCode() {
        return getIntent().getStringExtra("authCode");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initView() {
        initToolBar(true, "修改密码");
        // When focus leaves this field, the keyboard is hidden through the decor view's window
        // token. The confirm field below does the same.
        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });
        etConfirmPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });
        // Both the in-progress and the after-change callbacks recheck the button, so every edit to
        // either field updates its enabled state.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnStatusChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnStatusChanged();
            }
        });
        etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnStatusChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnStatusChanged();
            }
        });
    }

    /**
     * Here phone holds the password and verificationCode holds the confirmation. The button is
     * enabled only when both are non-empty, and clearing either one disables it again.
     */
    private void btnStatusChanged() {
        String phone = etPassword.getText().toString();
        String verificationCode = etConfirmPassword.getText().toString();
        if (!"".equals(phone) && !"".equals(verificationCode)) {
            btnFinish.setEnabled(true);
        } else if ("".equals(phone) || "".equals(verificationCode)) {
            btnFinish.setEnabled(false);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public ModifyPasswordPresenter initPresenter() {
        return new ModifyPasswordPresenter(this);
    }

    @OnClick(R.id.btn_finish)
    public void onClick() {
        if (KeyboardUtil.isShowSoftInput(this)) {
            KeyboardUtil.hideSoftInput(this);
        }
        // Both fields are sent exactly as typed, with no trimming.
        presenter.modifyPassword(getAuthCode(), etPassword.getText().toString(), etConfirmPassword.getText().toString());
    }

    /**
     * Once the phone check page is gone, finishing here returns past that step to the screen that
     * opened it.
     */
    @Override
    public void modifyPasswordSuccess() {
        // 关闭验证手机号页面
        ActivityStackManager.getAppInstance().finishActivity(VerificationPhoneActivity.class);
        finish();
    }
}
