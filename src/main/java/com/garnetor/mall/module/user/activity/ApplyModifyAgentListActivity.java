/*
 * Paged list of requests to change the assigned agent, loaded through the presenter and shown as
 * two-line rows: nickname with apply time, then reason. Refresh, load-more and restart share one
 * page counter. initData resets it to 1, and load-more increments it before asking for the next
 * page. The bind callback uses that counter to decide whether rows replace or extend the list, so
 * the counter must not change between a request and its response. Tapping a row opens
 * ModifyAgentActivity with that row.
 */
package com.garnetor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.user.contact.ApplyModifyAgentListView;
import com.garnetor.mall.module.user.entity.ApplyAgentBean;
import com.garnetor.mall.module.user.presenter.ApplyModifyAgentListPreserter;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户申请修改专属客服的记录，点击进入审核
 */
public class ApplyModifyAgentListActivity extends KBaseActivity<ApplyModifyAgentListPreserter> implements ApplyModifyAgentListView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.srf_common)
    SmartRefreshLayout srfCommon;

    /**
     * Holds the page number of the latest request; bindApplyModifyAgentListDataToUI reads it, so
     * it must still match the page whose rows arrive.
     */
    private int page = 1;
    private BaseQuickAdapter<ApplyAgentBean.RowsBean, BaseViewHolder> applyAdapter;

    public static void jumpApplyModifyAgentActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ApplyModifyAgentListActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, "修改客服");
        srfCommon.setRefreshHeader(new CustomRefreshHeader(this));
        srfCommon.setOnRefreshListener(this);
        rcvCommon.setLayoutManager(new LinearLayoutManager(this));
        applyAdapter = new BaseQuickAdapter<ApplyAgentBean.RowsBean, BaseViewHolder>(android.R.layout.simple_list_item_2, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ApplyAgentBean.RowsBean item) {
                // Two spaces separate the nickname from the apply time on the first line.
                helper.setText(android.R.id.text1, item.getNickName() + "  " + item.getApplyTime());
                helper.setText(android.R.id.text2, "申请原因：" + item.getReason());
            }
        };
        rcvCommon.setAdapter(applyAdapter);
        applyAdapter.setOnLoadMoreListener(this, rcvCommon);
        applyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for a position outside the data, so the row is checked
                // before the review screen is opened.
                ApplyAgentBean.RowsBean item = (ApplyAgentBean.RowsBean) adapter.getItem(position);
                if (item != null) {
                    ModifyAgentActivity.jumpModifyAgentActivity(ApplyModifyAgentListActivity.this, item);
                }
            }
        });
    }

    @Override
    protected void initData() {
        page = 1;
        presenter.getApplyModifyAgentList(page);
    }

    /**
     * A request handled in ModifyAgentActivity leaves the list, so it is reloaded on return.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    @Override
    public ApplyModifyAgentListPreserter initPresenter() {
        return new ApplyModifyAgentListPreserter(this);
    }

    @Override
    public void bindApplyModifyAgentListDataToUI(List<ApplyAgentBean.RowsBean> rowsBeanList) {
        // Page 1 replaces the whole list, which covers first load, refresh and restart; later
        // pages finish the pending load-more and append their rows.
        if (page == 1) {
            applyAdapter.setNewData(rowsBeanList);
        } else {
            applyAdapter.loadMoreComplete();
            applyAdapter.addData(rowsBeanList);
        }
        // A null or short page ends paging: fewer than 20 rows, e.g. 7 on page 3, counts as the
        // last page. A final page of exactly 20 rows leaves load-more on for one more request.
        if (rowsBeanList == null || rowsBeanList.size() < 20) {
            applyAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
        // The refresh header closes after 2000 ms whatever the request's outcome; the data arrives
        // separately through the bind callback.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is incremented before the request so the bind callback sees the page being
        // loaded.
        page++;
        presenter.getApplyModifyAgentList(page);
    }
}
