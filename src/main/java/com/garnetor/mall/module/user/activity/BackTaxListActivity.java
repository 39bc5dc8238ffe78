/*
 * Paged list of orders with a pending tax recovery amount; each row shows the order code and that
 * amount formatted by DoubleArith.DF. The initial load, refresh and load-more share one page
 * counter: initData resets it to 1, and load-more advances it before requesting. Whether more
 * pages are offered is decided by the response's hasNextPage flag, not by the row count.
 */
package com.garnetor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.user.contact.BackTaxView;
import com.garnetor.mall.module.user.entity.BackTaxBean;
import com.garnetor.mall.module.user.presenter.BackTaxPresenter;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 待追税订单列表
 */
public class BackTaxListActivity extends KBaseActivity<BackTaxPresenter> implements BackTaxView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.srf_common)
    SmartRefreshLayout srfCommon;

    private int page = 1;
    private BaseQuickAdapter<BackTaxBean, BaseViewHolder> backTaxAdapter;

    public static void jumpBackTaxListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, BackTaxListActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, "待追税");
        srfCommon.setRefreshHeader(new CustomRefreshHeader(this));
        srfCommon.setOnRefreshListener(this);
        rcvCommon.setLayoutManager(new LinearLayoutManager(this));
        backTaxAdapter = new BaseQuickAdapter<BackTaxBean, BaseViewHolder>(android.R.layout.simple_list_item_2, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, BackTaxBean item) {
                helper.setText(android.R.id.text1, "订单号：" + item.getOrderCode());
                helper.setText(android.R.id.text2, "待追税：" + DoubleArith.DF(item.getRecoverCommission()) + "元");
            }
        };
        rcvCommon.setAdapter(backTaxAdapter);
        backTaxAdapter.setOnLoadMoreListener(this, rcvCommon);
    }

    @Override
    protected void initData() {
        page = 1;
        presenter.getBackTaxList(page);
    }

    @Override
    public BackTaxPresenter initPresenter() {
        return new BackTaxPresenter(this);
    }

    @Override
    public void bindBackTaxListDataToUI(BQJListResponse<BackTaxBean> backTaxBeanListResponse) {
        // Page 1 replaces the list for first load and pull-to-refresh; other pages end the pending
        // load-more and append their rows.
        if (page == 1) {
            backTaxAdapter.setNewData(backTaxBeanListResponse.getRows());
        } else {
            backTaxAdapter.loadMoreComplete();
            backTaxAdapter.addData(backTaxBeanListResponse.getRows());
        }
        // Load-more follows the server flag on every response, so a refresh that reports more
        // pages turns it back on after an earlier loadMoreEnd.
        backTaxAdapter.setEnableLoadMore(backTaxBeanListResponse.isHasNextPage());
        if (!backTaxBeanListResponse.isHasNextPage()) {
            backTaxAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
        // The refresh animation ends 2000 ms later, independently of the response.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter advances before the call so the bind callback treats the answer as a later
        // page.
        page++;
        presenter.getBackTaxList(page);
    }
}
