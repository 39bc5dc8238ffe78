/*
 * Second step of the agent application: a form for name, gender, ID number, mobile, marital
 * status, education, job and location. A new application starts blank and sends the two ID photo
 * paths from step one. When an application id is passed in, the current data is fetched to prefill
 * the form and submitting modifies that application. Each successful path opens step three and
 * closes this screen.
 */
package com.garnetor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.inside.contact.ApplyAgentStepTwoView;
import com.garnetor.mall.module.inside.entity.ApplyAgentSubmitInfoBean;
import com.garnetor.mall.module.inside.presenter.ApplyAgentStepTwoPresenter;
import com.garnetor.mall.utils.ToastUtils;

import java.util.Arrays;

/**
 * 成为分销商流程第二步：填写(或修改)基本资料
 */
public class ApplyAgentStepTwoActivity extends KBaseActivity<ApplyAgentStepTwoPresenter> implements ApplyAgentStepTwoView {
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.cb_marry)
    CheckBox cbMarry;
    @BindView(R.id.et_education)
    EditText etEducation;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.et_location)
    EditText etLocation;

    /**
     * From step one the two ID photo paths are passed and applyId is empty; from step three only
     * applyId is passed, which turns this screen into modifying the pending application.
     */
    public static void jumpApplyAgentStepTwoActivity(Activity activity, String identityFront, String identityReverse, String applyId) {
        Intent intent = new Intent(activity, ApplyAgentStepTwoActivity.class);
        intent.putExtra("identityFront", identityFront);
        intent.putExtra("identityReverse", identityReverse);
        intent.putExtra("applyId", applyId);
        activity.startActivity(intent);
    }

    /**
     * Read from the intent on each call; TextUtils.isEmpty treats both null and an empty string as
     * a new application.
     */
    private String getApplyId() {
        return getIntent().getStringExtra("applyId");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_apply_agent_step_two;
    }

    @Override
    protected void initView() {
        initToolBar(true, "客服申请");
    }

    @Override
    protected void initData() {
        // Prefill happens only in modify mode; the request sends no id from this screen.
        if (!TextUtils.isEmpty(getApplyId())) {
            presenter.getAgentUserInfo();
        }
    }

    @Override
    public ApplyAgentStepTwoPresenter initPresenter() {
        return new ApplyAgentStepTwoPresenter(this);
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // Only name, ID number and mobile are checked, in that order, stopping at the first
        // failure; education, job and location may be empty.
        if (TextUtils.isEmpty(etRealName.getText().toString())) {
            ToastUtils.showShortToast(this, "请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(etIdCard.getText().toString())) {
            ToastUtils.showShortToast(this, "请输入身份证号");
            return;
        }
        // Only the length is checked: 10 characters fail, and any 11 characters pass, whether they
        // are digits or not.
        if (etMobile.getText().toString().length() != 11) {
            ToastUtils.showShortToast(this, "请输入11位手机号码");
            return;
        }
        ApplyAgentSubmitInfoBean bean = new ApplyAgentSubmitInfoBean();
        bean.setRealName(etRealName.getText().toString());
        // If neither radio button is checked, gender falls back to male.
        bean.setGender(rbFemale.isChecked() ? "female" : "male");
        bean.setIdCard(etIdCard.getText().toString());
        bean.setMobile(etMobile.getText().toString());
        bean.setMarry(cbMarry.isChecked());
        bean.setEducation(etEducation.getText().toString());
        bean.setJob(etJob.getText().toString());
        bean.setLocation(etLocation.getText().toString());
        if (TextUtils.isEmpty(getApplyId())) {
            // The photo list is built only for new applications and always holds two entries,
            // front then reverse, which are null if step one did not pass them.
            bean.setIdCardPic(Arrays.asList(getIntent().getStringExtra("identityFront"), getIntent().getStringExtra("identityReverse")));
            presenter.submitUserInfo(bean);
        } else {
            // A modification sends applyId instead of photos, so idCardPic stays null in that
            // request.
            bean.setApplyId(getApplyId());
            presenter.modifyUserInfo(bean);
        }
    }

    @Override
    public void submitUserInfoSuccess() {
        ApplyAgentStepThreeActivity.jumpApplyAgentStepThreeActivity(this);
        // Finishing after the jump keeps Back on step three from returning to this form;
        // modifyUserInfoSuccess does the same.
        finish();
    }

    @Override
    public void modifyUserInfoSuccess() {
        ApplyAgentStepThreeActivity.jumpApplyAgentStepThreeActivity(this);
        finish();
    }

    @Override
    public void getAgentUserInfoSuccess(ApplyAgentSubmitInfoBean data) {
        // With no data, the form keeps whatever the user has already typed.
        if (data == null) {
            return;
        }
        etRealName.setText(data.getRealName());
        // Any gender other than "female", including null, checks the male button, so exactly one
        // button ends up set.
        rbFemale.setChecked("female".equals(data.getGender()));
        rbMale.setChecked(!"female".equals(data.getGender()));
        etIdCard.setText(data.getIdCard());
        etMobile.setText(data.getMobile());
        cbMarry.setChecked(data.isMarry());
        etEducation.setText(data.getEducation());
        etJob.setText(data.getJob());
        etLocation.setText(data.getLocation());
    }
}
