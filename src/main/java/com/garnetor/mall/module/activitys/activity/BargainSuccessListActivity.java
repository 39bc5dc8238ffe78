/*
 * Shows a paged list of successful bargain or zero-price purchase records, in the mode picked by
 * the boolean extra that the static launcher puts in the intent. The presenter fetches pages and
 * calls back bindBargainSuccessListDataToUI, which replaces or appends rows based on the shared
 * page counter. Pull-to-refresh resets that counter to 1 through initData. The adapter's load-more
 * callback increments it before each request, so the counter already names the page being bound
 * when the response arrives. The action text clears all records after a confirm dialog.
 */
package com.garnetor.mall.module.activitys.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.activitys.adapter.BargainRecordListAdapter;
import com.garnetor.mall.module.activitys.contact.BargainSuccessView;
import com.garnetor.mall.module.activitys.entity.BargainRecordBean;
import com.garnetor.mall.module.activitys.presenter.BargainSuccessPresenter;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.garnetor.mall.view.dialog.BQJDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 砍价 / 0元购 成功记录
 */
public class BargainSuccessListActivity extends KBaseActivity<BargainSuccessPresenter> implements BargainSuccessView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.srf_common)
    SmartRefreshLayout srfCommon;
    @BindView(R.id.tv_action)
    TextView tvAction;

    /**
     * Page number of the latest request; 1 makes the next bound result replace the list instead of
     * appending to it.
     */
    private int page = 1;
    private BargainRecordListAdapter bargainRecordListAdapter;

    public static void jumpBargainSuccessListActivity(Activity activity, boolean isZeroBuy) {
        Intent intent = new Intent(activity, BargainSuccessListActivity.class);
        intent.putExtra("isZeroBuy", isZeroBuy);
        activity.startActivity(intent);
    }

    /**
     * Read from the intent on each call rather than cached; when the extra is absent it falls back
     * to bargain mode.
     */
    private boolean isZeroBuy() {
        return getIntent().getBooleanExtra("isZeroBuy", false);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list_action;
    }

    @Override
    protected void initView() {
        initToolBar(true, isZeroBuy() ? "0元购成功记录" : "砍价成功记录");
        tvAction.setText("清空");
        srfCommon.setRefreshHeader(new CustomRefreshHeader(this));
        srfCommon.setOnRefreshListener(this);
        rcvCommon.setLayoutManager(new LinearLayoutManager(this));
        bargainRecordListAdapter = new BargainRecordListAdapter(isZeroBuy());
        rcvCommon.setAdapter(bargainRecordListAdapter);
        // Load-more is attached after the adapter is set on the RecyclerView; the adapter calls
        // onLoadMoreRequested as the user nears the end.
        bargainRecordListAdapter.setOnLoadMoreListener(this, rcvCommon);
    }

    @Override
    protected void initData() {
        page = 1;
        presenter.getBargainSuccessList(page, isZeroBuy());
    }

    @Override
    public BargainSuccessPresenter initPresenter() {
        return new BargainSuccessPresenter(this);
    }

    @OnClick(R.id.tv_action)
    public void onClick() {
        new BQJDialog(this).setTitle("温馨提示").setMessage("确定清空全部记录吗？")
                .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                    @Override
                    public void onYesClick() {
                        // Only the confirm button sends the clear request; the list is emptied
                        // later in clearBargainRecordSuccess, not here.
                        presenter.clearBargainRecord(isZeroBuy());
                    }

                    @Override
                    public void onNoClick() {

                    }
                }).show();
    }

    @Override
    public void bindBargainSuccessListDataToUI(BQJListResponse<BargainRecordBean> list) {
        if (page == 1) {
            // Page 1 replaces the rows, so a refresh drops earlier pages; later pages first close
            // the loading footer and then append.
            bargainRecordListAdapter.setNewData(list.getRows());
        } else {
            bargainRecordListAdapter.loadMoreComplete();
            bargainRecordListAdapter.addData(list.getRows());
        }
        // When hasNextPage is false, load-more is switched off and the footer shows its end state,
        // so onLoadMoreRequested stops firing.
        bargainRecordListAdapter.setEnableLoadMore(list.isHasNextPage());
        if (!list.isHasNextPage()) {
            bargainRecordListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void clearBargainRecordSuccess() {
        // Shows an empty list without refetching, and leaves the page counter unchanged.
        bargainRecordListAdapter.setNewData(new ArrayList<>());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
        // The refresh header closes after a fixed 2000 ms delay, whether or not the response has
        // arrived by then.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so the response sees a page above 1 and appends; after
        // the first page this sends page 2.
        page++;
        presenter.getBargainSuccessList(page, isZeroBuy());
    }
}
