/*
 * Lists group-buy goods in a two-column grid, paged through the presenter. initData starts at page
 * 1, and pull-to-refresh runs it again. The adapter's load-more callback bumps the page counter
 * before each fetch. bindGroupGoodsListDataToUI reads that same counter to choose between
 * replacing and appending rows, and it turns load-more off once a response reports no next page.
 * Tapping a grid item opens goods details with that item's group-buy activity id and team type.
 */
package com.garnetor.mall.module.activitys.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.activitys.adapter.GroupGoodsGridAdapter;
import com.garnetor.mall.module.activitys.contact.GroupBuyListView;
import com.garnetor.mall.module.main.activity.GoodsDetailsActivity;
import com.garnetor.mall.module.main.entity.ToDayNewGoodsBean;
import com.garnetor.mall.module.main.presenter.GroupBuyListPresenter;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 拼团活动商品列表
 */
public class GroupBuyListActivity extends KBaseActivity<GroupBuyListPresenter> implements GroupBuyListView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.srf_common)
    SmartRefreshLayout srfCommon;

    /**
     * Page number of the latest request; bindGroupGoodsListDataToUI treats 1 as fresh data and
     * anything higher as a page to append.
     */
    private int page = 1;
    private GroupGoodsGridAdapter groupGoodsGridAdapter;

    public static void jumpGroupListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, GroupBuyListActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, "拼团活动");
        srfCommon.setRefreshHeader(new CustomRefreshHeader(this));
        srfCommon.setOnRefreshListener(this);
        rcvCommon.setLayoutManager(new GridLayoutManager(this, 2));
        groupGoodsGridAdapter = new GroupGoodsGridAdapter();
        rcvCommon.setAdapter(groupGoodsGridAdapter);
        groupGoodsGridAdapter.setOnLoadMoreListener(this, rcvCommon);
        groupGoodsGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToDayNewGoodsBean item = (ToDayNewGoodsBean) adapter.getItem(position);
                // A position with no item does nothing instead of opening an empty details page.
                if (item == null) {
                    return;
                }
                // Sends the item's goods id, group-buy activity id and team type, with an empty
                // string, false and the constant 601 for the other arguments.
                GoodsDetailsActivity.jumpGoodsDetailsActivity(GroupBuyListActivity.this, item.getGoodsId(),
                        item.getTeamBuyActId(), "", false, item.getTeamType(), 601);
            }
        });
    }

    @Override
    protected void initData() {
        page = 1;
        presenter.getGroupBuyGoodsList(page);
    }

    @Override
    public GroupBuyListPresenter initPresenter() {
        return new GroupBuyListPresenter(this);
    }

    @Override
    public void bindGroupGoodsListDataToUI(BQJListResponse<ToDayNewGoodsBean> data) {
        if (page == 1) {
            // The first page replaces the grid, so a refresh discards earlier pages; later pages
            // close the loading footer before appending.
            groupGoodsGridAdapter.setNewData(data.getRows());
        } else {
            groupGoodsGridAdapter.loadMoreComplete();
            groupGoodsGridAdapter.addData(data.getRows());
        }
        // Once hasNextPage is false, load-more is disabled and the end footer is shown, so no
        // further page is requested.
        groupGoodsGridAdapter.setEnableLoadMore(data.isHasNextPage());
        if (!data.isHasNextPage()) {
            groupGoodsGridAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
        // The refresh header closes after a fixed 2000 ms delay, independent of when the data
        // arrives.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so the result is appended; after page 1 the next call asks for
        // page 2.
        page++;
        presenter.getGroupBuyGoodsList(page);
    }
}
