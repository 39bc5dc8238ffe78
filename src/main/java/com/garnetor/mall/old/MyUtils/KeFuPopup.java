/*
 * Shows a centered popup with an agent's scores and lets the member change the assigned agent, or
 * cancel a pending change. setContent must run before the popup is built, because onCreate reads
 * the stored fields once to fill the title, score texts, four star bars and avatar. If a change is
 * pending, the cancel view sends a DELETE and, on success, wires the modify view. Otherwise the
 * modify view opens KeFuPopup2 straight away.
 */
package com.garnetor.mall.old.MyUtils;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.R;
import com.garnetor.mall.module.user.activity.SearchAgentActivity;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.NumberValueUtils;
import com.garnetor.mall.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class KeFuPopup extends CenterPopupView {
    private TextView textView;
    private TextView textView2;
    private TextView textView3;
    private TextView textView4;
    private RatingBars ratingBars;
    private RatingBars ratingBars2;
    private RatingBars ratingBars3;
    private RatingBars ratingBars4;
    private String staffId;
    /**
     * Displayed in the title and in the score label, but only when sysStaff is false.
     */
    private int inviteCode;
    private String avatarUrl;
    private double replySpeed;
    private double returnVisit;
    private double averageScore;
    private double handleManner;
    private double handleQuestion;
    private double totalScore;
    private CircleImageView circleImageView;
    private String applyStatus;
    TextView textView5;//取消修改
    TextView textView6;//修改专属校园KOC
    /**
     * When true, onCreate uses the headquarters texts, skips loading the avatar and blanks the
     * total-score line.
     */
    private boolean sysStaff;

    /**
     * Agent type 1 selects the campus KOC wording throughout this popup. Any other value selects
     * the customer-service wording, including the 0 set by the one-argument constructor.
     */
    final int mAgentType;

    public KeFuPopup(Context context, int agentType) {
        super(context);
        mAgentType = agentType;
    }

    public KeFuPopup(Context context) {
        this(context, 0);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        textView = findViewById(R.id.kefupp_title);
        textView2 = findViewById(R.id.kefupp_bianhao);
        textView3 = findViewById(R.id.kefupp_pingfen);
        textView4 = findViewById(R.id.kefupp_zspf);
        textView5 = findViewById(R.id.kefupp_quxiaoxiugai);
        textView6 = findViewById(R.id.kefupp_wytv6);
        ratingBars = findViewById(R.id.kefupp_star1);
        ratingBars2 = findViewById(R.id.kefupp_star2);
        ratingBars3 = findViewById(R.id.kefupp_star3);
        ratingBars4 = findViewById(R.id.kefupp_star4);
        circleImageView = findViewById(R.id.kefupp_headimg);
        if (sysStaff) {
            textView.setText(mAgentType == 1 ? "总部专属校园KOC" : "总部专属客服");
            textView2.setText(mAgentType == 1 ? "总部校园KOC综合评分" : "总部客服综合评分");
            // In both branches, averageScore is passed through NumberValueUtils.roundHalfUp, with
            // 1 as its first argument, before it is shown.
            textView3.setText(String.valueOf(NumberValueUtils.roundHalfUp(1, averageScore)));
            textView4.setText("");
        } else {
            // Example: inviteCode 1024 with agent type 0 gives the title 示例商城1024专属客服 and the
            // label 1024综合评分.
            textView.setText(mAgentType == 1 ? ("示例商城" + inviteCode + "专属校园KOC") : ("示例商城" + inviteCode + "专属客服"));
            textView2.setText(inviteCode + "综合评分");
            textView3.setText(String.valueOf(NumberValueUtils.roundHalfUp(1, averageScore)));
            textView4.setText(mAgentType == 1 ? "示例商城专属校园KOC评分：" + NumberValueUtils.roundHalfUp(1, totalScore) : "示例商城专属客服评分：" + NumberValueUtils.roundHalfUp(1, totalScore));
            Glide.with(getContext()).load(avatarUrl).into(circleImageView);
        }
        // Each double score is narrowed to float for its star bar. The four bars show, in order,
        // reply speed, question handling, manner and return visit.
        ratingBars.setStar((float) replySpeed);
        ratingBars2.setStar((float) handleQuestion);
        ratingBars3.setStar((float) handleManner);
        ratingBars4.setStar((float) returnVisit);
        // Both "applying" and "admin_confirmed" count as a pending change. A null or any other
        // status takes the else branch.
        if ("applying".equals(applyStatus) || "admin_confirmed".equals(applyStatus)) {
            //申请中
            textView6.setText(mAgentType == 1 ? "专属校园KOC修改中" : "专属客服修改中");
            // Only the cancel view gets a listener here. The modify view has no listener until the
            // cancel request succeeds.
            findViewById(R.id.kefupp_quxiaoxiugai).setOnClickListener(v -> {
                // Sends a DELETE to jiekouqianzui plus /apply/<member id>/cancelStaff, with the
                // stored token under the header named by StringUtils.head. The request is tagged
                // with this popup.
                OkGo.<String>delete(StringUtils.jiekouqianzui + "/apply/" + MarcoSPUtils.getMemberId(getContext()) + "/cancelStaff")
                        .tag(this)
                        .isSpliceUrl(true)
                        .headers(StringUtils.head, MarcoSPUtils.getToken(getContext()))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                ToastUtils.showShortToast(getContext(), mAgentType == 1 ? "取消修改校园KOC成功" : "取消修改客服成功");
                                textView6.setText(mAgentType == 1 ? "修改专属校园KOC" : "修改专属客服");
                                textView5.setVisibility(View.GONE);
                                findViewById(R.id.kefupp_xiugai).setOnClickListener(v -> {
                                    KeFuPopup2 keFuPopup2 = new KeFuPopup2(getContext());
                                    new XPopup.Builder(getContext())
                                            .asCustom(keFuPopup2)
                                            .show();
                                    // Shows KeFuPopup2 first and then dismisses this popup, so
                                    // only the form stays on screen.
                                    dismiss();
                                });
                            }
                        });
            });
        } else {
            // With no pending change, the cancel view is hidden and the modify view opens the
            // change form at once.
            textView6.setText(mAgentType == 1 ? "修改专属校园KOC" : "修改专属客服");
            textView5.setVisibility(View.GONE);
            findViewById(R.id.kefupp_xiugai).setOnClickListener(v -> {
                KeFuPopup2 keFuPopup2 = new KeFuPopup2(getContext());
                new XPopup.Builder(getContext())
                        .asCustom(keFuPopup2)
                        .show();
                dismiss();
            });
        }

        findViewById(R.id.kefupp_goback).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.kefupp_lijizixun).setOnClickListener(v -> {
            // Starts SearchAgentActivity through its jump helper, passing true, then closes this
            // popup.
            SearchAgentActivity.jumpSearchAgentActivity(getContext(), true);
            dismiss();
        });
    }

    /**
     * Only stores the values. onCreate reads them once when the popup is built, so nothing set
     * after that is displayed.
     */
    public void setContent(String staffId, int inviteCode, String avatarUrl, double replySpeed, double returnVisit, double averageScore, double handleManner, double handleQuestion, double totalScore, String applyStatus, boolean sysStaff) {
        this.staffId = staffId;
        this.inviteCode = inviteCode;
        this.avatarUrl = avatarUrl;
        this.replySpeed = replySpeed;
        this.returnVisit = returnVisit;
        this.averageScore = averageScore;
        this.handleManner = handleManner;
        this.handleQuestion = handleQuestion;
        this.totalScore = totalScore;
        this.applyStatus = applyStatus;
        this.sysStaff = sysStaff;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.kefupp;
    }

    /**
     * The height wraps the content, while the width may fill the parent.
     */
    @Override
    protected int getMaxHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getMaxWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }
}
