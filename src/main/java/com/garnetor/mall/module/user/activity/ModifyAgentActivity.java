/*
 * Reviews one pending change request passed in as an ApplyAgentBean.RowsBean. It shows the
 * applicant's nickname, apply time and reason, lets the reviewer approve or refuse, and sends the
 * decision through ModifyAgentPresenter.modifyAgent. A refusal needs a typed reason, whose panel
 * only appears when the refuse button is checked. modifyAgentSuccess shows a toast and closes the
 * screen.
 */
package com.garnetor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.user.contact.ModifyAgentView;
import com.garnetor.mall.module.user.entity.ApplyAgentBean;
import com.garnetor.mall.module.user.presenter.ModifyAgentPresenter;
import com.garnetor.mall.utils.ToastUtils;

public class ModifyAgentActivity extends KBaseActivity<ModifyAgentPresenter> implements ModifyAgentView {
    @BindView(R.id.tv_apply_user)
    TextView tvApplyUser;
    @BindView(R.id.tv_apply_date)
    TextView tvApplyDate;
    @BindView(R.id.tv_apply_reason)
    TextView tvApplyReason;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rg_agree)
    RadioGroup rgAgree;
    @BindView(R.id.et_refuse_reason)
    EditText etRefuseReason;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_refuse_reason)
    LinearLayout llRefuseReason;

    /**
     * Starts as approve, so a submit with no radio change sends an approval. The listener in
     * initView keeps it in step with the radio group.
     */
    private boolean isAgree = true;

    /**
     * The bean travels as a Serializable extra under the key rowsBean, the same key getApplyData
     * reads. Start this screen only through here, or that lookup returns null.
     */
    public static void jumpModifyAgentActivity(Activity activity, ApplyAgentBean.RowsBean rowsBean) {
        Intent intent = new Intent(activity, ModifyAgentActivity.class);
        intent.putExtra("rowsBean", rowsBean);
        activity.startActivity(intent);
    }

    /**
     * Reads the extra again on every call rather than caching it, so initView looks it up three
     * times.
     */
    private ApplyAgentBean.RowsBean getApplyData() {
        return ((ApplyAgentBean.RowsBean) getIntent().getSerializableExtra("rowsBean"));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_modify_agent;
    }

    @Override
    protected void initView() {
        initToolBar(true, "申请修改客服");

        tvApplyUser.setText(getApplyData().getNickName());
        tvApplyDate.setText(getApplyData().getApplyTime());
        tvApplyReason.setText(getApplyData().getReason());
        rgAgree.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Yes hides the refuse-reason panel and no shows it; any other id leaves both the
                // flag and the panel as they are.
                switch (checkedId) {
                    case R.id.rb_yes:
                        isAgree = true;
                        llRefuseReason.setVisibility(View.GONE);
                        break;
                    case R.id.rb_no:
                        isAgree = false;
                        llRefuseReason.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public ModifyAgentPresenter initPresenter() {
        return new ModifyAgentPresenter(this);
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        String refuseReason = etRefuseReason.getText().toString();
        // The reason is required only when refusing. On approval, whatever text is in the box,
        // possibly empty, is still sent.
        if (!isAgree && TextUtils.isEmpty(refuseReason)) {
            ToastUtils.showShortToast(this, "请填写拒绝原因");
            return;
        }
        presenter.modifyAgent(getApplyData().getApplyId(), refuseReason, isAgree);
    }

    @Override
    public void modifyAgentSuccess() {
        ToastUtils.showShortToast(this, "操作成功");
        finish();
    }
}
