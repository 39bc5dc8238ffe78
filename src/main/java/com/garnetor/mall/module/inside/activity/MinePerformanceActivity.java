/*
 * Shows a yearly performance screen with two modes, switched by tapping tv_total_money or
 * tv_total_count. Type 0 shows income and withdrawal, and type 1 shows refund and closed-order
 * counts. initView draws the year and the labels for the current mode, and initData asks the
 * presenter for the totals and for the list of the selected year. The presenter answers through
 * bindPerformanceTotalDataToUI and bindPerformanceListDataToUI. Both binders read the type field
 * when the answer arrives, so type has to be set before a request is sent for the right fields to
 * be filled.
 */
package com.garnetor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.inside.contact.MinePerformanceView;
import com.garnetor.mall.module.inside.presenter.MinePerformancePresenter;
import com.garnetor.mall.module.user.adapter.PerformanceAdapter;
import com.garnetor.mall.module.user.entity.PerformanceTotalBean;
import com.garnetor.mall.utils.DateUtils;
import com.garnetor.mall.view.EmptyView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MinePerformanceActivity extends KBaseActivity<MinePerformancePresenter> implements MinePerformanceView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_choose_year)
    LinearLayout llChooseYear;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView(R.id.tv_left_content)
    TextView tvLeftContent;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_right_content)
    TextView tvRightContent;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rcv_performance)
    RecyclerView rcvPerformance;
    @BindView(R.id.img_back)
    ImageView imgBack;

    /**
     * Display mode: 0 for money (income and withdrawal), 1 for counts (refunds and closed orders).
     * It is read by changeTitle and by the total binder, and it is passed to each new
     * PerformanceAdapter.
     */
    private int type = 0;
    /**
     * This is static, so every instance of the screen shares it, and a year picked once is still
     * selected when the screen is opened again in the same process. Only its year is ever shown or
     * sent, formatted as yyyy.
     */
    static Calendar selectedDate = Calendar.getInstance();

    public static void jumpMinePerformanceActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MinePerformanceActivity.class));
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_performance;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的业绩");
        tvYear.setText(DateUtils.dateToString(selectedDate.getTime(), "yyyy"));
        // The money tab starts highlighted because type starts at 0, and changeTitle then sets the
        // labels for that mode.
        tvTotalCount.setBackgroundColor(getResources().getColor(R.color.color9bcdd8));
        tvTotalMoney.setBackgroundColor(getResources().getColor(R.color.colormain));
        changeTitle();
    }

    /**
     * Sets the summary titles and the column headers for the current type. Any value other than 0
     * or 1 leaves the labels as they were.
     */
    private void changeTitle() {
        switch (type) {
            case 0:
                tvLeftTitle.setText("总收入");
                tvRightTitle.setText("总提现");

                tvTitleLeft.setText("月份");
                tvTitleCenter.setText("收入");
                tvTitleRight.setText("提现");
                break;
            case 1:
                tvLeftTitle.setText("总退单量");
                tvRightTitle.setText("总关闭订单量");

                tvTitleLeft.setText("月份");
                tvTitleCenter.setText("退单");
                tvTitleRight.setText("关闭");
                break;
        }
    }

    @Override
    protected void initData() {
        // The two requests are sent independently. The totals request takes no year, and only the
        // list is filtered by the year of selectedDate.
        presenter.getPerformanceTotal();
        presenter.getPerformanceList(DateUtils.dateToString(selectedDate.getTime(), "yyyy"));
    }

    @Override
    public MinePerformancePresenter initPresenter() {
        return new MinePerformancePresenter(this);
    }

    /**
     * The two total views act as tabs. The selected one gets colormain and the other gets
     * color9bcdd8, and switching resends both requests for the new mode.
     */
    @OnClick({R.id.img_back, R.id.ll_choose_year, R.id.tv_total_money, R.id.tv_total_count})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_choose_year:
                showFilterYear();
                break;
            case R.id.tv_total_money:
                tvTotalCount.setBackgroundColor(getResources().getColor(R.color.color9bcdd8));
                tvTotalMoney.setBackgroundColor(getResources().getColor(R.color.colormain));
                // type is changed before the requests so that the binders, which read type when
                // the answers come back, fill the fields of this mode.
                type = 0;
                changeTitle();
                presenter.getPerformanceTotal();
                presenter.getPerformanceList(DateUtils.dateToString(selectedDate.getTime(), "yyyy"));
                break;
            case R.id.tv_total_count:
                // Same order as the money tab: set the mode, relabel, then refetch. Here the
                // colours are swapped after the requests are sent.
                type = 1;
                changeTitle();
                presenter.getPerformanceTotal();
                presenter.getPerformanceList(DateUtils.dateToString(selectedDate.getTime(), "yyyy"));
                tvTotalMoney.setBackgroundColor(getResources().getColor(R.color.color9bcdd8));
                tvTotalCount.setBackgroundColor(getResources().getColor(R.color.colormain));
                break;
            default:
                break;
        }
    }

    private void showFilterYear() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2019, 1, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(2029, 12, 31);

        // Picking a year refetches only the list. The totals shown above stay as they were from
        // the last getPerformanceTotal call.
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectedDate.setTime(date);
                tvYear.setText(DateUtils.dateToString(date, "yyyy"));
                presenter.getPerformanceList(DateUtils.dateToString(selectedDate.getTime(), "yyyy"));
            }
        });

        // Only the year column is enabled by the first flag of setType. The picker opens at the
        // current selectedDate, so it starts on the year already shown.
        TimePickerView timePickerView = pvTime.setOutSideCancelable(true)
                .setCancelText("取消")
                .setSubmitText("完成")
                .setContentTextSize(18)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setType(new boolean[]{true, false, false, false, false, false})
                .setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.color999999))
                .setSubmitColor(getResources().getColor(R.color.colormain))
                .setCancelColor(getResources().getColor(R.color.color999999))
                .build();
        timePickerView.show();
    }

    @Override
    public void bindPerformanceTotalDataToUI(PerformanceTotalBean performanceTotalBean) {
        // A null answer leaves the previous totals on screen.
        if (performanceTotalBean != null) {
            switch (type) {
                case 0:
                    // In mode 0 the money values get a ¥ prefix. In mode 1 the counts are shown as
                    // plain numbers.
                    tvLeftContent.setText("¥" + performanceTotalBean.getMonthEarned());
                    tvRightContent.setText("¥" + performanceTotalBean.getWithDraw());
                    break;
                case 1:
                    tvLeftContent.setText(String.valueOf(performanceTotalBean.getRefundCount()));
                    tvRightContent.setText(String.valueOf(performanceTotalBean.getCancelCount()));
                    break;
            }
        }
    }

    @Override
    public void bindPerformanceListDataToUI(List<PerformanceTotalBean> performanceTotalBeanList) {
        // A new adapter is built for each answer with the current type, so the rows follow the
        // mode that is active when the list arrives. If the list is empty, the empty view is shown
        // instead of rows.
        PerformanceAdapter performanceAdapter = new PerformanceAdapter(performanceTotalBeanList, type);
        performanceAdapter.setEmptyView(new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_order)
                .title("对不起，没有找到相关记录~")
                .build());
        rcvPerformance.setLayoutManager(new LinearLayoutManager(this));
        rcvPerformance.setAdapter(performanceAdapter);
    }

}
