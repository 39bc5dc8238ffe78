/*
 * Lists sales orders split into three tabs, sent to the presenter as type 1, 2 and 100, and
 * filtered by a day (yyyy-MM-dd) or a month (yyyy-MM) held in saleDate, with paging through page.
 * Tab clicks, the two date pickers, pull-to-refresh and load-more each update type, saleDate or
 * page, then call presenter.getSellOrders. The presenter replies through
 * bindSellOrderListDataToUI, which replaces the list on page 1 and appends otherwise, and through
 * bindSellOrderAmountToUI for the commission totals. An eye toggle hides or shows the amounts. An
 * EventBus subscription, registered in onCreate and removed in onDestroy, rewrites the nicknames
 * of listed members when a remark event arrives.
 */
package com.garnetor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.event.MineTeamRearkEvent;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.inside.adapter.SellOrderListAdapter;
import com.garnetor.mall.module.inside.contact.SellOrderView;
import com.garnetor.mall.module.inside.entity.SellAmountBean;
import com.garnetor.mall.module.inside.entity.SellOrderBean;
import com.garnetor.mall.module.inside.presenter.SellOrderPresenter;
import com.garnetor.mall.module.user.activity.ProxyInfoActivity;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.DateUtils;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.garnetor.mall.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SellOrderActivity extends KBaseActivity<SellOrderPresenter> implements SellOrderView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.ll_tab_title)
    LinearLayout llTabTitle;
    @BindView(R.id.tv_filter_date)
    TextView tvFilterDate;
    @BindView(R.id.tv_choosed_date)
    TextView tvChoosedDate;
    @BindView(R.id.swr_sell_order)
    SmartRefreshLayout swrSellOrder;
    @BindView(R.id.tv_total_money_title)
    TextView tvTotalMoneyTitle;
    @BindView(R.id.rcv_sell_order)
    RecyclerView rcvSellOrder;
    @BindView(R.id.img_sell_order_eye)
    ImageView imgSellOrderEye;
    @BindView(R.id.ll_directly)
    LinearLayout llDirectly;
    @BindView(R.id.tv_directyly)
    TextView tvDirectyly;
    @BindView(R.id.view_directly)
    View viewDirectly;
    @BindView(R.id.ll_culture)
    LinearLayout llCulture;
    @BindView(R.id.tv_culture)
    TextView tvCulture;
    @BindView(R.id.view_culture)
    View viewCulture;
    @BindView(R.id.ll_team)
    LinearLayout llTeam;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.view_team)
    View viewTeam;
    @BindView(R.id.ll_filter_date)
    LinearLayout llFilterDate;
    @BindView(R.id.ll_choosed_date)
    LinearLayout llChoosedDate;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    private SellOrderListAdapter sellOrderListAdapter;
    private List<String> titles = new ArrayList<>();

    /**
     * Becomes true after a month is picked and false after a day is picked. It decides which
     * picker each date view opens and which label tvFilterDate shows.
     */
    private boolean isFilterByMonth = false;
    /**
     * Holds the last picked date and is used as the starting position of both pickers.
     */
    Calendar selectedDate = Calendar.getInstance();
    /**
     * Date filter sent with every order request. It is yyyy-MM-dd at start and after a day pick,
     * and yyyy-MM after a month pick.
     */
    private String saleDate;
    /**
     * When false, the totals, the tab row and the adapter's amounts are hidden.
     */
    private boolean sellOrderEyeOpen = true;

    /**
     * Page of the current list. It is reset to 1 on every tab, date or refresh change so that the
     * next answer replaces the list instead of being appended to it.
     */
    private int page = 1;
    /**
     * Tab code sent as a string: 1 for the 直属 tab, 2 for 培养金 and 100 for 团队津贴.
     */
    private int type = 1;

    public SellOrderActivity() {
        // saleDate is set at construction from the current date, so the first request in initData
        // uses the same day that initView shows in tvChoosedDate.
        saleDate = DateUtils.dateToString(selectedDate.getTime(), "yyyy-MM-dd");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sell_order;
    }

    public static void jumpSellOrderActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SellOrderActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets updateMineTeamData receive remark events. The unregister in
        // onDestroy pairs with it so that a destroyed screen stops receiving events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        initToolBar(true, "销售订单");
        tvFilterDate.setText("按月选择");
        tvChoosedDate.setText(DateUtils.dateToString(selectedDate.getTime(), "yyyy-MM-dd"));
        // The tab labels start with (0) until bindSellOrderAmountToUI replaces them with the
        // commission amounts.
        tvDirectyly.setText("直属\n(0)");
        tvCulture.setText("培养金\n(0)");
        tvTeam.setText("团队津贴\n(0)");
        swrSellOrder.setRefreshHeader(new CustomRefreshHeader(this));
        swrSellOrder.setOnRefreshListener(this);

        sellOrderListAdapter = new SellOrderListAdapter();
        EmptyView emptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_order)
                .title("sorry~你已经没有订单了~")
                .build();

        sellOrderListAdapter.setEmptyView(emptyView);
        // Load-more calls onLoadMoreRequested when the list reaches its end while load-more is
        // enabled. bindSellOrderListDataToUI turns it on or off from each answer.
        sellOrderListAdapter.setOnLoadMoreListener(this, rcvSellOrder);
        rcvSellOrder.setLayoutFrozen(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        rcvSellOrder.setLayoutManager(linearLayoutManager);
        rcvSellOrder.setAdapter(sellOrderListAdapter);

        sellOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both child clicks use the member of the tapped row. ll_remark_edit opens that
                // member's info screen, and ll_create_banner opens a Flutter page by route,
                // passing the order id and member id as parameters.
                SellOrderBean sellOrderBean = (SellOrderBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_remark_edit:
                        ProxyInfoActivity.jumpProxyInfoActivity(SellOrderActivity.this, sellOrderBean.getMemberId());
                        break;
                    case R.id.ll_create_banner:
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("orderId", sellOrderBean.getOrderId());
                        params.put("directMemberId", sellOrderBean.getMemberId());
                        FlutterBoost.instance().open("flutterroute://mall/order/direct_order_receipt_page", params);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Applies sellOrderEyeOpen. When open, it rewrites the total from the presenter's last amount
     * answer and tells the adapter to show amounts. When closed, the totals go invisible but keep
     * their space, while the tab row is removed from the layout. notifyDataSetChanged redraws the
     * rows with the new flag.
     */
    private void infoShowHide() {
        if (sellOrderEyeOpen) {
            tvTotalMoney.setVisibility(View.VISIBLE);
            tvTotalMoneyTitle.setVisibility(View.VISIBLE);
            tvTotalMoney.setText(DoubleArith.DF(presenter.getSellAmountBean().getTotalCommission()));
            tvTotalMoneyTitle.setText("总提成");
            llTabTitle.setVisibility(View.VISIBLE);
            sellOrderListAdapter.setInfoShowHideFlag(true);
            sellOrderListAdapter.notifyDataSetChanged();
        } else {
            tvTotalMoney.setVisibility(View.INVISIBLE);
            tvTotalMoneyTitle.setVisibility(View.INVISIBLE);
            llTabTitle.setVisibility(View.GONE);
            sellOrderListAdapter.setInfoShowHideFlag(false);
            sellOrderListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        // The amount request uses the current date in day format, which equals saleDate at this
        // point. Orders start from page 1 of the type 1 tab.
        presenter.getSellOrderAmount(DateUtils.dateToString(selectedDate.getTime(), "yyyy-MM-dd"));
        presenter.getSellOrders(page, String.valueOf(type), saleDate);
    }

    @Override
    public SellOrderPresenter initPresenter() {
        return new SellOrderPresenter(this);
    }

    @OnClick({R.id.img_search, R.id.img_sell_order_eye, R.id.ll_directly, R.id.ll_culture, R.id.ll_team, R.id.ll_filter_date, R.id.ll_choosed_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                SellOrderSearchActivity.jumpSellOrderSearch(this);
                break;
            case R.id.img_sell_order_eye:
                // Flips the flag and swaps the eye icon first, because infoShowHide reads the flag
                // to decide what to show.
                sellOrderEyeOpen = !sellOrderEyeOpen;
                imgSellOrderEye.setImageResource(sellOrderEyeOpen ? R.mipmap.ic_sell_order_eye_open : R.mipmap.ic_sell_order_eye_close);
                infoShowHide();
                break;
            case R.id.ll_directly:
                // Each tab resets page to 1, highlights its own label and underline, and refetches
                // orders for the current saleDate. The amounts are not refetched, since one amount
                // answer fills all three tab labels.
                type = 1;
                page = 1;
                tvDirectyly.setTextColor(getResources().getColor(R.color.color7fc2d0));
                tvCulture.setTextColor(getResources().getColor(R.color.color66));
                tvTeam.setTextColor(getResources().getColor(R.color.color66));
                viewDirectly.setVisibility(View.VISIBLE);
                viewCulture.setVisibility(View.INVISIBLE);
                viewTeam.setVisibility(View.INVISIBLE);
                presenter.getSellOrders(page, String.valueOf(type), saleDate);
                break;
            case R.id.ll_culture:
                type = 2;
                page = 1;
                tvDirectyly.setTextColor(getResources().getColor(R.color.color66));
                tvCulture.setTextColor(getResources().getColor(R.color.color7fc2d0));
                tvTeam.setTextColor(getResources().getColor(R.color.color66));
                viewDirectly.setVisibility(View.INVISIBLE);
                viewCulture.setVisibility(View.VISIBLE);
                viewTeam.setVisibility(View.INVISIBLE);
                presenter.getSellOrders(page, String.valueOf(type), saleDate);
                break;
            case R.id.ll_team:
                type = 100;
                page = 1;
                tvDirectyly.setTextColor(getResources().getColor(R.color.color66));
                tvCulture.setTextColor(getResources().getColor(R.color.color66));
                tvTeam.setTextColor(getResources().getColor(R.color.color7fc2d0));
                viewDirectly.setVisibility(View.INVISIBLE);
                viewCulture.setVisibility(View.INVISIBLE);
                viewTeam.setVisibility(View.VISIBLE);
                presenter.getSellOrders(page, String.valueOf(type), saleDate);
                break;
            case R.id.ll_filter_date:
                // ll_filter_date opens the picker of the other mode, while ll_choosed_date reopens
                // the picker of the current mode. isFilterByMonth only changes when a date is
                // confirmed, so cancelling a picker keeps the current mode.
                if (isFilterByMonth) {
                    showilterByDay();
                } else {
                    showFilterByMonth();
                }
                break;
            case R.id.ll_choosed_date:
                if (isFilterByMonth) {
                    showFilterByMonth();
                } else {
                    showilterByDay();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Day picker with year, month and day columns. A confirmed pick switches to day mode, stores
     * the day as yyyy-MM-dd, and refetches both the amounts and the first page of orders.
     */
    private void showilterByDay() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2019, 1, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(2029, 12, 31);

        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                isFilterByMonth = false;
                tvFilterDate.setText("按月选择");
                selectedDate.setTime(date);
                tvChoosedDate.setText(DateUtils.dateToString(date, "yyyy-MM-dd"));
                // page is reset before the order request so that the answer replaces the list
                // rather than being appended.
                page = 1;
                saleDate = DateUtils.dateToString(selectedDate.getTime(), "yyyy-MM-dd");
                presenter.getSellOrderAmount(saleDate);
                presenter.getSellOrders(page, String.valueOf(type), saleDate);
            }
        });

        TimePickerView timePickerView = pvTime.setOutSideCancelable(true)
                .setCancelText("取消")
                .setSubmitText("完成")
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.color999999))
                .setSubmitColor(getResources().getColor(R.color.colormain))
                .setCancelColor(getResources().getColor(R.color.color999999))
                .build();
        timePickerView.show();
    }

    /**
     * Month picker with only year and month columns. A confirmed pick switches to month mode and
     * refetches the amounts and orders for that whole month.
     */
    private void showFilterByMonth() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2019, 1, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(2029, 12, 31);

        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                isFilterByMonth = true;
                tvFilterDate.setText("按日选择");
                selectedDate.setTime(date);
                tvChoosedDate.setText(DateUtils.dateToString(date, "yyyy-MM"));
                // saleDate becomes yyyy-MM, and the same string goes to both the amount request
                // and the order request. page is reset after the amount request but before the
                // order request, which is the only one that uses it.
                saleDate = DateUtils.dateToString(date, "yyyy-MM");
                presenter.getSellOrderAmount(saleDate);
                page = 1;
                presenter.getSellOrders(page, String.valueOf(type), saleDate);
            }
        });

        TimePickerView timePickerView = pvTime.setOutSideCancelable(true)
                .setCancelText("取消")
                .setSubmitText("完成")
                .setContentTextSize(18)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.color999999))
                .setSubmitColor(getResources().getColor(R.color.colormain))
                .setCancelColor(getResources().getColor(R.color.color999999))
                .build();
        timePickerView.show();
    }

    @Override
    public void bindSellOrderAmountToUI(SellAmountBean data) {
        if (!EmptyUtils.isEmpty(titles)) {
            titles.clear();
        }
        // The total is formatted with DoubleArith.DF, while the tab labels show the raw commission
        // values after ¥.
        tvTotalMoney.setText(DoubleArith.DF(data.getTotalCommission()));
        tvDirectyly.setText("直属(¥ " + data.getCommission1() + ")");
        tvCulture.setText("培养金(¥ " + data.getCommission2() + ")");
        tvTeam.setText("团队津贴(¥ " + data.getCommissionGap() + ")");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh reloads page 1 of the current tab and date, without refetching the amounts.
        // finishRefresh(2000) ends the refresh animation after 2000 ms, whether or not the answer
        // has arrived by then.
        page = 1;
        presenter.getSellOrders(page, String.valueOf(type), saleDate);
        swrSellOrder.finishRefresh(2000);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is increased before the request, so bindSellOrderListDataToUI sees page greater
        // than 1 and appends the rows. For example, after two load-mores page is 3, and the third
        // page is added below the first two.
        page++;
        presenter.getSellOrders(page, String.valueOf(type), saleDate);
    }

    @Override
    public void bindSellOrderListDataToUI(BQJListResponse<SellOrderBean> orderBean) {
        // A null answer leaves the rows and the load-more state unchanged.
        if (orderBean == null) {
            return;
        }

        // Page 1 replaces all rows, and later pages first end the pending load-more and then
        // append. In both cases load-more stays enabled only while the answer reports a next page,
        // and loadMoreEnd shows the end state otherwise.
        if (page == 1) {
            sellOrderListAdapter.setNewData(orderBean.getRows());
            sellOrderListAdapter.setEnableLoadMore(orderBean.isHasNextPage());
            if (!orderBean.isHasNextPage()) {
                sellOrderListAdapter.loadMoreEnd();
            }
            sellOrderListAdapter.notifyDataSetChanged();
        } else {
            sellOrderListAdapter.loadMoreComplete();
            sellOrderListAdapter.addData(orderBean.getRows());
            sellOrderListAdapter.setEnableLoadMore(orderBean.isHasNextPage());
            if (!orderBean.isHasNextPage()) {
                sellOrderListAdapter.loadMoreEnd();
            }
            sellOrderListAdapter.notifyDataSetChanged();
        }
    }

    @Subscriber(mode = ThreadMode.POST)
    private void updateMineTeamData(MineTeamRearkEvent mineTeamRearkEvent) {
        // Events without a team bean, and events that arrive while the list is empty, are ignored.
        if (mineTeamRearkEvent == null
                || mineTeamRearkEvent.getMineTeamBean() == null) {
            return;
        }

        if (sellOrderListAdapter == null || sellOrderListAdapter.getData() == null || sellOrderListAdapter.getData().size() <= 0) {
            return;
        }

        // Every row whose member id equals the event's mid gets the new remark name as its
        // nickname. The loop has no break, so a member with several orders is renamed in every one
        // of those rows, and a single redraw follows.
        for (int index = 0; index < sellOrderListAdapter.getData().size(); index++) {
            if (mineTeamRearkEvent.getMineTeamBean().getMid().equals(sellOrderListAdapter.getData().get(index).getMemberId())) {
                sellOrderListAdapter.getData().get(index).setNickName(mineTeamRearkEvent.getMineTeamBean().getRemarkname());
            }
        }
        sellOrderListAdapter.notifyDataSetChanged();
    }
}
