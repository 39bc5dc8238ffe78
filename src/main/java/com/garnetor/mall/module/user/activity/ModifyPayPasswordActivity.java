/*
 * Changes or resets a six-digit pay password using two panels. When both the phone and authCode
 * extras are present it runs in forgot mode and shows only the new-password panel. Otherwise it
 * runs in modify mode: the old password is entered first, and the next-step button swaps panels.
 * Digits land in a shared ModifyUserInfoBean as each grid fills, and the modify button hands that
 * bean to ModifyPayPasswordPresenter. On success it closes VerificationPhoneActivity and then
 * itself.
 */
package com.garnetor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jungly.gridpasswordview.GridPasswordView;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.user.contact.ModifyPayPasswordView;
import com.garnetor.mall.module.user.entity.ModifyUserInfoBean;
import com.garnetor.mall.module.user.presenter.ModifyPayPasswordPresenter;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.KeyboardUtil;

public class ModifyPayPasswordActivity extends KBaseActivity<ModifyPayPasswordPresenter> implements ModifyPayPasswordView {
    @BindView(R.id.gpv_origin)
    GridPasswordView gpvOrigin;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.ll_origin_pay_password)
    LinearLayout llOriginPayPassword;
    @BindView(R.id.gpv_new)
    GridPasswordView gpvNew;
    @BindView(R.id.btn_modify_pay_password)
    Button btnModifyPayPassword;
    @BindView(R.id.ll_new_pay_password)
    LinearLayout llNewPayPassword;

    /**
     * Collects the request across both panels: the original password, the new one and, in forgot
     * mode, the phone and auth code.
     */
    private final ModifyUserInfoBean modifyUserInfoBean = new ModifyUserInfoBean();

    /**
     * Pass a phone and a code to start forgot mode. Pass empty or null values for modify mode;
     * TextUtils.isEmpty treats the two alike.
     */
    public static void jumpModifyPayPasswordActivity(Activity activity, String phone, String authCode) {
        Intent intent = new Intent(activity, ModifyPayPasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("authCode", authCode);
        activity.startActivity(intent);
    }

    private String getPhone() {
        return getIntent().getStringExtra("phone");
    }

    private String getAuthCode() {
        return getIntent().getStringExtra("authCode");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_modify_pay_password;
    }

    @Override
    protected void initView() {

        // 判断忘记密码还是修改密码
        if (!TextUtils.isEmpty(getPhone()) && !TextUtils.isEmpty(getAuthCode())) {
            // Both values must be non-empty, so a phone without a code still falls into modify
            // mode.
            initToolBar(true, "忘记支付密码");
            llOriginPayPassword.setVisibility(View.GONE);
            llNewPayPassword.setVisibility(View.VISIBLE);
        } else {
            initToolBar(true, "修改支付密码");
            llOriginPayPassword.setVisibility(View.VISIBLE);
            llNewPayPassword.setVisibility(View.GONE);
        }

        gpvOrigin.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // Enables the button only at exactly six digits; deleting a digit disables it
                // again.
                btnNextStep.setEnabled(psw.length() == 6);
            }

            @Override
            public void onInputFinish(String psw) {
                // Fires once the grid is full, so the bean keeps the last complete entry even if a
                // digit is later removed.
                modifyUserInfoBean.setOriginalPassword(psw);
            }
        });
        gpvNew.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                btnModifyPayPassword.setEnabled(psw.length() == 6);
            }

            @Override
            public void onInputFinish(String psw) {
                modifyUserInfoBean.setPayPassword(psw);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public ModifyPayPasswordPresenter initPresenter() {
        return new ModifyPayPasswordPresenter(this);
    }

    @OnClick({R.id.btn_next_step, R.id.btn_modify_pay_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:
                // Only swaps the panels; nothing is sent at this step.
                llOriginPayPassword.setVisibility(View.GONE);
                llNewPayPassword.setVisibility(View.VISIBLE);
                KeyboardUtil.hideSoftInput(this);
                break;
            case R.id.btn_modify_pay_password:
                KeyboardUtil.hideSoftInput(this);

                // Forgot mode adds the code and phone to the bean and passes false. Modify mode
                // sends the bean as the grids filled it and passes true.
                if (!TextUtils.isEmpty(getPhone()) && !TextUtils.isEmpty(getAuthCode())) {
                    modifyUserInfoBean.setCode(getAuthCode());
                    modifyUserInfoBean.setMobile(getPhone());
                    presenter.modifyPayPassword(modifyUserInfoBean, false);
                } else {
                    presenter.modifyPayPassword(modifyUserInfoBean, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void modifyPasswordSuccess() {
        // 关闭验证手机号页面
        ActivityStackManager.getAppInstance().finishActivity(VerificationPhoneActivity.class);
        finish();
    }


}
