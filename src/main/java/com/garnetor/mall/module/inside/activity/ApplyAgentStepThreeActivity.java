/*
 * Shows the third, read-only stage of the agent application flow. On start it highlights the later
 * header stages and asks the presenter for the process record. When the record comes back through
 * the view interface, it redraws a three-row timeline from the record's status. The "applying"
 * state shows the cancel and modify buttons and stores the application id they send. The "failed"
 * state hides those buttons and offers a retry instead. A successful cancel callback closes the
 * screen.
 */
package com.garnetor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.inside.contact.ApplyAgentStepThreeView;
import com.garnetor.mall.module.inside.entity.ApplyAgentSubmitInfoBean;
import com.garnetor.mall.module.inside.presenter.ApplyAgentStepThreePresenter;
import com.garnetor.mall.module.user.entity.AgentProcessBean;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.view.dialog.BQJDialog;

public class ApplyAgentStepThreeActivity extends KBaseActivity<ApplyAgentStepThreePresenter> implements ApplyAgentStepThreeView {
    @BindView(R.id.img_identity)
    ImageView imgIdentity;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.ll_identity)
    LinearLayout llIdentity;
    @BindView(R.id.img_perfect_info)
    ImageView imgPerfectInfo;
    @BindView(R.id.tv_perfect_info)
    TextView tvPerfectInfo;
    @BindView(R.id.ll_perfect_info)
    LinearLayout llPerfectInfo;
    @BindView(R.id.img_wait_check)
    ImageView imgWaitCheck;
    @BindView(R.id.tv_wait_check)
    TextView tvWaitCheck;
    @BindView(R.id.ll_wait_check)
    LinearLayout llWaitCheck;
    @BindView(R.id.view_step_one)
    View viewStepOne;
    @BindView(R.id.view_step_two)
    View viewStepTwo;
    @BindView(R.id.img_step_one)
    ImageView imgStepOne;
    @BindView(R.id.tv_step_one_title)
    TextView tvStepOneTitle;
    @BindView(R.id.tv_step_one_date)
    TextView tvStepOneDate;
    @BindView(R.id.rl_step_one)
    RelativeLayout rlStepOne;
    @BindView(R.id.img_step_two)
    ImageView imgStepTwo;
    @BindView(R.id.tv_step_two_title)
    TextView tvStepTwoTitle;
    @BindView(R.id.tv_step_two_date)
    TextView tvStepTwoDate;
    @BindView(R.id.rl_step_two)
    RelativeLayout rlStepTwo;
    @BindView(R.id.view_process_two_bottom)
    View viewProcessTwoBottom;
    @BindView(R.id.img_step_three)
    ImageView imgStepThree;
    @BindView(R.id.tv_step_three_title)
    TextView tvStepThreeTitle;
    @BindView(R.id.tv_step_three_date)
    TextView tvStepThreeDate;
    @BindView(R.id.rl_step_three)
    RelativeLayout rlStepThree;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_modify_info)
    TextView tvModifyInfo;
    @BindView(R.id.tv_apply_retry)
    TextView tvApplyRetry;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Application id used by the cancel and modify actions. It is set only in the "applying"
     * branch of bindAgentProcessDataToUI, so any request sent before that carries the empty
     * string.
     */
    private String applyId = "";

    /**
     * 跳转到 ApplyAgentStepThreeActivity
     */
    public static void jumpApplyAgentStepThreeActivity(Activity activity) {
        Intent intent = new Intent(activity, ApplyAgentStepThreeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Colors the header's second and third stages (icons, labels and the connector lines
        // before them) in the main color, so the header shows the flow as having reached the
        // waiting stage. The first stage keeps its layout look.
        initToolBar(true, "客服申请");
        imgPerfectInfo.setImageResource(R.mipmap.ic_perfect_info_checked);
        tvPerfectInfo.setTextColor(getResources().getColor(R.color.colormain));
        viewStepOne.setBackgroundColor(getResources().getColor(R.color.colormain));
        imgWaitCheck.setImageResource(R.mipmap.ic_wait_audit_checked);
        tvWaitCheck.setTextColor(getResources().getColor(R.color.colormain));
        viewStepTwo.setBackgroundColor(getResources().getColor(R.color.colormain));
    }

    @Override
    protected void initData() {
        // The timeline and applyId are filled only when bindAgentProcessDataToUI is called. Until
        // then they keep their layout defaults and the empty id.
        presenter.getAgentProcess();
    }

    @Override
    public ApplyAgentStepThreePresenter initPresenter() {
        return new ApplyAgentStepThreePresenter(this);
    }

    @Override
    public void getAgentUserInfoSuccess(ApplyAgentSubmitInfoBean agentSubmitInfoBean) {

    }

    /**
     * Rows read top to bottom, newest first. With "applying", the top row is the review in
     * progress and the second is the submission, both stamped with the apply time, and the third
     * row is hidden. With "failed", each entry moves down one row so the rejection sits on top
     * with the failure time. A null record or any other status leaves the screen, buttons and
     * applyId exactly as they were.
     */
    @Override
    public void bindAgentProcessDataToUI(AgentProcessBean agentProcessBean) {
        if (agentProcessBean != null) {
            if ("applying".equals(agentProcessBean.getStatus())) {
                rlStepOne.setVisibility(View.VISIBLE);
                rlStepTwo.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE hides the connector below row two but keeps its
                // space, since no third row follows in this state.
                viewProcessTwoBottom.setVisibility(View.INVISIBLE);
                rlStepThree.setVisibility(View.GONE);
                tvStepOneTitle.setText("系统正在审核");
                tvStepOneDate.setText(agentProcessBean.getApplyTime());
                tvStepTwoTitle.setText("申请资料已提交");
                tvStepTwoDate.setText(agentProcessBean.getApplyTime());
                tvApplyRetry.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                tvModifyInfo.setVisibility(View.VISIBLE);
                // The failed branch leaves applyId unchanged, and the cancel and modify buttons
                // that read it are hidden there.
                applyId = agentProcessBean.getApplyId();
            } else if ("failed".equals(agentProcessBean.getStatus())) {
                rlStepOne.setVisibility(View.VISIBLE);
                rlStepTwo.setVisibility(View.VISIBLE);
                rlStepThree.setVisibility(View.VISIBLE);
                viewProcessTwoBottom.setVisibility(View.VISIBLE);
                // With no reason, the title ends at the colon: reason "X" shows the prefix
                // followed by X, while an empty reason shows just the prefix.
                if (EmptyUtils.isEmpty(agentProcessBean.getReason())) {
                    tvStepOneTitle.setText("审核失败，拒绝原因:");
                } else {
                    tvStepOneTitle.setText("审核失败，拒绝原因:" + agentProcessBean.getReason());
                }
                tvStepOneDate.setText(agentProcessBean.getFailedTime());
                tvStepTwoTitle.setText("系统正在审核");
                tvStepTwoDate.setText(agentProcessBean.getApplyTime());
                tvStepThreeTitle.setText("申请资料已提交");
                tvStepThreeDate.setText(agentProcessBean.getApplyTime());
                // After a rejection only the retry action is offered. Cancel and modify are
                // removed from the layout with GONE.
                tvApplyRetry.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvModifyInfo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void cancelApplyAgentSuccess() {
        // Closes the screen once the cancel request succeeds. Nothing else is refreshed first.
        finish();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_apply_agent_step_three;
    }

    @OnClick({R.id.tv_apply_retry, R.id.tv_cancel, R.id.tv_modify_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Sends whatever applyId holds at click time. Before an "applying" callback, that
                // is the empty string.
                presenter.applyAgentCancel(applyId);
                break;
            case R.id.tv_modify_info:
                final BQJDialog dialog = new BQJDialog(this);
                // Asks for confirmation before leaving for the edit step. The chained setters
                // build the dialog and show it in one expression.
                dialog.setYes("确定").setNo("取消").setTitle("确定要修改信息吗？").setMessage("修改信息将重新等待审核").setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                    @Override
                    public void onYesClick() {
                        // Opens step two with two empty strings and the stored id, then finishes
                        // this screen, so pressing back from step two does not return here.
                        ApplyAgentStepTwoActivity.jumpApplyAgentStepTwoActivity(ApplyAgentStepThreeActivity.this,"", "", applyId);
                        finish();
                    }

                    @Override
                    public void onNoClick() {

                    }
                }).show();
                break;
            case R.id.tv_apply_retry:
                // Starts over at step one without finishing this screen, so it stays on the back
                // stack beneath the new one.
                ApplyAgentStepOneActivity.jumpApplyAgentStepOneActivity(this);
                break;
        }
    }
}
