/*
 * Shows one tab of the user's coupons, filtered by a status argument, in a pull-to-refresh list
 * with paged load-more. getInstance stores the status in the arguments. initView builds the list
 * with an empty view worded for that status and wires the use-now button. initData, onRefresh and
 * onLoadMoreRequested each set the shared page counter and then ask the presenter for that page,
 * and bindMineCouponDataToUI reads the same counter to decide between replacing and appending
 * rows.
 */
package com.garnetor.mall.module.user.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseFragment;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.main.activity.GoodsSearchActivity;
import com.garnetor.mall.module.main.activity.MainPageActivity;
import com.garnetor.mall.module.user.adapter.MineCouponAdapter;
import com.garnetor.mall.module.user.contact.MineCouponView;
import com.garnetor.mall.module.user.entity.MineCouponBean;
import com.garnetor.mall.module.user.entity.MineCouponCountBean;
import com.garnetor.mall.module.user.presenter.MineCouponPresenter;
import com.garnetor.mall.view.EmptyView;

/**
 * 我的优惠券
 */
public class MineCouponFragment extends KBaseFragment<MineCouponPresenter> implements
        MineCouponView,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * This is the only shown way to set the status argument, which getStatus reads back; a
     * fragment built any other way has null arguments, so getStatus cannot supply a status.
     */
    public static MineCouponFragment getInstance(String status) {//unused,used,expired
        MineCouponFragment sf = new MineCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        sf.setArguments(bundle);
        return sf;
    }
    @BindView(R.id.rcy_order)
    RecyclerView rcyOrder;
    @BindView(R.id.swrf_order)
    SwipeRefreshLayout swrfOrder;
    /**
     * Page requested last; 1 means a fresh load, so the bind callback replaces the list rather
     * than appending.
     */
    int page = 1;
    private MineCouponAdapter mineCouponAdapter;
    private String getStatus() {
        return getArguments().getString("status");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order_swipe;
    }

    @Override
    protected void initView() {
        swrfOrder.setColorSchemeColors(getActivity().getResources().getColor(R.color.colormain));
        swrfOrder.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rcyOrder.setLayoutManager(layoutManager);
        // A switch on a String throws NullPointerException when status is null, so the argument
        // must be set; a status outside the three cases keeps the default title.
        String status = getStatus();
        String errStr = "";
        switch (status) {
            case "unused":
                errStr = "您暂无优惠券";

                break;
            case "used":
                errStr = "暂未使用优惠券";

                break;
            case "expired":
                errStr = "暂无优惠券信息";

                break;

        }
        // The adapter shows this view whenever it holds no rows, for example after a first page
        // that returns no coupons.
        EmptyView emptyView = new EmptyView.Builder(getActivity())
                .logo(R.mipmap.ic_empty_coupon)
                .title(errStr)
                .build();
        mineCouponAdapter = new MineCouponAdapter(false);
        mineCouponAdapter.setEmptyView(emptyView);
        rcyOrder.setAdapter(mineCouponAdapter);
        // Ties load-more to this RecyclerView; the adapter calls onLoadMoreRequested when the user
        // scrolls to the end while load-more is enabled.
        mineCouponAdapter.setOnLoadMoreListener(this, rcyOrder);
        mineCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MineCouponBean mineCouponBean = (MineCouponBean) adapter.getItem(position);
                if (mineCouponBean == null) return;
            }
        });
        // Acts only on the use-now button; clicks on other child views fall through the switch and
        // do nothing.
        mineCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MineCouponBean mineCouponBean = (MineCouponBean) adapter.getItem(position);
                if (mineCouponBean == null) return;
                switch (view.getId()){
                    case R.id.tv_use_at_onece:
                        //立即使用
                        if ("all".equals(mineCouponBean.getGoodsRange())) {//如果{优惠券}的{作用范围}选定全部商品，则前端跳转页面选中{首页-综合}的tab项
                            MainPageActivity.jumpMainPageActivity(getActivity(), 0);
                        } else {//如果{优惠券}的{作用范围}指定商品或分类，则前端直接进入list-detail页
                            GoodsSearchActivity.jumpGoodsSearchActivity(getActivity(), 3, mineCouponBean.getCouponTemplateId(), mineCouponBean.getGoodsRange());
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Resets the counter so the first response replaces any rows already shown.
        page = 1;
        presenter.getMineCoupon(getStatus(), page);
    }

    @Override
    public MineCouponPresenter initPresenter() {
        return new MineCouponPresenter(this);
    }

    @Override
    public void onRefresh() {
        // Same reset as initData; the response then stops the spinner in bindMineCouponDataToUI.
        page = 1;
        presenter.getMineCoupon(getStatus(), page);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter moves before the request, so the response sees a page above 1 and appends;
        // for example, after page 1 this asks for page 2.
        page++;
        presenter.getMineCoupon(getStatus(), page);
    }

    /**
     * 获取我的优惠券列表数据
     *
     * @param dataBeans 数据
     */
    @Override
    public void bindMineCouponDataToUI(BQJListResponse<MineCouponBean> dataBeans) {
        // Clears the pull-to-refresh spinner for both first-page and appended results.
        if (swrfOrder.isRefreshing()) {
            swrfOrder.setRefreshing(false);
        }
        // Worked case: a refresh asks for page 1 and gets 10 rows with hasNextPage true, so the
        // rows replace the list and load-more stays on. The next scroll asks for page 2; if that
        // reply has hasNextPage false, its rows are appended and loadMoreEnd shows the end footer.
        if (page == 1) {
            mineCouponAdapter.setNewData(dataBeans.getRows());
            mineCouponAdapter.setEnableLoadMore(dataBeans.isHasNextPage());
            if (!dataBeans.isHasNextPage()) {
                mineCouponAdapter.loadMoreEnd();
            }
            mineCouponAdapter.notifyDataSetChanged();
        } else {
            // Ends the footer's loading state before the new rows are added.
            mineCouponAdapter.loadMoreComplete();
            mineCouponAdapter.addData(dataBeans.getRows());
            mineCouponAdapter.setEnableLoadMore(dataBeans.isHasNextPage());
            if (!dataBeans.isHasNextPage()) {
                mineCouponAdapter.loadMoreEnd();
            }
            mineCouponAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 我的优惠券的分类统计
     *
     * @param countBean 数据
     */
    @Override
    public void bindMineCouponCountDataToUI(MineCouponCountBean countBean) {

    }
}
