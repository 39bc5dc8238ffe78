/*
 * Forgot-password screen: the user enters a phone number, requests an SMS code, then types a new
 * password twice. The finish button's enabled state is recomputed whenever the code field or
 * either password field changes. It is on only when all four fields are non-empty at that moment.
 * Requesting a code first checks for an 11-character phone and then asks the presenter. The
 * sendAuthCodeSuccess view callback starts the countdown on the code button. Finish passes the
 * four raw strings to forgetPassword, and resetPasswordSuccess closes the screen.
 */
package com.garnetor.mall.module.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.user.contact.ResetPasswordView;
import com.garnetor.mall.module.user.presenter.ResetPasswordPresenter;
import com.garnetor.mall.utils.CountDownTimeUtils;
import com.garnetor.mall.utils.KeyboardUtil;
import com.garnetor.mall.utils.ToastUtils;

/**
 * 忘记密码界面
 */
public class ResetPasswordActivity extends KBaseActivity<ResetPasswordPresenter> implements ResetPasswordView{
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_get_auth_code)
    TextView tvGetAuthCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.img_pwd_hide)
    ImageView imgPwdHide;
    @BindView(R.id.img_confirm_pwd_hide)
    ImageView imgConfirmPwdHide;

    /**
     * Track whether each password field currently shows plain text; both start masked and flip on
     * every tap of their eye icon.
     */
    private boolean showConfirmPwd = false;
    private boolean showPwd = false;

    /**
     * Created only once a code has been sent, so it stays null until then; onDestroy cancels and
     * clears it.
     */
    CountDownTimeUtils mCountDownTimerUtils;
    public static void jumpResetPasswordActivity(Activity activity){
        Intent intent = new Intent(activity,ResetPasswordActivity.class);
        activity.startActivity(intent);
    }


    /**
     * A field counts as empty only when its text is exactly "", so a field holding just spaces
     * still counts as filled for enabling the button.
     */
    private void btnStatusChanged(){
        String phone = etPhoneNumber.getText().toString();
        String authCode = etAuthCode.getText().toString();
        String password = etPassword.getText().toString();
        String confirmPassword = etConfirmPassword.getText().toString();
        if(!"".equals(phone) && !"".equals(authCode) && !"".equals(password) && !"".equals(confirmPassword)){
            btnFinish.setEnabled(true);
        }else if("".equals(phone) || "".equals(authCode) || "".equals(password) || "".equals(confirmPassword)){
            btnFinish.setEnabled(false);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initToolBar(true,"忘记密码");
        // Each of the four fields hides the soft keyboard when it loses focus, using the window
        // token of the decor view.
        etPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
                }
            }
        });
        etAuthCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
                }
            }
        });
        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
                }
            }
        });
        etConfirmPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
                }
            }
        });

        // Both onTextChanged and afterTextChanged re-run btnStatusChanged; the password and
        // confirmation fields below use the same pattern.
        etAuthCode.addTextChangedListener(new TextWatcher() {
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

    @Override
    protected int setLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public ResetPasswordPresenter initPresenter() {
        return new ResetPasswordPresenter(this);
    }

    @OnClick({R.id.tv_get_auth_code,R.id.btn_finish,R.id.img_pwd_hide,R.id.img_confirm_pwd_hide})
    public void onClick(View view) {
      switch (view.getId()){
          case R.id.tv_get_auth_code:
              //倒计时
              String phone = etPhoneNumber.getText().toString();
              // An empty phone or one that is not exactly 11 characters shows a toast, and no code
              // request is made.
              if(TextUtils.isEmpty(phone) || phone.length()!=11){
                  ToastUtils.showShortToast(this,"请输入11位手机号码");
                  return;
              }
               presenter.getAuthCode(phone);
              break;

          case R.id.btn_finish:
              //完成
              if(KeyboardUtil.isShowSoftInput(this)){
                  KeyboardUtil.hideSoftInput(this);
              }
              // The keyboard is hidden first if it is showing. The four texts are then passed
              // exactly as typed, with no length or match checks in this class.
              presenter.forgetPassword(etPhoneNumber.getText().toString(),etAuthCode.getText().toString(),etPassword.getText().toString(),etConfirmPassword.getText().toString());
              break;
          case R.id.img_pwd_hide:
              showOrHiddenPwd();
              break;
          case R.id.img_confirm_pwd_hide:
             showOrHiddenConfirmPwd();
              break;

      }
    }

    /**
     * Toggles the password field between masked and plain text and swaps the eye icon to match.
     * The selection is moved to the end so the cursor stays after the last character once the
     * transformation changes.
     */
    private void showOrHiddenPwd(){
        if(!showPwd){
            showPwd = true;
            imgPwdHide.setImageResource(R.mipmap.ic_pwd_visiable);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etPassword.setSelection(etPassword.getText().length());
        }else{
            showPwd = false;
            imgPwdHide.setImageResource(R.mipmap.ic_pwd_hide);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPassword.setSelection(etPassword.getText().length());
        }
    }
    /**
     * Same toggle for the confirmation field, driven by its own flag so the two fields switch
     * independently.
     */
    private void showOrHiddenConfirmPwd(){
        if(!showConfirmPwd){
            showConfirmPwd = true;
            imgConfirmPwdHide.setImageResource(R.mipmap.ic_pwd_visiable);
            etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etConfirmPassword.setSelection(etConfirmPassword.getText().length());
        }else{
            showConfirmPwd = false;
            imgConfirmPwdHide.setImageResource(R.mipmap.ic_pwd_hide);
            etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etConfirmPassword.setSelection(etConfirmPassword.getText().length());
        }
    }

    /**
     * Binds the countdown to the code button with a 60000 ms span and a 1000 ms step, replacing
     * any earlier timer reference.
     */
    @Override
    public void sendAuthCodeSuccess() {
        //发送验证码成功启动倒计时
        mCountDownTimerUtils = new CountDownTimeUtils(tvGetAuthCode, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    /**
     * Cancelling here stops the countdown from running against the code button after the screen is
     * gone; nulling it means a later call skips the cancel.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mCountDownTimerUtils!=null){
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
    }

    @Override
    public void resetPasswordSuccess() {
      finish();
    }
}
