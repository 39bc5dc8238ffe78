/*
 * Lists sales orders of one type for a chosen date, with pull-to-refresh and paging. getInstance
 * stores the type and date as fragment arguments. initView copies them into fields and registers
 * with EventBus, so a DateFilterEvent can later swap the date and reload from page 1. Requests go
 * to the presenter with page, type and date, and results come back through
 * bindSellOrderListDataToUI, which uses page to choose between replacing and appending rows.
 * onDestroy releases the registration.
 */
package com.garnetor.mall.module.inside.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseFragment;
import com.garnetor.mall.event.DateFilterEvent;
import com.garnetor.mall.module.inside.adapter.SellOrderListAdapter;
import com.garnetor.mall.module.inside.contact.SellOrderListView;
import com.garnetor.mall.module.inside.entity.SellOrderBean;
import com.garnetor.mall.module.inside.presenter.SellOrderListPresenter;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.garnetor.mall.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SellOrderFragment extends KBaseFragment<SellOrderListPresenter> implements SellOrderListView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.swr_sell_order)
    SmartRefreshLayout swrSellOrder;

    @BindView(R.id.rcv_sell_order)
    RecyclerView rcvSellOrder;
    /**
     * Both fields are copied from the arguments in initView. Date filter events later overwrite
     * saleDate, while the arguments keep the original date.
     */
    private String type;
    private String saleDate;

    private SellOrderListAdapter sellOrderListAdapter;
    /**
     * A value of 1 makes the next result replace the list. Load-more raises it, and refresh and
     * date changes reset it to 1.
     */
    private int page = 1;

    public static SellOrderFragment getInstance(String type, String saleDate) {
        SellOrderFragment sellOrderFragment = new SellOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("saleDate", saleDate);
        sellOrderFragment.setArguments(bundle);
        return sellOrderFragment;
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onFilterDateChanged(DateFilterEvent event) {
        // A null event or an empty date is ignored and the current list stays. Otherwise the list
        // restarts at page 1 with the new date, and that date is kept for later refreshes and page
        // loads.
        if (event != null && !TextUtils.isEmpty(event.getFilterDate())) {
            page = 1;
            this.saleDate = event.getFilterDate();
            presenter.getSellOrders(page, type, saleDate);
        }
    }

    private String getType() {
        return getArguments().getString("type");
    }

    private String getSaleDate() {
        return getArguments().getString("saleDate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initView, so the bus stops delivering date events to
        // this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        this.type = getType();
        this.saleDate = getSaleDate();
        EventBus.getDefault().register(this);
        swrSellOrder.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        swrSellOrder.setOnRefreshListener(this);
        sellOrderListAdapter = new SellOrderListAdapter();
        EmptyView emptyView = new EmptyView.Builder(getActivity())
                .logo(R.mipmap.ic_empty_order)
                .title("sorry~你已经没有订单了~")
                .build();
        sellOrderListAdapter.setEmptyView(emptyView);
        sellOrderListAdapter.setOnLoadMoreListener(this, rcvSellOrder);
        rcvSellOrder.setLayoutFrozen(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcvSellOrder.setLayoutManager(layoutManager);
        rcvSellOrder.setAdapter(sellOrderListAdapter);
    }

    @Override
    protected void initData() {

        // The first load uses page 1 and the date held in the arguments.
        presenter.getSellOrders(page, type, getSaleDate());
    }

    @Override
    public SellOrderListPresenter initPresenter() {
        return new SellOrderListPresenter(this);
    }

    @Override
    public void bindSellOrderListDataToUI(List<SellOrderBean> orderBean) {
        // A null result changes nothing: the rows and the paging state stay as they were.
        if (orderBean == null) {
            return;
        }
        // Pages hold 20 rows, and fewer means the last page. With 20 rows, page 1 replaces the
        // list and keeps load-more on, so the next scroll requests page 2. With 7 rows, load-more
        // is ended and disabled.
        if (page == 1) {
            if (orderBean != null && orderBean.size() > 0) {
                if (orderBean.size() < 20) {
                    sellOrderListAdapter.loadMoreEnd();
                    sellOrderListAdapter.setNewData(orderBean);
                    sellOrderListAdapter.setEnableLoadMore(false);
                } else {
                    sellOrderListAdapter.setNewData(orderBean);
                    sellOrderListAdapter.setEnableLoadMore(true);
                }
            } else {

                // An empty first page installs an empty list, so old rows disappear and the empty
                // view shows.
                sellOrderListAdapter.setNewData(new ArrayList<>());
                sellOrderListAdapter.loadMoreEnd();
            }
            sellOrderListAdapter.notifyDataSetChanged();
        } else {
            // For later pages, the loading indicator closes first and then the rows are appended.
            // A short batch ends load-more, and an empty batch ends it without adding rows.
            sellOrderListAdapter.loadMoreComplete();
            if (orderBean != null && orderBean.size() > 0) {
                if (orderBean.size() < 20) {
                    sellOrderListAdapter.loadMoreEnd();
                }
                sellOrderListAdapter.addData(orderBean);
                sellOrderListAdapter.notifyDataSetChanged();
            } else {
                sellOrderListAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        presenter.getSellOrders(page, type, saleDate);
        // The header closes after 2000 ms; the refreshed rows come back separately through
        // bindSellOrderListDataToUI.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so the returning batch is treated as an append.
        page++;
        presenter.getSellOrders(page, type, saleDate);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_sell_order;
    }
}
