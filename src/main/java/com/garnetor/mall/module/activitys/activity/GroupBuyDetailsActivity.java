/*
 * Shows one group-buy team: the first goods item, the rule panel for its team type, a countdown,
 * up to five member avatars, buttons that change with the team status, and a two-column grid of
 * recommended goods. The team id arrives as the intent extra that jumpGroupBuyDetailsActivity
 * stores and getGroupTeamId reads back. initData and onRefresh ask the presenter for the details
 * and a page of recommendations, and the results come back through the GroupBuyDetailsView methods
 * bindGroupTeamDetailsDataToUI, bindGroupTeamUserDataToUI and bindRecommendGoodsDataToUI. The
 * click handlers read the details bean that the presenter holds. For two buttons, the label set
 * during binding decides which action a click takes. The back key and the toolbar arrow share one
 * status check that either leaves the page at once or asks first.
 */
package com.garnetor.mall.module.activitys.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.lxj.xpopup.XPopup;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.emun.ActivityTypeEnum;
import com.garnetor.mall.emun.DeclareEnum;
import com.garnetor.mall.emun.GroupOrderStatusEnum;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.activitys.contact.GroupBuyDetailsView;
import com.garnetor.mall.module.activitys.presenter.GroupBuyDetailsPresenter;
import com.garnetor.mall.module.inside.adapter.RecommendGoodsAdapter;
import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;
import com.garnetor.mall.module.main.activity.GoodsDetailsActivity;
import com.garnetor.mall.module.main.entity.GroupBuyDetailsBean;
import com.garnetor.mall.module.main.entity.ShoppingCartBean;
import com.garnetor.mall.module.order.activity.OrderConfirmActivity;
import com.garnetor.mall.module.order.activity.OrderDetailsActivity;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.DisplayUtils;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ShapeUtils;
import com.garnetor.mall.utils.ShareUtils;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.garnetor.mall.view.decoration.GridItemDecorationNoHeader;
import com.garnetor.mall.view.dialog.BQJDialog;
import com.garnetor.mall.view.popupwindow.DeclarePopupWindow;
import com.garnetor.mall.view.popupwindow.GroupAllMemberPopupWindow;
import com.garnetor.mall.view.popupwindow.bargain.BargainRulePopupWindow;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 拼团详情页面
 */
public class GroupBuyDetailsActivity extends KBaseActivity<GroupBuyDetailsPresenter> implements GroupBuyDetailsView, OnRefreshListener {


    @BindView(R.id.btn_back_to_home)
    Button btnBackToHome;
    @BindView(R.id.btn_group_plus_go_on)
    Button btnGroupPlusGoOn;
    @BindView(R.id.btn_invite_friend_to_group)
    Button btnInviteFriendToGroup;
    @BindView(R.id.count_down_view)
    CountdownView countDownView;
    @BindView(R.id.img_goods_pic)
    YLCircleImageView imgGoodsPic;
    @BindView(R.id.img_group_success)
    ImageView imgGroupSuccess;
    @BindView(R.id.img_group_user_query)
    ImageView imgGroupUserQuery;
    @BindView(R.id.img_user_five)
    CircleImageView imgUserFive;
    @BindView(R.id.img_user_four)
    CircleImageView imgUserFour;
    @BindView(R.id.img_user_one)
    CircleImageView imgUserOne;
    @BindView(R.id.img_user_three)
    CircleImageView imgUserThree;
    @BindView(R.id.img_user_two)
    CircleImageView imgUserTwo;
    @BindView(R.id.ll_group_plus_rule)
    RelativeLayout llGroupPlusRule;
    @BindView(R.id.ll_group_rule)
    LinearLayout llGroupRule;
    @BindView(R.id.ll_user_five)
    LinearLayout llUserFive;
    @BindView(R.id.ll_user_four)
    LinearLayout llUserFour;
    @BindView(R.id.ll_user_one)
    LinearLayout llUserOne;
    @BindView(R.id.ll_user_three)
    LinearLayout llUserThree;
    @BindView(R.id.ll_user_two)
    LinearLayout llUserTwo;
    @BindView(R.id.ns_group_buy_details)
    NestedScrollView nsGroupBuyDetails;
    @BindView(R.id.rcv_recommend)
    RecyclerView rcvRecommend;
    @BindView(R.id.rl_group_user)
    RelativeLayout rlGroupUser;
    @BindView(R.id.srf_group_buy_details)
    SmartRefreshLayout srfGroupBuyDetails;
    @BindView(R.id.tv_advance_success)
    TextView tvAdvanceSuccess;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_count_down_title)
    TextView tvCountDownTitle;
    @BindView(R.id.tv_get_money)
    TextView tvGetMoney;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_specs)
    TextView tvGoodsSpecs;
    @BindView(R.id.tv_group_price)
    TextView tvGroupPrice;
    @BindView(R.id.tv_group_rule)
    TextView tvGroupRule;
    @BindView(R.id.tv_group_rule_title)
    TextView tvGroupRuleTitle;
    @BindView(R.id.tv_group_short_of_count)
    TextView tvGroupShortOfCount;
    @BindView(R.id.tv_group_user_line)
    TextView tvGroupUserLine;
    @BindView(R.id.tv_how_many_group)
    TextView tvHowManyGroup;
    @BindView(R.id.tv_is_get_goods)
    TextView tvIsGetGoods;
    @BindView(R.id.tv_is_lader_five)
    TextView tvIsLaderFive;
    @BindView(R.id.tv_is_lader_four)
    TextView tvIsLaderFour;
    @BindView(R.id.tv_is_lader_one)
    TextView tvIsLaderOne;
    @BindView(R.id.tv_is_lader_three)
    TextView tvIsLaderThree;
    @BindView(R.id.tv_is_lader_two)
    TextView tvIsLaderTwo;
    @BindView(R.id.tv_see_all_group)
    TextView tvSeeAllGroup;

    /**
     * Page number for the recommended list. It starts at 1 and onRefresh sets it back to 1.
     * bindRecommendGoodsDataToUI replaces the list when it is 1 and appends to it otherwise.
     */
    private int page = 1;
    /**
     * Copied from hasNextPage on every recommended-goods response, so it reflects only the last
     * page received.
     */
    private boolean enableLoadMore = false;
    /**
     * Created in initView, so bindRecommendGoodsDataToUI depends on initView having run first.
     */
    RecommendGoodsAdapter recommendGoodsAdapter;

    /**
     * 跳转页面
     *
     * @param activity
     */
    public static void jumpGroupBuyDetailsActivity(Activity activity, String groupTeamId) {
        // The team id goes into the extra "groupTeamId", which is the same key getGroupTeamId
        // reads.
        Intent intent = new Intent(activity, GroupBuyDetailsActivity.class);
        intent.putExtra("groupTeamId", groupTeamId);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取团ID
     *
     * @return
     */
    private String getGroupTeamId() {
        // Android returns null when the extra is missing, and that null is then passed straight to
        // presenter.getGroupBuyDetails.
        return getIntent().getStringExtra("groupTeamId");
    }

    /**
     * 绑定数据到UI上
     */
    @Override
    public void bindGroupTeamDetailsDataToUI(GroupBuyDetailsBean data) {

        // Nothing changes unless both the bean and its goods list are non-empty. Only index 0 of
        // the goods list is ever displayed.
        if (!EmptyUtils.isEmpty(data) && !EmptyUtils.isEmpty(data.getGoodsInfo())) {

            // 商品
            tvGoodsName.setText(data.getGoodsInfo().get(0).getGoodsname());
            tvGoodsSpecs.setText(data.getGoodsInfo().get(0).getSpectitle());
            // Amount is shown with an "x" prefix, e.g. amount 2 shows "x2".
            tvCount.setText("x" + data.getGoodsInfo().get(0).getAmount());
            tvGroupPrice.setText("¥ " + data.getGoodsInfo().get(0).getRealprice());

            // The same drawable serves as the loading placeholder and as the error image.
            RequestOptions options = RequestOptions.placeholderOf(R.drawable.ic_marco_place_holder)
                    .error(R.drawable.ic_marco_place_holder);
            // Expects the first goods item to carry at least one thumbnail, because it loads the
            // image path of thumbnail 0.
            Glide.with(mContext)
                    .load(data.getGoodsInfo().get(0).getThumb().get(0).getImagePath()).apply(options).into(imgGoodsPic);

            // 普拼
            if ("group_buy".equals(data.getTeamType())) {
                // Team type "group_buy" shows the plain rule. Any other type shows the grab panel
                // instead. The number to invite is teamCount minus the current user, e.g.
                // teamCount 3 gives "邀请2人成团".
                llGroupRule.setVisibility(View.VISIBLE);
                llGroupPlusRule.setVisibility(View.GONE);
                tvGroupRuleTitle.setText("拼团规则");
                tvGroupRule.setText("邀请" + (data.getTeamCount() - 1) + "人成团，人数不足自动退款");
            } else {
                llGroupRule.setVisibility(View.GONE);
                llGroupPlusRule.setVisibility(View.VISIBLE);
                // grabCount is how many members win the goods. The reward shown to the others is
                // rounded to one decimal place by DoubleArith.round.
                tvHowManyGroup.setText(data.getGrabCount() + "人可拼中,拼不中可领");
                tvGetMoney.setText("¥" + DoubleArith.round(data.getReceiveMoney(), 1));
            }

            // A positive lastTeamTime starts the countdown; CountdownView.start treats its
            // argument as milliseconds remaining. The status block below runs afterwards and can
            // hide these views again, so its choice wins.
            if (data.getLastTeamTime() > 0) {
                tvCountDownTitle.setVisibility(View.VISIBLE);
                countDownView.setVisibility(View.VISIBLE);
                countDownView.start(data.getLastTeamTime());

                // 设置数据
                countDownView.setTag(R.id.count_down_view, data);

                // When the countdown reaches zero, the title and the countdown are hidden, the
                // timer is stopped and its digits are left showing zero.
                countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        tvCountDownTitle.setVisibility(View.GONE);
                        countDownView.setVisibility(View.GONE);
                        cv.stop();
                        cv.allShowZero();
                    }
                });
            } else {
                // A zero or negative remaining time hides the countdown completely.
                tvCountDownTitle.setVisibility(View.GONE);
                countDownView.setVisibility(View.GONE);
            }

            // 如果是拼团中间没成功
            if (GroupOrderStatusEnum.WAIT_GROUP.getStatus().equals(data.getTeamStatus())) {
                // WAIT_GROUP shows how many members are still missing: teamCount minus
                // teamMemberCount, e.g. 5 and 3 give "还差2人". The countdown view keeps the
                // visibility chosen above. Not every branch sets every view, and a status that
                // matches no branch changes nothing, so views keep whatever the layout or a
                // previous bind (for example after a pull-to-refresh) left them with.
                tvCountDownTitle.setVisibility(View.VISIBLE);
                tvSeeAllGroup.setVisibility(View.VISIBLE);
                tvGroupShortOfCount.setVisibility(View.VISIBLE);
                tvAdvanceSuccess.setVisibility(View.VISIBLE);
                imgGroupSuccess.setVisibility(View.GONE);
                tvGroupShortOfCount.setText("还差" + (data.getTeamCount() - data.getTeamMemberCount()) + "人，即可拼团成功");
            }

            // 如果拼团成功了
            else if (GroupOrderStatusEnum.GROUPING.getStatus().equals(data.getTeamStatus())) {

                //直接是拼单的话
                if ("group_buy".equals(data.getTeamType())) {
                    // 把一系列数据进行隐藏
                    tvCountDownTitle.setVisibility(View.GONE);
                    // GROUPING for a plain group buy shows the success badge. btnBackToHome is set
                    // twice here and the last call wins, so it ends visible with the label
                    // "查看订单详情"; onClick matches that text to open order details.
                    countDownView.setVisibility(View.GONE);
                    tvGroupShortOfCount.setVisibility(View.GONE);
                    tvAdvanceSuccess.setVisibility(View.INVISIBLE);
                    tvGroupUserLine.setVisibility(View.GONE);
                    imgGroupUserQuery.setVisibility(View.GONE);
                    imgGroupSuccess.setVisibility(View.VISIBLE);
                    btnBackToHome.setVisibility(View.GONE);
                    btnInviteFriendToGroup.setVisibility(View.GONE);
                    btnBackToHome.setVisibility(View.VISIBLE);
                    btnBackToHome.setText("查看订单详情");
                }
                //拼中抽团的话
                else {
                    //如果拼团中请团成功了
                    if (data.isFinishCompleteFlag()) {
                        //如果已经拼到货了 显示文字 把一系列数据进行隐藏
                        if (data.isGrabOrderFlag()) {
                            // Grab team that has finished, and the user won (grabOrderFlag): shows
                            // the congratulation text, the order-details button and the button
                            // that leads to GroupPlusListActivity.
                            tvIsGetGoods.setVisibility(View.VISIBLE);
                            tvIsGetGoods.setText("恭喜您已经成功买到商品啦！");
                            tvIsGetGoods.setTextSize(12);
                            tvCountDownTitle.setVisibility(View.GONE);
                            countDownView.setVisibility(View.GONE);
                            tvGroupShortOfCount.setVisibility(View.GONE);
                            tvAdvanceSuccess.setVisibility(View.INVISIBLE);
                            tvGroupUserLine.setVisibility(View.GONE);
                            imgGroupUserQuery.setVisibility(View.GONE);
                            imgGroupSuccess.setVisibility(View.VISIBLE);
                            btnInviteFriendToGroup.setVisibility(View.GONE);
                            btnBackToHome.setVisibility(View.VISIBLE);
                            btnBackToHome.setText("查看订单详情");
                            btnGroupPlusGoOn.setVisibility(View.VISIBLE);
                        }
                        // 没拼到的话显示退款
                        else {
                            // Grab team that has finished, and the user did not win: the reward is
                            // rounded to two decimals for the refund message, and the label
                            // "去首页逛逛" routes the button to the home page in onClick.
                            double money = DoubleArith.round(data.getReceiveMoney(),2);
                            tvIsGetGoods.setText("很抱歉，您未拿到商品，支付款已原路退回\n奖励金" + money + "元，已发放到您的钱包！");
                            tvIsGetGoods.setTextSize(12);
                            tvIsGetGoods.setVisibility(View.VISIBLE);
                            tvCountDownTitle.setVisibility(View.GONE);
                            countDownView.setVisibility(View.GONE);
                            tvGroupShortOfCount.setVisibility(View.GONE);
                            tvAdvanceSuccess.setVisibility(View.INVISIBLE);
                            tvGroupUserLine.setVisibility(View.GONE);
                            imgGroupUserQuery.setVisibility(View.GONE);
                            imgGroupSuccess.setVisibility(View.VISIBLE);
                            btnBackToHome.setVisibility(View.VISIBLE);
                            btnBackToHome.setText("去首页逛逛");
                            btnGroupPlusGoOn.setVisibility(View.VISIBLE);
                            btnInviteFriendToGroup.setVisibility(View.GONE);
                        }
                    }
                    //拼团中拼团没成功 把一系列数据进行隐藏
                    else {
                        // Grab team still in GROUPING that has not finished: only the success
                        // badge and the order-details button are shown.
                        tvCountDownTitle.setVisibility(View.GONE);
                        countDownView.setVisibility(View.GONE);
                        tvGroupShortOfCount.setVisibility(View.GONE);
                        tvAdvanceSuccess.setVisibility(View.INVISIBLE);
                        tvGroupUserLine.setVisibility(View.GONE);
                        imgGroupUserQuery.setVisibility(View.GONE);
                        imgGroupSuccess.setVisibility(View.VISIBLE);
                        btnInviteFriendToGroup.setVisibility(View.GONE);
                        btnBackToHome.setVisibility(View.VISIBLE);
                        btnBackToHome.setText("查看订单详情");
                    }
                }
            }

            // 如果拼团失败了
            else if (GroupOrderStatusEnum.NOT_GROUP.getStatus().equals(data.getTeamStatus())
                    || GroupOrderStatusEnum.INVALID.getStatus().equals(data.getTeamStatus())) {
                // NOT_GROUP or INVALID: shows "商品未成团" and relabels the invite button "重新发起", which
                // onClick sends to anewGroup to place a new order.
                tvCountDownTitle.setVisibility(View.GONE);
                countDownView.setVisibility(View.GONE);
                tvGroupShortOfCount.setVisibility(View.VISIBLE);
                tvAdvanceSuccess.setVisibility(View.INVISIBLE);
                tvGroupUserLine.setVisibility(View.GONE);
                imgGroupUserQuery.setVisibility(View.GONE);
                imgGroupSuccess.setVisibility(View.GONE);
                btnInviteFriendToGroup.setVisibility(View.VISIBLE);
                btnBackToHome.setVisibility(View.GONE);
                tvGroupShortOfCount.setText("商品未成团");
                btnInviteFriendToGroup.setText("重新发起");
                tvSeeAllGroup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 绑定推荐商品到页面
     *
     * @param data
     */
    @Override
    public void bindRecommendGoodsDataToUI(BQJListResponse<GoodsRecommendBean> data) {
        // Page 1 swaps in the new rows with setNewData. Later pages first end the adapter's
        // load-more state, then append the rows.
        if (page == 1) {
            recommendGoodsAdapter.setNewData(data.getRows());
            enableLoadMore = data.isHasNextPage();
            recommendGoodsAdapter.notifyDataSetChanged();
        } else {
            recommendGoodsAdapter.loadMoreComplete();
            recommendGoodsAdapter.addData(data.getRows());
            enableLoadMore = data.isHasNextPage();
            recommendGoodsAdapter.notifyDataSetChanged();
        }
    }

    /***
     * 动态设置团队成员数组
     * @param teamMemberListBeans
     */
    @Override
    public void bindGroupTeamUserDataToUI(List<GroupBuyDetailsBean.GroupTeamMemberListBean> teamMemberListBeans) {
        // 判断只有团长的头像
        LinearLayout.LayoutParams layoutParams;
        // The default head image is used both while an avatar loads and when it fails.
        RequestOptions options = RequestOptions
                .placeholderOf(R.mipmap.ic_group_default_head)
                .error(R.mipmap.ic_group_default_head);

        // A null or empty member list leaves the avatar row unchanged.
        if (!EmptyUtils.isEmpty(teamMemberListBeans)) {
            int memberCount = teamMemberListBeans.size();
            // The row width grows by 36dp for each avatar shown, converted with
            // DisplayUtils.dip2px: 1→50, 2→86, 3→122, 4→158, 5 or more→194dp. Only tvIsLaderOne is
            // made visible, and it sits on the member at index 0.
            if (memberCount == 1) {
                // The cast requires rlGroupUser to sit inside a LinearLayout; any other parent
                // would make the cast throw ClassCastException.
                layoutParams = (LinearLayout.LayoutParams) rlGroupUser.getLayoutParams();
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.width = DisplayUtils.dip2px(this, 50f);
                rlGroupUser.setLayoutParams(layoutParams);
                llUserOne.setVisibility(View.VISIBLE);
                llUserTwo.setVisibility(View.GONE);
                llUserThree.setVisibility(View.GONE);
                llUserFour.setVisibility(View.GONE);
                llUserFive.setVisibility(View.GONE);
                tvIsLaderOne.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(teamMemberListBeans.get(0).getAvatarImg()).apply(options).into(imgUserOne);
            } else if (memberCount == 2) {
                layoutParams = (LinearLayout.LayoutParams) rlGroupUser.getLayoutParams();
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.width = DisplayUtils.dip2px(this, 86f);
                rlGroupUser.setLayoutParams(layoutParams);
                llUserOne.setVisibility(View.VISIBLE);
                llUserTwo.setVisibility(View.VISIBLE);
                llUserThree.setVisibility(View.GONE);
                llUserFour.setVisibility(View.GONE);
                llUserFive.setVisibility(View.GONE);
                tvIsLaderOne.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(teamMemberListBeans.get(0).getAvatarImg()).apply(options).into(imgUserOne);
                Glide.with(mContext)
                        .load(teamMemberListBeans.get(1).getAvatarImg()).apply(options).into(imgUserTwo);
            } else if (memberCount == 3) {
                layoutParams = (LinearLayout.LayoutParams) rlGroupUser.getLayoutParams();
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.width = DisplayUtils.dip2px(this, 122f);
                rlGroupUser.setLayoutParams(layoutParams);
                llUserOne.setVisibility(View.VISIBLE);
                llUserTwo.setVisibility(View.VISIBLE);
                llUserThree.setVisibility(View.VISIBLE);
                llUserFour.setVisibility(View.GONE);
                llUserFive.setVisibility(View.GONE);
                tvIsLaderOne.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(teamMemberListBeans.get(0).getAvatarImg()).apply(options).into(imgUserOne);
                Glide.with(mContext).load(teamMemberListBeans.get(1).getAvatarImg()).apply(options).into(imgUserTwo);
                Glide.with(mContext).load(teamMemberListBeans.get(2).getAvatarImg()).apply(options).into(imgUserThree);
            } else if (memberCount == 4) {
                layoutParams = (LinearLayout.LayoutParams) rlGroupUser.getLayoutParams();
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.width = DisplayUtils.dip2px(this, 158f);
                rlGroupUser.setLayoutParams(layoutParams);
                llUserOne.setVisibility(View.VISIBLE);
                llUserTwo.setVisibility(View.VISIBLE);
                llUserThree.setVisibility(View.VISIBLE);
                llUserFour.setVisibility(View.VISIBLE);
                llUserFive.setVisibility(View.GONE);
                tvIsLaderOne.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(teamMemberListBeans.get(0).getAvatarImg()).apply(options).into(imgUserOne);
                Glide.with(mContext).load(teamMemberListBeans.get(1).getAvatarImg()).apply(options).into(imgUserTwo);
                Glide.with(mContext).load(teamMemberListBeans.get(2).getAvatarImg()).apply(options).into(imgUserThree);
                Glide.with(mContext).load(teamMemberListBeans.get(3).getAvatarImg()).apply(options).into(imgUserFour);
            } else {
                // Five or more members show only the first five avatars; anything past index 4 is
                // not displayed here.
                layoutParams = (LinearLayout.LayoutParams) rlGroupUser.getLayoutParams();
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.width = DisplayUtils.dip2px(this, 194f);
                rlGroupUser.setLayoutParams(layoutParams);
                llUserOne.setVisibility(View.VISIBLE);
                llUserTwo.setVisibility(View.VISIBLE);
                llUserThree.setVisibility(View.VISIBLE);
                llUserFour.setVisibility(View.VISIBLE);
                llUserFive.setVisibility(View.VISIBLE);
                tvIsLaderOne.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(teamMemberListBeans.get(0).getAvatarImg()).apply(options).into(imgUserOne);
                Glide.with(mContext).load(teamMemberListBeans.get(1).getAvatarImg()).apply(options).into(imgUserTwo);
                Glide.with(mContext).load(teamMemberListBeans.get(2).getAvatarImg()).apply(options).into(imgUserThree);
                Glide.with(mContext).load(teamMemberListBeans.get(3).getAvatarImg()).apply(options).into(imgUserFour);
                Glide.with(mContext).load(teamMemberListBeans.get(4).getAvatarImg()).apply(options).into(imgUserFive);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the next recommended response replace the list instead of
        // appending to it.
        page = 1;
        presenter.getGroupBuyDetails(getGroupTeamId()); // 获取拼团详情
        presenter.getRecommendGoodsList(page);  // 获取推荐商品信息
        // The header is closed after a fixed 2000 ms delay, whether or not both requests have
        // finished by then.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    protected void initView() {
        // The toolbar arrow applies the same rule as onBackPressed, so the two must be kept in
        // step.
        initToolBar(false, "拼团详情").setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // if 如果团正在进行或者拼团失败的时候，返回的时候直接以此回退
                String teamStatus = presenter.getGroupBuyDetailsBean().getTeamStatus();
                // GROUPING, NOT_GROUP and INVALID leave at once. Any other status, WAIT_GROUP
                // included, opens the confirm dialog that suggests inviting friends.
                if (GroupOrderStatusEnum.GROUPING.getStatus().equals(teamStatus)
                        || GroupOrderStatusEnum.NOT_GROUP.getStatus().equals(teamStatus)
                        || GroupOrderStatusEnum.INVALID.getStatus().equals(teamStatus)
                ) {
                    finish();
                } else {
                    showConfirmDialog();
                }
            }
        });
        ShapeUtils.shapeD42129Radiu(btnGroupPlusGoOn, 4f);
        ShapeUtils.shapeD42129Radiu(btnInviteFriendToGroup, 4f);
        ShapeUtils.shapeStrokeD42129Radiu(btnBackToHome, 4f);
        srfGroupBuyDetails.setRefreshHeader(new CustomRefreshHeader(this));
        srfGroupBuyDetails.setOnRefreshListener(this);

        // Two-column grid. Nested scrolling is turned off so that the outer NestedScrollView does
        // all the scrolling.
        GridItemDecorationNoHeader decoration = new GridItemDecorationNoHeader(20);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rcvRecommend.addItemDecoration(decoration);
        rcvRecommend.setLayoutManager(layoutManager);
        rcvRecommend.setNestedScrollingEnabled(false); // 禁用滑动事件
        rcvRecommend.setHasFixedSize(true);   // RecyclerView 的大小是固定的
        // The adapter is attached here before any data arrives; rows come later from
        // bindRecommendGoodsDataToUI.
        recommendGoodsAdapter = new RecommendGoodsAdapter();
        rcvRecommend.setAdapter(recommendGoodsAdapter);

        recommendGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on a position with no item are ignored.
                GoodsRecommendBean item = (GoodsRecommendBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Opens the tapped goods by id, passing the fixed value 4 as the third argument.
                GoodsDetailsActivity.jumpGoodsDetailsActivity(getContext(), item.getGoodsId(), 4);
            }
        });
    }

    /**
     * Handles the ButterKnife-bound clicks by view id. The two buttons compare their current label
     * text against the exact strings set during binding, so a change to a label there must be
     * matched here.
     */
    @OnClick({R.id.btn_back_to_home, R.id.btn_invite_friend_to_group, R.id.tv_see_all_group, R.id.btn_group_plus_go_on, R.id.ll_group_rule, R.id.ll_group_plus_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back_to_home:
                // 如果是跳转到订单详情页面的
                if (((Button) view.findViewById(R.id.btn_back_to_home)).getText().equals("查看订单详情")) {
                    // Opens order details using the orderId held in the presenter's details bean.
                    OrderDetailsActivity.jumpOrderDeatilPage(this, presenter.getGroupBuyDetailsBean().getOrderId());
                }
                // [返回首页跳转到首页]
                else if (((Button) view.findViewById(R.id.btn_back_to_home)).getText().equals("返回首页")) {
                    // Closes every activity except the Flutter pages. It then sends the
                    // "backToHome" event with tabPos 0 through FlutterBoost, so the Flutter side
                    // can switch to the first tab.
                    ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
                    HashMap<Object, Object> map = new HashMap<>();
                    map.put("tabPos", 0);
                    FlutterBoost.instance().sendEventToFlutter("backToHome", map);
                }
                // [跳转到首页]
                else if (((Button) view.findViewById(R.id.btn_back_to_home)).getText().equals("去首页逛逛")) {
                    // Does the same as the "返回首页" case: clears the non-Flutter activities and asks
                    // Flutter to show tab 0.
                    ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
                    HashMap<Object, Object> map = new HashMap<>();
                    map.put("tabPos", 0);
                    FlutterBoost.instance().sendEventToFlutter("backToHome", map);
                }
                break;
            case R.id.btn_invite_friend_to_group:
                // 查看订单
                if (((Button) view.findViewById(R.id.btn_invite_friend_to_group)).getText().equals("查看订单详情")) {
                    // Opens order details when the invite button carries the order-details label.
                    OrderDetailsActivity.jumpOrderDeatilPage(this, presenter.getGroupBuyDetailsBean().getOrderId());
                } else if (((Button) view.findViewById(R.id.btn_invite_friend_to_group)).getText().equals("重新发起")) {
                    anewGroup();
                }
                // 分享
                else {
                    // Any label other than the two above shares the team.
                    shareTeamBuyGoods();
                }
                break;
            case R.id.btn_group_plus_go_on:
                // Opens the grab-team list and closes this page, so going back from the list skips
                // this page.
                GroupPlusListActivity.jumpGroupPlusActivity(this);
                finish();
                break;
            // 查看所有团队
            case R.id.tv_see_all_group:
                // Feeds the presenter's member list into a popup that shows every team member.
                GroupAllMemberPopupWindow groupAllMemberPopupWindow = new GroupAllMemberPopupWindow(this,
                        ((GroupBuyDetailsPresenter)presenter).getGroupTeamMemberList());
                new XPopup.Builder(this).asCustom(groupAllMemberPopupWindow)
                        .show();
                break;
            case R.id.ll_group_rule:
                String teamType = presenter.getGroupBuyDetailsBean().getTeamType();
                // A team type equal to the GROUP_BUY_PLUS type shows the grab rule text; every
                // other type shows the plain rule. The last argument is an empty string.
                DeclarePopupWindow windowRule = new DeclarePopupWindow(this, ActivityTypeEnum.GROUP_BUY_PLUS.getType().equals(teamType) ? DeclareEnum.GROUP_BUY_PLUS_RULE : DeclareEnum.GROUP_BUY_RULE, "");
                new XPopup.Builder(this).asCustom(windowRule).show();
                break;
            case R.id.ll_group_plus_rule:
                // Shows the grab rule, read from string resources, in the rule popup.
                new XPopup.Builder(getContext()).asCustom(new BargainRulePopupWindow(this, "乐拼规则", getResources().getString(R.string.group_buy_plus_rule))).show();
                break;
            default:
                break;
        }
    }

    /**
     * 重新发起一个拼单
     */
    private void anewGroup() {
        // Turns each goods item of the current team into a cart-style goods entry, then opens
        // order confirmation so a new group order can be started.
        List<ShoppingCartBean.RowsBean.GoodsListBean> goodsBeanList = new ArrayList<>();
        GroupBuyDetailsBean groupBuyInfo = presenter.getGroupBuyDetailsBean();
        if (groupBuyInfo != null && groupBuyInfo.getGoodsInfo() != null && groupBuyInfo.getGoodsInfo().size() > 0) {
            for (GroupBuyDetailsBean.GoodsInfoBean goodsInfoBean : groupBuyInfo.getGoodsInfo()) {
                // This value is never used; setPrice below reads getRealprice again.
                double realPrice = goodsInfoBean.getRealprice();
                //封装商品信息
                ShoppingCartBean.RowsBean.GoodsListBean goodsBean = new ShoppingCartBean.RowsBean.GoodsListBean();
                goodsBean.setGoodsId(goodsInfoBean.getGoodsid());
                // The main goods id and the group activity id come from the team bean and are the
                // same for every entry.
                goodsBean.setMainGoodsId(groupBuyInfo.getMainGoodsId());
                goodsBean.setCount(goodsInfoBean.getAmount());
                goodsBean.setGoodsName(goodsInfoBean.getGoodsname());
                goodsBean.setPrice(goodsInfoBean.getRealprice());
                goodsBean.setSpecTitle(goodsInfoBean.getSpectitle());
                // Uses the small image path of the first thumbnail, so each goods item needs at
                // least one thumbnail.
                goodsBean.setPic(goodsInfoBean.getThumb().get(0).getImagePathSmall());
                // Passes an empty cut-price order id.
                goodsBean.setCutPriceOrderId("");
                goodsBean.setGroupActivityId(groupBuyInfo.getGroupActivityId());
                goodsBeanList.add(goodsBean);
            }
        }
        // Sends the group activity id and this team's id together with the goods list. The
        // remaining numbers, strings and flag are passed exactly as written.
        OrderConfirmActivity.jumpOrderConfirmActivity(this,
                goodsBeanList,
                5, 1,
                groupBuyInfo.getGroupActivityId(),
                groupBuyInfo.getGroupTeamId(), "", 0, 0, "", false);
    }

    /**
     * 分享拼团活动
     */
    public void shareTeamBuyGoods() {
        // Collects the share data from the presenter's bean: the team type, the team id, the first
        // goods' first image, name and price, and the invite count of teamCount minus 1. The
        // member id comes from MarcoSPUtils. The same image path fills both image arguments of
        // ShareUtils.shareGroupBuyGoods.
        String teamType = presenter.getGroupBuyDetailsBean().getTeamType();// 标识分享类型
        String groupTeamId = presenter.getGroupBuyDetailsBean().getGroupTeamId();  // 团ID
        String memberId = MarcoSPUtils.getMemberId(this);
        String imagePath = presenter.getGroupBuyDetailsBean().getGoodsInfo().get(0).getThumb().get(0).getImagePath();
        String goodsName = presenter.getGroupBuyDetailsBean().getGoodsInfo().get(0).getGoodsname();
        double price = presenter.getGroupBuyDetailsBean().getGoodsInfo().get(0).getRealprice();
        ShareUtils.shareGroupBuyGoods(this, teamType, goodsName, presenter.getGroupBuyDetailsBean().getTeamCount() - 1, price, groupTeamId, memberId, imagePath, imagePath);

    }

    /**
     * super.onBackPressed is never called; the page closes only through finish() here or through
     * the dialog's leave button.
     */
    @Override
    public void onBackPressed() {
        // if 如果团正在进行或者拼团失败的时候，返回的时候直接以此回退
        String teamStatus = presenter.getGroupBuyDetailsBean().getTeamStatus();
        // Uses the same three leave-at-once statuses as the toolbar arrow.
        if (GroupOrderStatusEnum.GROUPING.getStatus().equals(teamStatus) ||
                GroupOrderStatusEnum.NOT_GROUP.getStatus().equals(teamStatus) ||
                GroupOrderStatusEnum.INVALID.getStatus().equals(teamStatus)) {
            finish();
        } else {
            showConfirmDialog();
        }
    }

    /**
     * Confirm dialog: "去邀请" shares the team and keeps the page open, while "离开" closes it.
     */
    private void showConfirmDialog() {
        new BQJDialog(this).setYes("去邀请").setNo("离开").setTitle("确定要离开吗？")
                .setMessage("邀请好友拼单才能提高拼单率哦！")
                .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                    @Override
                    public void onYesClick() {
                        shareTeamBuyGoods();
                    }

                    @Override
                    public void onNoClick() {
                        finish();
                    }
                }).show();
    }

    @Override
    protected void initData() {
        // The first load runs with page still at its initial value of 1, so the recommended list
        // is replaced, not appended to.
        presenter.getGroupBuyDetails(getGroupTeamId()); // 获取拼团详情
        presenter.getRecommendGoodsList(page);  // 获取推荐商品信息
    }


    @Override
    public GroupBuyDetailsPresenter initPresenter() {
        // The presenter is given this activity as its GroupBuyDetailsView.
        return new GroupBuyDetailsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife can only resolve the @BindView ids once the setLayoutId layout is in the
        // window, so bind comes after super.onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutId() {
        // Layout that holds every view id bound above.
        return R.layout.activity_group_buy_details;
    }
}
