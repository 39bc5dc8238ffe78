/*
 * Shows a member's team performance screen: a header with level, validity, upgrade thresholds and
 * a progress bar, three tabs that choose total, own or subordinate performance, and a list of
 * records for a chosen month. The presenter fetches the data and calls back
 * bindTeamPerformanceDataToUI for the list and bindTeamPerformanceHeaderDataToUI for the header.
 * The static fields selectedDate and type hold the month and the tab across instances and feed
 * every list request. initView must run before initData, because initData uses the header holder
 * that initView creates. Tab clicks, the month picker and pull-to-refresh each request the list
 * again with the current type and month.
 */
package com.garnetor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.luliang.shapeutils.DevShapeUtils;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.inside.adapter.TeamPerformanceAdapter;
import com.garnetor.mall.module.inside.contact.TeamPerformanceView;
import com.garnetor.mall.module.inside.entity.TeamPerformanceBean;
import com.garnetor.mall.module.inside.entity.TeamPerformanceHeaderBean;
import com.garnetor.mall.module.inside.presenter.TeamPerformancePresenter;
import com.garnetor.mall.module.main.activity.WebActivity;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.utils.DateUtils;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.garnetor.mall.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TeamPerformanceActivity extends KBaseActivity<TeamPerformancePresenter> implements TeamPerformanceView, OnRefreshListener {
    @BindView(R.id.img_date_filter)
    ImageView imgDateFilter;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.ll_date_filter)
    LinearLayout llDateFilter;
    @BindView(R.id.rcv_team_performance)
    RecyclerView rcvTeamPerformance;
    @BindView(R.id.srf_team_performance)
    SmartRefreshLayout srfTeamPerformance;

    /**
     * Static, so the month chosen in the picker survives closing the screen and is shown and
     * queried on reopening; it starts at the current date when the class loads.
     */
    static Calendar selectedDate = Calendar.getInstance();
    private TeamPerformanceAdapter teamPerformanceAdapter;
    private HeaderViewHolder headerViewHolder;
    /**
     * Static for the same reason: a reopened screen queries with the last chosen type, and initData
     * selects that type's tab so the header matches the list.
     */
    static int type = 0; //0 总业绩，1 自己业绩，2 下级业绩



    /**
     * Starts the screen with no extras, since the month and the tab come from the static fields
     * instead.
     */
    public static void jumpTeamPerformanceActivity(Activity activity) {
        activity.startActivity(new Intent(activity, TeamPerformanceActivity.class));

    }

    @Override
    public void bindTeamPerformanceDataToUI(TeamPerformanceBean teamPerformanceBean) {
        // A null bean leaves the list and the total untouched. The total sits in the header view,
        // which is why it is written through the holder, and setNewData replaces the list rows
        // with the bean's list.
        if (teamPerformanceBean != null) {
            headerViewHolder.tvTotalAmount.setText("总金额\n" + "¥" + teamPerformanceBean.getEarnedTotal());
            teamPerformanceAdapter.setNewData(teamPerformanceBean.getPerformanceList());
            teamPerformanceAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void bindTeamPerformanceHeaderDataToUI(TeamPerformanceHeaderBean teamPerformanceHeaderBean) {
        if (teamPerformanceHeaderBean != null) {
            // A null header bean skips every update below.
            headerViewHolder.tvMineLevel.setText(teamPerformanceHeaderBean.getLevel());
            headerViewHolder.tvPeriodOfValidity.setText("有效期至：" + teamPerformanceHeaderBean.getLastLevelDate());
            // Rank 4 shows only the arrow, with no next-level name.
            if (teamPerformanceHeaderBean.getLevelRank()==4) {
                headerViewHolder.tvBelowLevelAgent.setText(">");
            } else {
                headerViewHolder.tvBelowLevelAgent.setText("下一等级：" + teamPerformanceHeaderBean.getNextLevel() + ">");
            }

            // DoubleArith.DF formats the amounts before they are joined into the labels.
            headerViewHolder.tvCurrentPerformance.setText("当前团队业绩：" + DoubleArith.DF(teamPerformanceHeaderBean.getTotalEarend()) + "元");
            headerViewHolder.tvSelfPerformance.setText("当前个人业绩：" + DoubleArith.DF(teamPerformanceHeaderBean.getSelfSalesMoney()) + "元");
            // An identityType of 1 picks the first of the two role labels, and any other value
            // picks the second; the manager row below makes the same choice.
            headerViewHolder.tvDirectlyAgent.setText("直属"+(teamPerformanceHeaderBean.getIdentityType()==1?"校园KOC":"客服")+"：共有" + teamPerformanceHeaderBean.getAgentNum() + "人，满足的有" + teamPerformanceHeaderBean.getAgentMeetNum() + "人");


            //更新UI数据
            if (teamPerformanceHeaderBean.getLevelRank() == 2) {
                headerViewHolder.tvUpgrade.setText("(升级达到" + teamPerformanceHeaderBean.getManagerAmount() + "元)");
                headerViewHolder.tvSelfUpgrade.setText("(升级达到" + teamPerformanceHeaderBean.getManagerSelfSalesMoney() + "元)");
            } else if (teamPerformanceHeaderBean.getLevelRank() == 3) {
                headerViewHolder.tvUpgrade.setText("(升级达到" + teamPerformanceHeaderBean.getDirectorAmount() + "元)");
                headerViewHolder.tvSelfUpgrade.setText("(升级达到" + teamPerformanceHeaderBean.getDirectorSelfSalesMoney() + "元)");
                headerViewHolder.llDirectlyManager.setVisibility(View.VISIBLE);
                headerViewHolder.tvDirectlyManager.setText("直属"+(teamPerformanceHeaderBean.getIdentityType()==1?"校园KOL":"经理")+"：共有" + teamPerformanceHeaderBean.getManagerNum() + "人，满足的有" + teamPerformanceHeaderBean.getManagerMeetNum() + "人");
            } else if (teamPerformanceHeaderBean.getLevelRank() == 4) {
                headerViewHolder.tvUpgrade.setText("(保级达到" + teamPerformanceHeaderBean.getDirectorAmount() + "元)");
                headerViewHolder.tvSelfUpgrade.setText("(保级达到" + teamPerformanceHeaderBean.getDirectorSelfSalesMoney() + "元)");
                headerViewHolder.llDirectlyManager.setVisibility(View.VISIBLE);
                headerViewHolder.tvDirectlyManager.setText("直属"+(teamPerformanceHeaderBean.getIdentityType()==1?"校园KOL":"经理")+"：共有" + teamPerformanceHeaderBean.getManagerNum() + "人，满足的有" + teamPerformanceHeaderBean.getManagerMeetNum() + "人");
            }


            //更新进度条
            int progress = 0;
            // The bar shows total team earnings as a percentage of the next rank's threshold: the
            // quotient times 100, cut down by the int cast, so 0.756 gives 75 and 2.5 gives 250,
            // which is then capped at 100. A next rank other than 3 or 4 leaves progress at 0.
            if (teamPerformanceHeaderBean.getNextLevelRank() == 3) {
                progress = (int) ((teamPerformanceHeaderBean.getTotalEarend() / teamPerformanceHeaderBean.getManagerAmount()) * 100);
            } else if (teamPerformanceHeaderBean.getNextLevelRank() == 4) {
                progress = (int) ((teamPerformanceHeaderBean.getTotalEarend() / teamPerformanceHeaderBean.getDirectorAmount()) * 100);
            }
            headerViewHolder.pbTeamPerformance.setProgress(progress > 100 ? 100 : progress);

        }

    }

    @Override
    protected void initView() {
        initToolBar(true, "团队业绩");
        // Shows the kept month as a year-month label before any data loads.
        tvYear.setText(DateUtils.dateToString(selectedDate.getTime(), "yyyy-MM"));

        // 设置下拉刷新
        srfTeamPerformance.setRefreshHeader(new CustomRefreshHeader(this));
        // This activity handles the pull itself, and onRefresh reloads both the list and the
        // header.
        srfTeamPerformance.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvTeamPerformance.setLayoutManager(layoutManager);
        // 给RecycleView设置Adapter
        teamPerformanceAdapter = new TeamPerformanceAdapter();
        // The header is inflated without a parent and added to the adapter, so it scrolls with the
        // list; the holder binds its views and clicks.
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_team_performance_header, null);
        headerViewHolder = new HeaderViewHolder(this, headerView);
        teamPerformanceAdapter.addHeaderView(headerView);
        // Keeps the header shown next to the empty view when the list has no rows.
        teamPerformanceAdapter.setHeaderAndEmpty(true);

        EmptyView emptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_order)
                .title("暂无更多团队业绩")
                .build();
        teamPerformanceAdapter.setEmptyView(emptyView);

        rcvTeamPerformance.setAdapter(teamPerformanceAdapter);

        //设置等级背景（矩形）
        DevShapeUtils.shape(0)
                .solid(R.color.transparent)
                .line(1, R.color.white)
                .radius(10)
                .into(headerViewHolder.tvMineLevel);


    }

    /**
     * Depends on the headerViewHolder that initView creates. A type of 0 picks the total tab, 1
     * the own tab and any other value the subordinate tab.
     */
    @Override
    protected void initData() {
        // 拉取网络数据，并更新UI；按保留的type选中表头标签，由它查询列表
        headerViewHolder.onClick(type == 0 ? headerViewHolder.tvTotalPerformance : type == 1 ? headerViewHolder.tvMinePerformance : headerViewHolder.tvLowLevelPerformance);
        // Header data is requested separately, because tab clicks fetch only the list.
        presenter.getTeamPerformanceHeaderData();



    }


    /**
     * Opens a year-and-month picker set to selectedDate. Confirming a month updates selectedDate
     * and the label and requests the list again for the current tab.
     */
    private void showFilterByMonth() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2019, 1, 1);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029, 12, 31);

        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // selectedDate is updated first so that the request below, and later tab switches
                // and refreshes, use the new month.
                selectedDate.setTime(date);
                tvYear.setText(DateUtils.dateToString(date, "yyyy-MM"));
                // 按选择的月份重新加载业绩
                presenter.getTeamPerformance(type, DateUtils.dateToString(selectedDate.getTime(), "yyyy-MM"));
            }
        }).setOutSideCancelable(true)
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("完成")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setTitleSize(20)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.color999999))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.colormain))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color999999))//取消按钮文字颜色
                .build();
        pvTime.show();
    }


    /**
     * Each activity instance gets its own presenter bound to this view, and HeaderViewHolder
     * reaches it by casting its context.
     */
    @Override
    public TeamPerformancePresenter initPresenter() {
        return new TeamPerformancePresenter(this);
    }


    /**
     * ButterKnife binds this to the date filter row in the activity layout; it is separate from
     * the holder's onClick(View).
     */
    @OnClick(R.id.ll_date_filter)
    public void onClick() {
        // 显示日期筛选
        showFilterByMonth();


    }

    /**
     * Requests the list again with the kept tab and month, and reloads the header.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 刷新页面
        presenter.getTeamPerformance(type, DateUtils.dateToString(selectedDate.getTime(), "yyyy-MM"));
        presenter.getTeamPerformanceHeaderData();

        // Closes the refresh header after a fixed 2000 ms delay, without waiting for either
        // request to finish.
        refreshLayout.finishRefresh(2000);

    }

    /**
     * Holds the header views and their click handling. Its context must be a
     * TeamPerformanceActivity: onClick casts it to reach the presenter, so any other Activity
     * would throw ClassCastException on those clicks.
     */
    static class HeaderViewHolder {
        // ButterKnife按钮绑定
        @BindView(R.id.tv_mine_level)
        TextView tvMineLevel;
        @BindView(R.id.tv_period_of_validity)
        TextView tvPeriodOfValidity;
        @BindView(R.id.tv_below_level_agent)
        TextView tvBelowLevelAgent;
        @BindView(R.id.pb_team_performance)
        ProgressBar pbTeamPerformance;
        @BindView(R.id.tv_current_performance)
        TextView tvCurrentPerformance;
        @BindView(R.id.tv_upgrade)
        TextView tvUpgrade;
        @BindView(R.id.tv_total_performance)
        TextView tvTotalPerformance;
        @BindView(R.id.tv_mine_performance)
        TextView tvMinePerformance;
        @BindView(R.id.tv_low_level_performance)
        TextView tvLowLevelPerformance;
        @BindView(R.id.tv_team_performance_date)
        TextView tvTeamPerformanceDate;
        @BindView(R.id.tv_team_performance_amount)
        TextView tvTeamPerformanceAmount;
        @BindView(R.id.tv_team_performance_count)
        TextView tvTeamPerformanceCount;
        @BindView(R.id.tv_total_amount)
        TextView tvTotalAmount;
        @BindView(R.id.tv_self_performance)
        TextView tvSelfPerformance;
        @BindView(R.id.tv_self_upgrade)
        TextView tvSelfUpgrade;
        @BindView(R.id.tv_directly_agent)
        TextView tvDirectlyAgent;
        @BindView(R.id.tv_see_team_performance)
        TextView tvSeeTeamPerformace;
        @BindView(R.id.ll_directly_manager)
        LinearLayout llDirectlyManager;
        @BindView(R.id.tv_directly_manager)
        TextView tvDirectlyManager;


        private final Activity context;

        public HeaderViewHolder(Activity context, View view) {
            this.context = context;
            // Binding happens in the constructor because initView sets the shape on tvMineLevel
            // right after creating the holder.
            ButterKnife.bind(this, view);
        }

        /**
         * One handler serves five views. Setting the static type here is what lets refresh, the
         * month picker and a reopened screen query the same tab.
         */
        @OnClick({R.id.tv_below_level_agent, R.id.tv_total_performance, R.id.tv_mine_performance, R.id.tv_low_level_performance, R.id.tv_see_team_performance})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_below_level_agent:
                    //跳转到会员等级H5

                    int shopType=((TeamPerformancePresenter) ((TeamPerformanceActivity) context).presenter).getTeamPerformanceHeaderBean().getIdentityType();
                    // Adds the identity type from the presenter's header bean to the page address
                    // as a query parameter.
                    WebActivity.jumpWebActivity(context, "会员等级介绍", "http://backend.mall.example/#/gradeForApp?identityType="+shopType);
                    break;
                case R.id.tv_total_performance:
                    //切换到总业绩显示

                    type=0;
                    // Each tab case shows the chosen tab in the main colour and resets the other
                    // two, so only one tab looks selected.
                    tvTotalPerformance.setBackgroundColor(context.getResources().getColor(R.color.colormain));
                    tvMinePerformance.setBackgroundColor(context.getResources().getColor(R.color.color9bcdd8));
                    tvLowLevelPerformance.setBackgroundColor(context.getResources().getColor(R.color.color9bcdd8));

                    ((TeamPerformancePresenter) ((TeamPerformanceActivity) context).presenter).getTeamPerformance(type, DateUtils.dateToString(selectedDate.getTime(), "yyyy-MM"));

                    break;
                case R.id.tv_mine_performance:
                    //切换到自己业绩显示
                    type=1;
                    tvTotalPerformance.setBackgroundColor(context.getResources().getColor(R.color.color9bcdd8));
                    tvMinePerformance.setBackgroundColor(context.getResources().getColor(R.color.colormain));
                    tvLowLevelPerformance.setBackgroundColor(context.getResources().getColor(R.color.color9bcdd8));

                    ((TeamPerformancePresenter) ((TeamPerformanceActivity) context).presenter).getTeamPerformance(type, DateUtils.dateToString(selectedDate.getTime(), "yyyy-MM"));
                    break;
                case R.id.tv_low_level_performance:
                    //切换到下级业绩显示
                    type=2;
                    tvTotalPerformance.setBackgroundColor(context.getResources().getColor(R.color.color9bcdd8));
                    tvMinePerformance.setBackgroundColor(context.getResources().getColor(R.color.color9bcdd8));
                    tvLowLevelPerformance.setBackgroundColor(context.getResources().getColor(R.color.colormain));
                    ((TeamPerformancePresenter) ((TeamPerformanceActivity) context).presenter).getTeamPerformance(type, DateUtils.dateToString(selectedDate.getTime(), "yyyy-MM"));
                    break;
                case R.id.tv_see_team_performance:
                    //查看团队业绩明细


                    Map<String, Object> params = new HashMap<>();
                    // Opens a Flutter page through FlutterBoost with an empty argument map, so
                    // neither the tab nor the month is passed along.
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .pageName("flutterroute://mall/me/team_performance_details")
                            .arguments(params)
                            .build();
                    FlutterBoost.instance().open(options);

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int setLayoutId() {
        // Supplies the activity layout that the @BindView fields above are looked up in.
        return R.layout.activity_team_performance;
    }
}
