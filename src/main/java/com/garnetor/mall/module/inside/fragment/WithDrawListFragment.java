/*
 * Shows the withdrawal list for one status, with pull-to-refresh and load-more paging. The status
 * travels from getInstance through the fragment arguments and is sent with every request. The page
 * field is set before each request and read again in bindWithDrawListDataToUI, where it decides
 * whether the response replaces the list or extends it. Tapping a row opens the details screen
 * with that row's id, and tapping the reject-reason view shows a toast.
 */
package com.garnetor.mall.module.inside.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseFragment;
import com.garnetor.mall.module.inside.activity.WithDrawDetailsActivity;
import com.garnetor.mall.module.inside.adapter.WithDrawListAdapter;
import com.garnetor.mall.module.inside.contact.WithDrawListView;
import com.garnetor.mall.module.inside.entity.WithDrawListBean;
import com.garnetor.mall.module.inside.presenter.WithDrawListPresenter;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 提现记录：一种状态(all, applying, nopay, successed, failed)的列表
 */
public class WithDrawListFragment extends KBaseFragment<WithDrawListPresenter> implements WithDrawListView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.srf_common)
    SmartRefreshLayout srfCommon;

    /**
     * One-based page index shared by a request and its response; it must still hold the requested
     * page when that response is bound.
     */
    private int page = 1;
    private WithDrawListAdapter withDrawListAdapter;

    /**
     * This fragment must be created here, since getStatus reads the argument bundle set by this
     * method.
     */
    public static WithDrawListFragment getInstance(String status) {
        WithDrawListFragment fragment = new WithDrawListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getStatus() {
        return getArguments().getString("status");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initView() {
        srfCommon.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        srfCommon.setOnRefreshListener(this);
        rcvCommon.setLayoutManager(new LinearLayoutManager(getActivity()));
        withDrawListAdapter = new WithDrawListAdapter();
        rcvCommon.setAdapter(withDrawListAdapter);
        withDrawListAdapter.setOnLoadMoreListener(this, rcvCommon);
        withDrawListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for a position outside the data, hence the check before
                // the id is read.
                WithDrawListBean.RowsBean item = (WithDrawListBean.RowsBean) adapter.getItem(position);
                if (item != null) {
                    WithDrawDetailsActivity.jumpWithDrawDetailsListActivity(getActivity(), item.getId());
                }
            }
        });
        withDrawListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WithDrawListBean.RowsBean item = (WithDrawListBean.RowsBean) adapter.getItem(position);
                // Clicks on any other child view are ignored.
                if (item != null && view.getId() == R.id.tv_reject_reason) {
                    ToastUtils.showShortToast(getActivity(), "驳回原因：" + item.getRejectReason());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Resetting to 1 makes the next response replace the list instead of being appended, so a
        // refresh drops the pages loaded earlier.
        page = 1;
        presenter.getWithDrawList(getStatus(), page);
    }

    @Override
    public WithDrawListPresenter initPresenter() {
        return new WithDrawListPresenter(this);
    }

    /**
     * A page shorter than 20 rows is the last one.
     */
    @Override
    public void bindWithDrawListDataToUI(List<WithDrawListBean.RowsBean> withDrawListBeans) {
        // Example: page 1 returns 20 rows, so the list is replaced and load-more stays on; page 2
        // then returns 7 rows, which are appended, and load-more is ended.
        if (page == 1) {
            withDrawListAdapter.setNewData(withDrawListBeans);
        } else {
            // Clears the load-more spinner before the rows are appended; the end check below may
            // then switch load-more off.
            withDrawListAdapter.loadMoreComplete();
            withDrawListAdapter.addData(withDrawListBeans);
        }
        if (withDrawListBeans == null || withDrawListBeans.size() < 20) {
            withDrawListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
        // The refresh header closes after a fixed 2000 ms delay, whenever the response arrives.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so that when the response is bound, page is no longer 1
        // and the rows are appended.
        page++;
        presenter.getWithDrawList(getStatus(), page);
    }
}
