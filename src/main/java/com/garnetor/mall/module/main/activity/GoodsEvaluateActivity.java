/*
 * Lists all comments for one goods item, with pull-to-refresh and load-more. The goods id arrives
 * as an intent extra set by jumpGoodsEvaluateActivity and is sent with every request. The page
 * field decides whether a response replaces the list or extends it, and the server's hasNextPage
 * flag decides when loading more stops. The header callback from the presenter is accepted but
 * does nothing here.
 */
package com.garnetor.mall.module.main.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.main.adapter.GoodsEvaluateAdapter;
import com.garnetor.mall.module.main.contact.GoodsEvaluateView;
import com.garnetor.mall.module.main.entity.GoodsEvaluateBean;
import com.garnetor.mall.module.main.presenter.GoodsEvaluatePresenter;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.garnetor.mall.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 商品全部评价，分页加载
 */
public class GoodsEvaluateActivity extends KBaseActivity<GoodsEvaluatePresenter> implements GoodsEvaluateView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.srf_common)
    SmartRefreshLayout srfCommon;

    private GoodsEvaluateAdapter goodsEvaluateAdapter;
    /**
     * Starts at 1, so the first initData loads the first page without a reset.
     */
    private int page = 1;

    public static void jumpGoodsEvaluateActivity(Activity activity, String goodsId) {
        Intent intent = new Intent(activity, GoodsEvaluateActivity.class);
        intent.putExtra("goodsId", goodsId);
        activity.startActivity(intent);
    }

    private String getGoodsId() {
        return getIntent().getStringExtra("goodsId");
    }

    @Override
    protected void initView() {
        initToolBar(true, "商品评价");
        srfCommon.setRefreshHeader(new CustomRefreshHeader(this));
        srfCommon.setOnRefreshListener(this);
        rcvCommon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        goodsEvaluateAdapter = new GoodsEvaluateAdapter();
        // The adapter shows this view whenever it holds no rows, for example after a first page
        // that comes back empty.
        goodsEvaluateAdapter.setEmptyView(new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_comment)
                .title("对不起，没有更多评价~")
                .build());
        rcvCommon.setAdapter(goodsEvaluateAdapter);
        goodsEvaluateAdapter.setOnLoadMoreListener(this, rcvCommon);
    }

    @Override
    protected void initData() {
        // Unlike onRefresh, this does not reset page; it requests whatever page currently holds.
        presenter.getGoodsEvaluate(getGoodsId(), page);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    public GoodsEvaluatePresenter initPresenter() {
        return new GoodsEvaluatePresenter(this);
    }

    /**
     * Expects a non-null page object, since its rows and hasNextPage are read without a check.
     */
    @Override
    public void bindEvaluateDataToUI(GoodsEvaluateBean.CommentPageBean goodsEvaluateList) {
        if (page == 1) {
            goodsEvaluateAdapter.setNewData(goodsEvaluateList.getRows());
        } else {
            goodsEvaluateAdapter.loadMoreComplete();
            // Null rows on later pages are skipped, while on page 1 they go straight to
            // setNewData.
            if (goodsEvaluateList.getRows() != null) {
                goodsEvaluateAdapter.addData(goodsEvaluateList.getRows());
            }
        }
        // Example: page 1 with hasNextPage true keeps load-more on; onLoadMoreRequested then asks
        // for page 2, and if that page reports no next page, loading ends.
        if (!goodsEvaluateList.isHasNextPage()) {
            goodsEvaluateAdapter.loadMoreEnd();
        }
    }

    @Override
    public void bindEvaluateHeaderDataToUI(GoodsEvaluateBean.BrandCommentBean badCommentNum) {
        // 此页面只展示评价列表
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        presenter.getGoodsEvaluate(getGoodsId(), page);
        // The refresh header closes after a fixed 2000 ms delay, whenever the response arrives.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        presenter.getGoodsEvaluate(getGoodsId(), page);
    }
}
