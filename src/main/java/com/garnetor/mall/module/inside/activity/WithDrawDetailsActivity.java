/*
 * Shows a paged, pull-to-refresh list of detail rows for one withdrawal, whose id arrives as an
 * intent extra and is sent with every page request. initView wires the refresh header, a vertical
 * list, the adapter with its empty view, and the load-more hook. initData asks the presenter for
 * the first page. Pull-to-refresh resets page to 1 and scroll-to-end advances it. Results come
 * back through bindWithDrawDetailsListDataToUI, which reads the same page field to decide between
 * replacing and appending rows, so page is the state that ties requests to their results.
 */
package com.garnetor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.inside.adapter.WithdrawDetailsAdapter;
import com.garnetor.mall.module.inside.contact.WithDrawDetailsView;
import com.garnetor.mall.module.inside.entity.WithDrawDetailsBean;
import com.garnetor.mall.module.inside.presenter.WithDrawDetailsPresenter;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.garnetor.mall.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 提现明细详情页面
 */
public class WithDrawDetailsActivity extends KBaseActivity<WithDrawDetailsPresenter>
        implements WithDrawDetailsView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Assigned by WithDrawDetailsActivity_ViewBinding when the layout is bound, and set back to
     * null by its unbind.
     */
    @BindView(R.id.rcv_with_draw_details_list)
    RecyclerView rcvWithDrawDetailsList;
    @BindView(R.id.srf_with_draw_details_list)
    SmartRefreshLayout srfWithDrawDetailsList;
    /**
     * 请求分页页码
     */
    private int page = 1;
    /**
     * 适配器
     */
    private WithdrawDetailsAdapter withdrawDetailsAdapter;


    /**
     * 跳转提现明细详情页面
     */
    public static void jumpWithDrawDetailsListActivity(Activity activity, String withDrawId) {
        Intent intent = new Intent(activity, WithDrawDetailsActivity.class);
        // The key "withDrawId" must match the one read in getWithDrawId, or every request goes out
        // with a null id.
        intent.putExtra("withDrawId", withDrawId);
        activity.startActivity(intent);
    }

    /**
     * 提现id
     */
    private String getWithDrawId() {
        // Read from the intent on every request rather than cached; returns null if the activity
        // was started without this extra.
        return getIntent().getStringExtra("withDrawId");
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_with_draw_details_list;
    }

    @Override
    protected void initView() {

        initToolBar(true, "明细详情");
        srfWithDrawDetailsList.setRefreshHeader(new CustomRefreshHeader(this));
        // This activity is the listener, so a pull gesture lands in onRefresh.
        srfWithDrawDetailsList.setOnRefreshListener(this);

        LinearLayoutManager rcvWithDrawListManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcvWithDrawDetailsList.setLayoutManager(rcvWithDrawListManager);

        // The adapter shows this view in place of rows whenever its data list is empty, for
        // example when the first page returns no rows.
        EmptyView emptyView = new EmptyView.Builder(WithDrawDetailsActivity.this)
                .logo(R.mipmap.ic_empty_order)
                .title("暂时没有获取到明细详情，请稍后~")
                .build();
        withdrawDetailsAdapter = new WithdrawDetailsAdapter();
        withdrawDetailsAdapter.setEmptyView(emptyView);
        rcvWithDrawDetailsList.setAdapter(withdrawDetailsAdapter);
        // Registering against the RecyclerView lets the adapter call onLoadMoreRequested once the
        // user scrolls to the last row.
        withdrawDetailsAdapter.setOnLoadMoreListener(this, rcvWithDrawDetailsList);
    }

    @Override
    protected void initData() {

        // The first request uses page's initial value of 1, so its result takes the replace branch
        // when bound.
        presenter.getWithDrawDetailsList(page, getWithDrawId());
    }

    @Override
    public WithDrawDetailsPresenter initPresenter() {
        return new WithDrawDetailsPresenter(this);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the bind method replace the list instead of appending to it.
        page = 1;
        presenter.getWithDrawDetailsList(page, getWithDrawId());
        // Closes the refresh header after 2000 ms whether or not the request has returned.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so the bind method sees a page above 1 and appends, e.g.
        // page 1 becomes 2.
        page++;
        presenter.getWithDrawDetailsList(page, getWithDrawId());
    }


    @Override
    public void bindWithDrawDetailsListDataToUI(BQJListResponse<WithDrawDetailsBean> response) {

        // Example: after a refresh page is 1 and the rows replace the list; after two load-mores
        // page is 3 and the rows are appended.
        if (page == 1) {
            withdrawDetailsAdapter.setNewData(response.getRows());
            // With no next page, load-more is switched off and loadMoreEnd shows the end-of-list
            // footer, so no further requests fire.
            withdrawDetailsAdapter.setEnableLoadMore(response.isHasNextPage());
            if (!response.isHasNextPage()) {
                withdrawDetailsAdapter.loadMoreEnd();
            }
            withdrawDetailsAdapter.notifyDataSetChanged();
        } else {
            // Clears the loading footer before appending, so the adapter can trigger the next
            // load-more.
            withdrawDetailsAdapter.loadMoreComplete();
            withdrawDetailsAdapter.addData(response.getRows());
            withdrawDetailsAdapter.setEnableLoadMore(response.isHasNextPage());
            if (!response.isHasNextPage()) {
                withdrawDetailsAdapter.loadMoreEnd();
            }
            withdrawDetailsAdapter.notifyDataSetChanged();
        }
    }
}
