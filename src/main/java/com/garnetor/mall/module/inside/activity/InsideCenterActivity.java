/*
 * Screen that shows a seller's summary: a header with name, referrer, level, honor icons and
 * invite code, a two-page pager with commission amounts and sales targets, and two icon grids that
 * open other screens. On every onResume the presenter is asked for user data and sales targets,
 * and it answers through bindInsideCenterDataToUI and bindSalesTargetDataToUI. Those callbacks
 * write into the two page holders and the bottom adapter that initView builds, so initView must
 * have run before any result arrives. Target edits go from the TargetViewHolder dialog to
 * presenter.modifySalesTarget, and modifySalesTargetSuccess reports back. The static flags
 * modifyMonthTarget and modifyYearTarget carry the server's edit permissions to the holder.
 */
package com.garnetor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.emun.DeclareEnum;
import com.garnetor.mall.module.inside.adapter.InsideCenterAdapter;
import com.garnetor.mall.module.inside.contact.InsideCenterView;
import com.garnetor.mall.module.inside.entity.FireworksCelebrateBean;
import com.garnetor.mall.module.inside.entity.InsideCenterBean;
import com.garnetor.mall.module.inside.entity.InsideCenterGridBean;
import com.garnetor.mall.module.inside.entity.SalesTargetBean;
import com.garnetor.mall.module.inside.presenter.InsideCenterPresenter;
import com.garnetor.mall.module.main.adapter.BannerAdapter;
import com.garnetor.mall.module.user.activity.ApplyModifyAgentListActivity;
import com.garnetor.mall.module.user.activity.FeedBackActivity;
import com.garnetor.mall.module.user.activity.HelpDocActivity;
import com.garnetor.mall.module.user.activity.MineTeamActivity;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.utils.DisplayUtils;
import com.garnetor.mall.view.MarqueeView;
import com.garnetor.mall.view.dialog.ModifySalesTargetDialog;
import com.garnetor.mall.view.popupwindow.DeclarePopupWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InsideCenterActivity extends KBaseActivity<InsideCenterPresenter> implements InsideCenterView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rl_level)
    RelativeLayout rlLevel;
    @BindView(R.id.rl_head_img)
    RelativeLayout rlHeadImg;
    @BindView(R.id.tv_recommend_user)
    TextView tvRecommendUser;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_honor_level)
    TextView tvHonorLevel;
    @BindView(R.id.img_level_one)
    ImageView imgLevelOne;
    @BindView(R.id.img_level_two)
    ImageView imgLevelTwo;
    @BindView(R.id.img_level_three)
    ImageView imgLevelThree;
    @BindView(R.id.img_level_four)
    ImageView imgLevelFour;
    @BindView(R.id.img_level_five)
    ImageView imgLevelFive;
    @BindView(R.id.rl_recommend_adn_invite_code)
    RelativeLayout rlRecommendAdnInviteCode;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.rcv_center)
    RecyclerView rcvCenter;
    @BindView(R.id.vp_inside)
    ViewPager vpInside;
    @BindView(R.id.ll_vp_dot)
    LinearLayout llVpDot;
    @BindView(R.id.rcv_bottom)
    RecyclerView rcvBottom;
    @BindView(R.id.img_fireworks)
    ImageView imgFireworks;
    /**
     * Stays empty until bindInsideCenterDataToUI supplies the seven-item list; its click positions
     * depend on that list's order.
     */
    private InsideCenterAdapter insideCenterAdapterCenter;
    /**
     * Holds the fixed four-item list built in initView. bindInsideCenterDataToUI reads item 0 of
     * it, so the list must be set before user data arrives.
     */
    private InsideCenterAdapter insideCenterAdapterBottom;
    @BindView(R.id.ll_commision)
    LinearLayout llCommision;
    @BindView(R.id.rl_toolbar)
    LinearLayout rlToolbar;

    /**
     * Starts the screen with a plain intent and no extras; all content is fetched on resume.
     */
    public static void jumpInsideCenterActivity(Activity activity) {
        activity.startActivity(new Intent(activity, InsideCenterActivity.class));
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        // The only click handled at this level is back; the page holders have their own click
        // handlers.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void modifySalesTargetSuccess(FireworksCelebrateBean fireworksBean) {
        if ("month".equals(fireworksBean.getType())) {
            targetViewHolder.tvMonthTarget.setText("/" + fireworksBean.getTarget());
        } else if ("year".equals(fireworksBean.getType())) {
            targetViewHolder.tvTarget.setText("/" + fireworksBean.getTarget());
        }
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_inside_center;
    }


    @Override
    protected void initView() {
        // The warning marquee gets a fixed colour, 14sp text converted to pixels, the slowest
        // speed step and a 10-unit gap between repeats. Its text is set later from user data.
        marqueeView.setTextColor(getResources().getColor(R.color.colorac0000));
        marqueeView.setTextSize(DisplayUtils.sp2px(this, 14));
        marqueeView.setTextSpeed(1);
        marqueeView.setScrollType(MarqueeView.SCROLL_FOLLOW);
        marqueeView.setFollowSpace(10);

        GridLayoutManager gridLayoutManager4 = new GridLayoutManager(this, 4);
        insideCenterAdapterCenter = new InsideCenterAdapter();
        rcvCenter.setLayoutManager(gridLayoutManager4);
        rcvCenter.setAdapter(insideCenterAdapterCenter);
        insideCenterAdapterCenter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the order of the list built in bindInsideCenterDataToUI: 0
                // commission, 1 orders, 2 withdrawals, 3 own performance, 4 team performance, 5
                // team, 6 evaluations. Reordering that list means updating this switch too.
                switch (position) {
                    case 0:
                        DistributionCommisionActivity.jumpDostributionCommisionActivity(InsideCenterActivity.this);
                        break;
                    case 1:
                        SellOrderActivity.jumpSellOrderActivity(InsideCenterActivity.this);
                        break;
                    case 2:
                        WithDrawListActivity.jumpWithDrawListActivity(InsideCenterActivity.this);
                        break;
                    case 3:
                        MinePerformanceActivity.jumpMinePerformanceActivity(InsideCenterActivity.this);
                        break;
                    case 4:
                        TeamPerformanceActivity.jumpTeamPerformanceActivity(InsideCenterActivity.this);
                        break;
                    case 5:
                        MineTeamActivity.jumpMineTeamActivity(InsideCenterActivity.this);
                        break;
                    case 6:
                        MineEvaluateActivity.jumpMineEvaluateActivity(InsideCenterActivity.this);
                        break;
                }
            }
        });
        // Fixed bottom grid, whose order must match the switch below. Item 0 is the entry whose
        // unread flag bindInsideCenterDataToUI toggles.
        List<InsideCenterGridBean> centerBean = new ArrayList<>();

        centerBean.add(new InsideCenterGridBean(R.mipmap.ic_inside_kefu, "修改客服", "", false, true));
        centerBean.add(new InsideCenterGridBean(R.mipmap.ic_inside_doc, "帮助文档", "", false, false));
        centerBean.add(new InsideCenterGridBean(R.mipmap.ic_inside_feedback, "意见反馈", "", false, false));
        centerBean.add(new InsideCenterGridBean(R.mipmap.ic_affliation_query, "归属查询", "", false, false));
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 4);
        insideCenterAdapterBottom = new InsideCenterAdapter();
        insideCenterAdapterBottom.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        ApplyModifyAgentListActivity.jumpApplyModifyAgentActivity(InsideCenterActivity.this);
                        break;
                    case 1:
                        HelpDocActivity.jumpHelpDocActivity(InsideCenterActivity.this);

                        break;
                    case 2:
                        FeedBackActivity.jumpFeedBackActivity(InsideCenterActivity.this);

                        break;
                    case 3:
                        // Position 3 opens a Flutter page through FlutterBoost with an empty
                        // argument map, rather than starting a native activity.
                        HashMap<String, Object> objectHashMap = new HashMap<>();
                        FlutterBoost.instance().open("flutterroute://marco/me/shop/affiliation_query", objectHashMap);
                        break;
                }
            }
        });
        List<View> viewList = new ArrayList<>();
        // Both page layouts are inflated without a parent. Each holder then binds its own fields
        // and clicks through ButterKnife, using this activity for navigation.
        View amountView = LayoutInflater.from(this).inflate(R.layout.view_inside_center_amount, null);
        amountViewHolder = new AmountViewHolder(amountView, this);
        View targetView = LayoutInflater.from(this).inflate(R.layout.view_inside_center_target, null);
        targetViewHolder = new TargetViewHolder(targetView, this);
        viewList.add(amountView);
        viewList.add(targetView);

        // Page 0 is the amount view and page 1 is the target view, and the indicator dots use the
        // same indexes.
        BannerAdapter bannerAdapter = new BannerAdapter(viewList);
        vpInside.setAdapter(bannerAdapter);
        // Must run after the adapter is set. setIndicator builds exactly two dots to match the two
        // pages added above and marks dot 0 as selected.
        setIndicator();

        vpInside.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Turns the selected dot to the highlight image and the rest to the plain one,
                // keeping isLarge in step. For example, swiping to page 1 gives dot 1 the select
                // image with isLarge(1)=true, and dot 0 the unselect image with isLarge(0)=false.
                for (int i = 0; i < llVpDot.getChildCount(); i++) {
                    if (i == position) {
                        llVpDot.getChildAt(i).setBackgroundResource(R.mipmap.ic_inside_dot_select);
                        if (!isLarge.get(i)) {
                            isLarge.put(i, true);
                        }
                    } else {
                        llVpDot.getChildAt(i).setBackgroundResource(R.mipmap.ic_inside_dot_unselect);
                        if (isLarge.get(i)) {
                            isLarge.put(i, false);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rcvBottom.setLayoutManager(gridLayoutManager1);
        rcvBottom.setAdapter(insideCenterAdapterBottom);
        // The bottom list is set here, before the first presenter result, so that getData().get(0)
        // in bindInsideCenterDataToUI has an item to read.
        insideCenterAdapterBottom.setNewData(centerBean);
        insideCenterAdapterBottom.notifyDataSetChanged();
    }

    /**
     * Per-dot selected flag keyed by page index; setIndicator rebuilds it and onPageSelected
     * updates it.
     */
    private SparseBooleanArray isLarge;

    /**
     * Clears any old dots and adds two 14dp by 3.5dp views, all starting unselected, then selects
     * dot 0 because the pager opens on page 0.
     */
    private void setIndicator() {
        isLarge = new SparseBooleanArray();
        llVpDot.removeAllViews();
        for (int i = 0; i < 2; i++) {
            View view = new View(this);
            view.setBackgroundResource(R.mipmap.ic_inside_dot_unselect);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dip2px(InsideCenterActivity.this, 14), DisplayUtils.dip2px(InsideCenterActivity.this, 3.5f));
            // These margins are raw pixels, unlike the width and height, which are converted from
            // dp.
            layoutParams.leftMargin = 6;
            layoutParams.rightMargin = 6;
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;
            llVpDot.addView(view, layoutParams);
            isLarge.put(i, false);
        }
        llVpDot.getChildAt(0).setBackgroundResource(R.mipmap.ic_inside_dot_select);
        isLarge.put(0, true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        // Both requests run on every resume, so coming back from a child screen (for example after
        // a withdrawal or after editing the team) refreshes the counts and targets.
        super.onResume();
        presenter.getInsideCenterUserData();
        presenter.getSalesTarget();
    }

    @Override
    public InsideCenterPresenter initPresenter() {
        return new InsideCenterPresenter(this);
    }

    @Override
    public void bindInsideCenterDataToUI(InsideCenterBean data) {
        // A null result is ignored, and whatever was shown before stays on screen.
        if (data != null) {
            tvUserName.setText(data.getNickName());
            // An empty or null referrer falls back to a fixed label; otherwise the referrer name
            // is appended to the prefix.
            tvRecommendUser.setText(TextUtils.isEmpty(data.getReferees()) ? "推荐人:总部" : "推荐人:" + data.getReferees());
            Glide.with(this).load(data.getHeadImage()).into(imgHead);
            // The warning strip is hidden when the message is empty, but the marquee text is set
            // in both cases.
            llCommision.setVisibility(TextUtils.isEmpty(data.getWarningMessage()) ? View.GONE : View.VISIBLE);
            marqueeView.setText("⚠️" + data.getWarningMessage());
            tvLevel.setText("等级:" + data.getLevel());
            setHornorLevel(data.getHonorScore());
            tvInviteCode.setText("邀请码:" + data.getInviteCode());
            // The center grid is rebuilt on each call, so the badge counts for orders, withdrawals
            // and team size stay current. The order here fixes the click positions handled in
            // initView.
            List<InsideCenterGridBean> centerBean = new ArrayList<>();
            centerBean.add(new InsideCenterGridBean(R.mipmap.ic_inside_commision, "分销提成", "", false, false));
            centerBean.add(new InsideCenterGridBean(R.mipmap.ic_inside_sell_order, "销售订单", String.valueOf(data.getOrderNum()), true, false));
            centerBean.add(new InsideCenterGridBean(R.mipmap.ic_inside_with_draw_details, "提现明细", String.valueOf(data.getWithdrawalNum()), true, false));
            centerBean.add(new InsideCenterGridBean(R.mipmap.ic_inside_performace, "我的业绩", "", false, false));
            centerBean.add(new InsideCenterGridBean(R.mipmap.ic_team_performance, "团队业绩", "", false, false));
            centerBean.add(new InsideCenterGridBean(R.mipmap.ic_inside_mine_team, "我的团队", String.valueOf(data.getMyTeamNum()), true, false));
            centerBean.add(new InsideCenterGridBean(R.mipmap.ic_inside_eveluate, "我的评价", "", false, false));
            insideCenterAdapterCenter.setNewData(centerBean);
            insideCenterAdapterCenter.notifyDataSetChanged();

            // Money values pass through DoubleArith.DF for display formatting before reaching the
            // amount page.
            amountViewHolder.tvAmount.setText(DoubleArith.DF(data.getCommissionTotal()));
            amountViewHolder.tvYesterdayCommision.setText(DoubleArith.DF(data.getYesterdayIncome()));
            amountViewHolder.tvTodayCommision.setText(DoubleArith.DF(data.getTodayIncome()));
            amountViewHolder.tvTotalCommision.setText(DoubleArith.DF(data.getTotalIncome()));

            ((InsideCenterGridBean) insideCenterAdapterBottom.getData().get(0)).setShowUnReadFlag(data.getStaffApplyCount() > 0);
            insideCenterAdapterBottom.notifyDataSetChanged();
        }
    }

    @Override
    public void bindSalesTargetDataToUI(SalesTargetBean data) {
        // Unlike the user-data callback, this one uses data without a null check.
        targetViewHolder.tvFinishedMonthTarget.setText(DoubleArith.DF(data.getMonthEarned()));
        targetViewHolder.tvMonthTarget.setText("/" + DoubleArith.DF(data.getMonthTarget()));
        targetViewHolder.tvTarget.setText("/" + DoubleArith.DF(data.getYearTarget()));
        targetViewHolder.tvFinishedTarget.setText(DoubleArith.DF(data.getYearEarned()));
        modifyMonthTarget = data.isMonthModify();
        // The year target stays editable while the server's yearly modify count is at most 2. For
        // example, 2 gives true and 3 gives false. The month flag comes straight from the server.
        modifyYearTarget = data.getYearModify() <= 2;

        // The celebration runs only if at least one goal is reached, so one of the three branches
        // below always sets drawRes and the type.
        if (data.isMonthFireworksSatus() || data.isYearFireworksSatus()) {
            FireworksCelebrateBean fireworksBean = new FireworksCelebrateBean();
            int drawRes = 0;

            String statusType = "";
            // Month only picks the month animation with type "month", year only picks the year
            // animation, and both together pick the combined one with type "all".
            if (data.isMonthFireworksSatus() && !data.isYearFireworksSatus()) {
                drawRes = R.drawable.gif_fire_works_of_month;
                statusType = "month";
            } else if (!data.isMonthFireworksSatus() && data.isYearFireworksSatus()) {
                drawRes = R.drawable.gif_fire_works_of_year;
                statusType = "year";
            } else if (data.isMonthFireworksSatus() && data.isYearFireworksSatus()) {
                drawRes = R.drawable.gif_fire_works_of_all;
                statusType = "all";
            }
            // The celebration report always sends target "0"; only its type reflects which goal
            // was reached.
            fireworksBean.setTarget(String.valueOf(0));
            fireworksBean.setType(statusType);
            // The animation is shown at 80% opacity over the screen and disappears when tapped.
            Glide.with(this).load(drawRes).into(imgFireworks);
            imgFireworks.setAlpha(0.8f);
            imgFireworks.setVisibility(View.VISIBLE);
            imgFireworks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgFireworks.setVisibility(View.GONE);
                }
            });

            // Reports the celebration to the presenter each time this callback finds a reached
            // goal, which can happen again on the next resume.
            presenter.fireworksCelebrate(fireworksBean);
        }
    }

    /**
     * Maps the score to one to five icons of a tier. Up to 250 uses hearts, 251 to 10000 masonry,
     * 10001 to 500000 blue crests, and above that crowns. Examples: 45 falls in 41 to 90 and gives
     * three hearts; 251 gives one masonry icon; 10000000 gives four crowns and 10000001 gives
     * five. Scores of 10 or less, including negatives, give one heart. Only the listed slots are
     * set, and the others are left as they are.
     */
    private void setHornorLevel(int honorScore) {
        if (honorScore < 11) {
            imgLevelOne.setImageResource(R.mipmap.ic_level_heart);
        } else if (honorScore > 10 && honorScore < 41) {
            imgLevelOne.setImageResource(R.mipmap.ic_level_heart);
            imgLevelTwo.setImageResource(R.mipmap.ic_level_heart);

        } else if (honorScore > 40 && honorScore < 91) {
            imgLevelOne.setImageResource(R.mipmap.ic_level_heart);
            imgLevelTwo.setImageResource(R.mipmap.ic_level_heart);
            imgLevelThree.setImageResource(R.mipmap.ic_level_heart);
        } else if (honorScore > 90 && honorScore < 151) {
            imgLevelOne.setImageResource(R.mipmap.ic_level_heart);
            imgLevelTwo.setImageResource(R.mipmap.ic_level_heart);
            imgLevelThree.setImageResource(R.mipmap.ic_level_heart);
            imgLevelFour.setImageResource(R.mipmap.ic_level_heart);
        } else if (honorScore > 150 && honorScore < 251) {
            imgLevelOne.setImageResource(R.mipmap.ic_level_heart);
            imgLevelTwo.setImageResource(R.mipmap.ic_level_heart);
            imgLevelThree.setImageResource(R.mipmap.ic_level_heart);
            imgLevelFour.setImageResource(R.mipmap.ic_level_heart);
            imgLevelFive.setImageResource(R.mipmap.ic_level_heart);
        } else if (honorScore > 250 && honorScore < 501) {
            imgLevelOne.setImageResource(R.mipmap.ic_level_masonry);
        } else if (honorScore > 500 && honorScore < 1001) {
            imgLevelOne.setImageResource(R.mipmap.ic_level_masonry);
            imgLevelTwo.setImageResource(R.mipmap.ic_level_masonry);
        } else if (honorScore > 1000 && honorScore < 2001) {
            imgLevelOne.setImageResource(R.mipmap.ic_level_masonry);
            imgLevelTwo.setImageResource(R.mipmap.ic_level_masonry);
            imgLevelThree.setImageResource(R.mipmap.ic_level_masonry);
        } else if (honorScore > 2000 && honorScore < 5001) {
            imgLevelOne.setImageResource(R.mipmap.ic_level_masonry);
            imgLevelTwo.setImageResource(R.mipmap.ic_level_masonry);
            imgLevelThree.setImageResource(R.mipmap.ic_level_masonry);
            imgLevelFour.setImageResource(R.mipmap.ic_level_masonry);
        } else if (honorScore > 5000 && honorScore < 10001) {
            imgLevelOne.setImageResource(R.mipmap.ic_level_masonry);
            imgLevelTwo.setImageResource(R.mipmap.ic_level_masonry);
            imgLevelThree.setImageResource(R.mipmap.ic_level_masonry);
            imgLevelFour.setImageResource(R.mipmap.ic_level_masonry);
            imgLevelFive.setImageResource(R.mipmap.ic_level_masonry);
        } else if (honorScore > 10000 && honorScore < 20001) {
            imgLevelOne.setImageResource(R.mipmap.ic_level_blue_crest);
        } else if (honorScore > 20000 && honorScore < 50001) {
            imgLevelOne.setImageResource(R.mipmap.ic_level_blue_crest);
            imgLevelTwo.setImageResource(R.mipmap.ic_level_blue_crest);
        } else if (honorScore > 50000 && honorScore < 100001) {
            imgLevelOne.setImageResource(R.mipmap.ic_level_blue_crest);
            imgLevelTwo.setImageResource(R.mipmap.ic_level_blue_crest);
            imgLevelThree.setImageResource(R.mipmap.ic_level_blue_crest);
        } else if (honorScore > 100000 && honorScore < 200001) {
            imgLevelOne.setImageResource(R.mipmap.ic_level_blue_crest);
            imgLevelTwo.setImageResource(R.mipmap.ic_level_blue_crest);
            imgLevelThree.setImageResource(R.mipmap.ic_level_blue_crest);
            imgLevelFour.setImageResource(R.mipmap.ic_level_blue_crest);
        } else if (honorScore > 200000 && honorScore < 500001) {
            imgLevelOne.setImageResource(R.mipmap.ic_level_blue_crest);
            imgLevelTwo.setImageResource(R.mipmap.ic_level_blue_crest);
            imgLevelThree.setImageResource(R.mipmap.ic_level_blue_crest);
            imgLevelFour.setImageResource(R.mipmap.ic_level_blue_crest);
            imgLevelFive.setImageResource(R.mipmap.ic_level_blue_crest);
        } else if (honorScore > 500000 && honorScore < 1000001) {
            imgLevelOne.setImageResource(R.mipmap.ic_level_crown);
        } else if (honorScore > 1000000 && honorScore < 2000001) {
            imgLevelOne.setImageResource(R.mipmap.ic_level_crown);
            imgLevelTwo.setImageResource(R.mipmap.ic_level_crown);
        } else if (honorScore > 2000000 && honorScore < 5000001) {
            imgLevelOne.setImageResource(R.mipmap.ic_level_crown);
            imgLevelTwo.setImageResource(R.mipmap.ic_level_crown);
            imgLevelThree.setImageResource(R.mipmap.ic_level_crown);
        } else if (honorScore > 5000000 && honorScore < 10000001) {
            imgLevelOne.setImageResource(R.mipmap.ic_level_crown);
            imgLevelTwo.setImageResource(R.mipmap.ic_level_crown);
            imgLevelThree.setImageResource(R.mipmap.ic_level_crown);
            imgLevelFour.setImageResource(R.mipmap.ic_level_crown);
        } else if (honorScore > 10000000) {
            imgLevelOne.setImageResource(R.mipmap.ic_level_crown);
            imgLevelTwo.setImageResource(R.mipmap.ic_level_crown);
            imgLevelThree.setImageResource(R.mipmap.ic_level_crown);
            imgLevelFour.setImageResource(R.mipmap.ic_level_crown);
            imgLevelFive.setImageResource(R.mipmap.ic_level_crown);
        }
    }


    /**
     * Created in initView and written to by both presenter callbacks, so those callbacks depend on
     * initView having run first.
     */
    AmountViewHolder amountViewHolder;
    TargetViewHolder targetViewHolder;
    /**
     * Static so that the static nested TargetViewHolder, which has no outer instance, can read the
     * edit permissions that bindSalesTargetDataToUI stores. Both flags are false until the first
     * sales-target result arrives.
     */
    private static boolean modifyMonthTarget;
    private static boolean modifyYearTarget;

    /**
     * Holds the commission page. bindInsideCenterDataToUI fills its text views, and its own clicks
     * open an info popup or the withdrawal screen.
     */
    static class AmountViewHolder {


        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.img_amount_decaler)
        ImageView imgAmountDecaler;
        @BindView(R.id.tv_with_draw)
        TextView tvWithDraw;
        @BindView(R.id.tv_yesterday_commision)
        TextView tvYesterdayCommision;
        @BindView(R.id.tv_today_commision)
        TextView tvTodayCommision;
        @BindView(R.id.tv_total_commision)
        TextView tvTotalCommision;
        /**
         * Used both as the popup and navigation context and as the start point for
         * WithDrawActivity.
         */
        private Activity activity;

        public AmountViewHolder(View view, Activity activity) {
            this.activity = activity;
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.img_amount_decaler, R.id.tv_with_draw})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_amount_decaler:
                    // Opens an info popup built for the estimated-commission topic, with an empty
                    // extra argument.
                    DeclarePopupWindow declarePopupWindow = new DeclarePopupWindow(activity, DeclareEnum.ESTIMATE_COMISSION, "");
                    new XPopup.Builder(activity).asCustom(declarePopupWindow).show();
                    break;
                case R.id.tv_with_draw:
                    WithDrawActivity.jumpWithDrawActivity(activity);
                    break;
            }
        }
    }

    /**
     * Holds the sales-target page. Its edit buttons open a dialog whose result goes to the
     * activity's presenter, through a cast because this static class has no reference to the outer
     * activity.
     */
    static class TargetViewHolder {

        @BindView(R.id.tv_finished_month_target)
        TextView tvFinishedMonthTarget;
        @BindView(R.id.tv_month_target)
        TextView tvMonthTarget;
        @BindView(R.id.tv_modify_month_target)
        TextView tvModifyMonthTarget;
        @BindView(R.id.tv_finished_target)
        TextView tvFinishedTarget;
        @BindView(R.id.tv_target)
        TextView tvTarget;
        @BindView(R.id.tv_modify_year_target)
        TextView tvModifyYearTarget;
        @BindView(R.id.img_target_decaler)
        ImageView imgTargetDecaler;

        private Activity activity;

        /**
         * The activity passed in must be an InsideCenterActivity, because the edit callbacks cast
         * it to reach presenter.
         */
        public TargetViewHolder(View view, Activity activity) {
            this.activity = activity;
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.tv_modify_month_target, R.id.tv_modify_year_target, R.id.img_target_decaler})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_modify_month_target:
                    // The dialog opens only if the latest sales-target result allowed a month
                    // edit; otherwise a short toast is shown instead.
                    if (modifyMonthTarget) {
                        new ModifySalesTargetDialog(activity, new ModifySalesTargetDialog.onTargetChanged() {
                            @Override
                            public void onTargetChanged(String target) {
                                FireworksCelebrateBean fireworksBean = new FireworksCelebrateBean();
                                // The new target is sent with type "month" so that
                                // modifySalesTargetSuccess updates the month label.
                                fireworksBean.setType("month");
                                fireworksBean.setTarget(target);
                                ((InsideCenterActivity) activity).presenter.modifySalesTarget(fireworksBean);
                            }
                        }).show();
                    } else {
                        ToastUtils.showShortToast(activity,"该月目标已无法更改");
                    }
                    break;
                case R.id.tv_modify_year_target:
                    // Uses the year flag, which is true while the server's modify count is 2 or
                    // less.
                    if (modifyYearTarget) {
                        new ModifySalesTargetDialog(activity, new ModifySalesTargetDialog.onTargetChanged() {
                            @Override
                            public void onTargetChanged(String target) {
                                FireworksCelebrateBean fireworksBean = new FireworksCelebrateBean();
                                fireworksBean.setType("year");
                                fireworksBean.setTarget(target);
                                ((InsideCenterActivity) activity).presenter.modifySalesTarget(fireworksBean);
                            }
                        }).show();
                    } else {
                        ToastUtils.showShortToast(activity,"今年目标已无法更改");
                    }
                    break;
                case R.id.img_target_decaler:
                    // Same popup as on the amount page, but built for the commission-target topic.
                    DeclarePopupWindow declarePopupWindow = new DeclarePopupWindow(activity, DeclareEnum.COMISSION_TARGET, "");
                    new XPopup.Builder(activity).asCustom(declarePopupWindow).show();
                    break;
            }
        }
    }
}
