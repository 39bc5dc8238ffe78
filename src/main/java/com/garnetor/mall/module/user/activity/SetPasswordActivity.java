/*
 * Handles the last registration step: it collects a nickname, a password and its confirmation.
 * Submit is enabled only when all three are filled. On submit, they are sent with the phone, code,
 * invite code and invite code type from the launching intent. The code extra picks the presenter
 * call: "0" goes to userRegister, and anything else goes to registerLogin. Eye icons switch each
 * password field between plain and masked text. On success, all non-Flutter activities are
 * finished and Flutter is told to go back home.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.idlefish.flutterboost.FlutterBoost;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.user.contact.SetPasswordView;
import com.garnetor.mall.module.user.presenter.SetPasswordPresenter;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.KeyboardUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置密码界面
 */
public class SetPasswordActivity extends KBaseActivity<SetPasswordPresenter> implements SetPasswordView {
    /**
     * All four values travel as string extras under their own key names, which the getters below
     * read back; a null argument is stored as null.
     */
    public static void jumpSetPasswordActivity(Activity activity,String phone,String code,String inviteCode
            ,String registerInvitecodeType){
        Intent intent=new Intent(activity,SetPasswordActivity.class);
        intent.putExtra("phone",phone);
        intent.putExtra("code",code);
        intent.putExtra("inviteCode",inviteCode);
        intent.putExtra("registerInvitecodeType",registerInvitecodeType);
        activity.startActivity(intent);
    }

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.img_pwd_hide)
    ImageView imgPwdHide;
    @BindView(R.id.img_confirm_pwd_hide)
    ImageView imgConfirmPwdHide;

    //手机号
    private String getPhone(){
        // Reads from the intent on every call instead of caching; returns null if the extra was
        // never set. The other three getters work the same way.
        return getIntent().getStringExtra("phone");
    }

    //验证码
    private String getCode(){
        // onClick compares this with "0" to choose between the two registration calls.
        return getIntent().getStringExtra("code");
    }

    //邀请码
    private String getInviteCode(){
        return getIntent().getStringExtra("inviteCode");
    }

    //邀请码号类型
    private String getRegisterInvitecodeType(){
        return getIntent().getStringExtra("registerInvitecodeType");
    }

    /**
     * Tracks whether the password is shown as plain text; it starts false, matching a masked
     * field.
     */
    private boolean showPwd=false;
    private boolean showConfirmPwd=false;

    /**
     * Enables submit only when the nickname, password and confirmation are all non-empty. For
     * example, nickname "a", password "123" and confirmation "" leave it disabled. Whitespace
     * counts as content, and this check does not compare the two passwords.
     */
    private void btnStatusChanged(){
        String nickName=etNickName.getText().toString();
        String password=etPassword.getText().toString();
        String confirmPassword=etConfirmPassword.getText().toString();
        btnSubmit.setEnabled(!(TextUtils.isEmpty(nickName)||TextUtils.isEmpty(password)
                ||TextUtils.isEmpty(confirmPassword)));
    }
    @Override
    protected void initView() {
        initToolBar(true,"设置密码");

        // Each of the three fields hides the soft keyboard when it loses focus. The call uses the
        // decor view's window token, so it does not depend on which view gains focus next.
        etNickName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b){
                    InputMethodManager  imeManager =  (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imeManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0) ;
                }
            }
        });

        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b){
                    InputMethodManager  imeManager =  (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imeManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0) ;
                }
            }
        });

        etConfirmPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b){
                    InputMethodManager  imeManager =  (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imeManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0) ;
                }
            }
        });

        // Any text change in the three fields reruns the check. It runs from both onTextChanged
        // and afterTextChanged, which is harmless because it only recomputes the enabled state.
        etNickName.addTextChangedListener(new TextWatcher() {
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
    protected void initData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    public SetPasswordPresenter initPresenter() {
        return new SetPasswordPresenter(this);
    }

    @OnClick({R.id.img_pwd_hide,R.id.img_confirm_pwd_hide,R.id.btn_submit})
    public void onClick(View view){
        // Dispatches on view id because the three bound views share this handler.
        switch (view.getId()){
            case R.id.img_pwd_hide:
                showOrHiddenPwd();
                break;
            case R.id.img_confirm_pwd_hide:
                showOrHiddenConfirmPwd();
                break;
            case R.id.btn_submit:
                    // Hides the keyboard first, but only if it is currently showing.
                    if (KeyboardUtil.isShowSoftInput(this))
                        KeyboardUtil.hideSoftInput(this);
                    // Example: a code extra of "0" calls userRegister with phone, password,
                    // confirmation, nickname, invite code and type. A code such as "123456" calls
                    // registerLogin, which also takes the code and orders the arguments
                    // differently, with the nickname before the passwords.
                    if ("0".equals(getCode())){
                        presenter.userRegister(getPhone(),etPassword.getText().toString()
                                ,etConfirmPassword.getText().toString(),etNickName.getText().toString()
                                ,getInviteCode(),getRegisterInvitecodeType());
                    }else {
                        presenter.registerLogin(getPhone(),getCode(), getInviteCode(),etNickName.getText().toString()
                                ,etPassword.getText().toString(),etConfirmPassword.getText().toString(),
                                getRegisterInvitecodeType());
                    }

                break;
        }
    }

    /**
     * Flips showPwd and swaps the icon and the transformation together, so the flag, icon and
     * display always agree. setSelection then places the cursor at the end of the text.
     */
    private void showOrHiddenPwd(){
        if (!showPwd){
            showPwd=true;
            imgPwdHide.setImageResource(R.mipmap.ic_pwd_visiable);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示
            etPassword.setSelection(etPassword.getText().length());
        }else {
            showPwd=false;
            imgPwdHide.setImageResource(R.mipmap.ic_pwd_hide);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏
            etPassword.setSelection(etPassword.getText().length());
        }
    }

    /**
     * Applies the same toggle to the confirmation field, with its own flag, so the two fields
     * switch independently.
     */
    private void showOrHiddenConfirmPwd(){
        if (!showConfirmPwd){
            showConfirmPwd=true;
            imgConfirmPwdHide.setImageResource(R.mipmap.ic_pwd_visiable);
            etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示
            etConfirmPassword.setSelection(etConfirmPassword.getText().length());
        }else {
            showConfirmPwd=false;
            imgConfirmPwdHide.setImageResource(R.mipmap.ic_pwd_hide);
            etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏
            etConfirmPassword.setSelection(etConfirmPassword.getText().length());
        }
    }

    /**
     * Called by the presenter after a successful submit.
     */
    @Override
    public void registerAndLoginSuccess() {
        // Flutter pages stay open because the event below is delivered to them.
        ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();

        Map<Object,Object> map = new HashMap<>();
        map.put("tabPos",0);
        // Sends the backToHome event with tabPos set to 0 through FlutterBoost to the Flutter
        // side.
        FlutterBoost.instance().sendEventToFlutter("backToHome", map);
    }
}
