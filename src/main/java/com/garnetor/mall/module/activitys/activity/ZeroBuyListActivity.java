/*
 * Zero-price purchase hub: a full-screen page that stacks the user's zero-buy orders, a paged list
 * of zero-buy goods and a grid of recommended goods inside one nested scroll view. Every load goes
 * through the presenter's getZeroBuyOrderList, which reports back through bindZeroBuyOrderList,
 * bindZeroBuyGoodsList, bindRecommendGoodsList and bindEmptyDataToUI. Paging comes from the scroll
 * view instead of adapter load-more. The page counter and the enableLoadMore flag are shared
 * between the scroll listener and bindZeroBuyGoodsList, which re-arms the flag after each page.
 * Toolbar actions open the rules popup or the success-record list, or send the user back to the
 * home tab.
 */
package com.garnetor.mall.module.activitys.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.lxj.xpopup.XPopup;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.emun.BargainStatusEnum;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.activitys.adapter.ZeroBuyGoodsAdapter;
import com.garnetor.mall.module.activitys.adapter.ZeroOrderAdapter;
import com.garnetor.mall.module.activitys.contact.ZeroBuyListView;
import com.garnetor.mall.module.activitys.entity.ZeroBuyOrderBean;
import com.garnetor.mall.module.activitys.presenter.ZeroBuyListPresenter;
import com.garnetor.mall.module.inside.adapter.RecommendGoodsAdapter;
import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;
import com.garnetor.mall.module.main.activity.GoodsDetailsActivity;
import com.garnetor.mall.module.main.entity.ToDayNewGoodsBean;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.LoginManager;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ShareUtils;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.garnetor.mall.view.popupwindow.bargain.BargainRulePopupWindow;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

/**
 * 0元购：我的0元购订单、0元购商品、推荐商品
 */
public class ZeroBuyListActivity extends KBaseActivity<ZeroBuyListPresenter> implements ZeroBuyListView, OnRefreshListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_zero_rule)
    TextView tvZeroRule;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolBar;
    @BindView(R.id.ll_zero_buy_order)
    LinearLayout llZeroBuyOrder;
    @BindView(R.id.rcv_zero_buy_order)
    RecyclerView rcvZeroBuyOrder;
    @BindView(R.id.rcv_zero_goods_list)
    RecyclerView rcvZeroGoodsList;
    @BindView(R.id.rcv_recommend_list)
    RecyclerView rcvRecommendList;
    @BindView(R.id.img_jump_to_home)
    ImageView imgJumpToHome;
    @BindView(R.id.ll_zero_buy_order_and_goods_empty)
    LinearLayout llZeroBuyOrderAndGoodsEmpty;
    @BindView(R.id.ns_zero_buy_list)
    NestedScrollView nsZeroBuyList;
    @BindView(R.id.srf_zero_list)
    SmartRefreshLayout srfZeroList;
    @BindView(R.id.tv_zero_buy_success_record)
    TextView tvZeroBuySuccessRecord;

    /**
     * Page sent with the latest request; the bind callbacks read it to tell the first page from
     * later ones.
     */
    private int page = 1;
    /**
     * Gate for scroll paging. It stays false until a goods page reports a next page, and it is
     * cleared as soon as a request is sent, so each arrival at the bottom sends at most one
     * request.
     */
    private boolean enableLoadMore = false;
    private ZeroOrderAdapter zeroOrderAdapter;
    private ZeroBuyGoodsAdapter zeroBuyGoodsAdapter;
    private RecommendGoodsAdapter recommendGoodsAdapter;

    public static void jumpZeroBuyActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ZeroBuyListActivity.class));
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_zero_buy_list;
    }

    @Override
    protected void initView() {
        srfZeroList.setRefreshHeader(new CustomRefreshHeader(this));
        srfZeroList.setOnRefreshListener(this);

        rcvZeroBuyOrder.setLayoutManager(new LinearLayoutManager(this));
        // Each inner list has nested scrolling off so that scrolling goes to the outer
        // NestedScrollView, which is also where paging is detected.
        rcvZeroBuyOrder.setNestedScrollingEnabled(false);
        zeroOrderAdapter = new ZeroOrderAdapter();
        rcvZeroBuyOrder.setAdapter(zeroOrderAdapter);
        zeroOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ZeroBuyOrderBean.ZeroBuyOrderListBean item = (ZeroBuyOrderBean.ZeroBuyOrderListBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                ZeroBuyDetailsActivity.jumpZeroBuyDetailsActivity(ZeroBuyListActivity.this, item.getFreeBuyOrderId(), null);
            }
        });
        zeroOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child click on a missing item, or on any view other than the submit button, is
                // ignored.
                ZeroBuyOrderBean.ZeroBuyOrderListBean item = (ZeroBuyOrderBean.ZeroBuyOrderListBean) adapter.getItem(position);
                // Only an order still being cut can be shared; one under review has nothing to do.
                if (item != null && view.getId() == R.id.btn_submit_order
                        && BargainStatusEnum.CUTTING.getStatus().equals(item.getCutStatus())) {
                    ShareUtils.shareZeroBuyGoodsForMini(ZeroBuyListActivity.this, item.getFreeBuyOrderId(), item.getPic());
                }
            }
        });

        rcvZeroGoodsList.setLayoutManager(new LinearLayoutManager(this));
        rcvZeroGoodsList.setNestedScrollingEnabled(false);
        zeroBuyGoodsAdapter = new ZeroBuyGoodsAdapter();
        rcvZeroGoodsList.setAdapter(zeroBuyGoodsAdapter);
        // One listener serves both row taps and child-view taps, so any clickable child in a goods
        // row opens the same details page.
        BaseQuickAdapter.OnItemClickListener goodsClick = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToDayNewGoodsBean item = (ToDayNewGoodsBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Zero-buy goods open details with empty activity and team arguments, true for the
                // flag and the constant 604.
                GoodsDetailsActivity.jumpGoodsDetailsActivity(ZeroBuyListActivity.this, item.getGoodsId(), "", "", true, "", 604);
            }
        };
        zeroBuyGoodsAdapter.setOnItemClickListener(goodsClick);
        zeroBuyGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                goodsClick.onItemClick(adapter, view, position);
            }
        });

        rcvRecommendList.setLayoutManager(new GridLayoutManager(this, 2));
        rcvRecommendList.setNestedScrollingEnabled(false);
        recommendGoodsAdapter = new RecommendGoodsAdapter();
        rcvRecommendList.setAdapter(recommendGoodsAdapter);
        recommendGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsRecommendBean item = (GoodsRecommendBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Recommended goods use the shorter details overload with the constant 4.
                GoodsDetailsActivity.jumpGoodsDetailsActivity(ZeroBuyListActivity.this, item.getGoodsId(), 4);
            }
        });

        // Reaching the bottom of the scroll view loads the next goods page.
        nsZeroBuyList.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only at the exact bottom, where scrollY equals content height minus
                // viewport height; for example, content of 3000 and a viewport of 1800 trigger at
                // scrollY 1200.
                if (enableLoadMore && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // Cleared before the request so repeated scroll events at the bottom do not
                    // request the same page again; bindZeroBuyGoodsList sets it again.
                    enableLoadMore = false;
                    page++;
                    // Paging uses the same call as the first load; bindZeroBuyOrderList ignores
                    // pages after 1, so only the goods list grows.
                    presenter.getZeroBuyOrderList(page);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Resetting to 1 makes every bind callback treat the next results as fresh data rather
        // than an appended page.
        page = 1;
        presenter.getZeroBuyOrderList(page);
    }

    @Override
    public ZeroBuyListPresenter initPresenter() {
        return new ZeroBuyListPresenter(this);
    }

    @Override
    public void bindZeroBuyGoodsList(BQJListResponse<ToDayNewGoodsBean> data) {
        // Any goods response hides the empty layout, even one that brings no rows.
        llZeroBuyOrderAndGoodsEmpty.setVisibility(View.GONE);
        // With no rows, enableLoadMore keeps the false set by the scroll listener, so an empty
        // page ends scroll paging.
        if (EmptyUtils.isEmpty(data) || EmptyUtils.isEmpty(data.getRows())) {
            return;
        }
        if (page == 1) {
            zeroBuyGoodsAdapter.setNewData(data.getRows());
        } else {
            zeroBuyGoodsAdapter.addData(data.getRows());
        }
        // For example, page 2 with hasNextPage true re-arms paging, and the next time the bottom
        // is reached it asks for page 3.
        enableLoadMore = data.isHasNextPage();
    }

    @Override
    public void bindRecommendGoodsList(BQJListResponse<GoodsRecommendBean> data) {
        if (EmptyUtils.isEmpty(data) || EmptyUtils.isEmpty(data.getRows())) {
            return;
        }
        // Recommendations are always replaced, never appended; an empty response keeps the
        // previous grid.
        recommendGoodsAdapter.setNewData(data.getRows());
    }

    @Override
    public void bindZeroBuyOrderList(List<ZeroBuyOrderBean.ZeroBuyOrderListBean> zeroBuyOrderListBeans) {
        llZeroBuyOrderAndGoodsEmpty.setVisibility(View.GONE);
        // Only the first page updates the order section; pages loaded by scrolling leave it
        // unchanged.
        if (page != 1) {
            return;
        }
        // A null or empty order list hides the whole section instead of showing an empty list.
        if (zeroBuyOrderListBeans != null && zeroBuyOrderListBeans.size() > 0) {
            llZeroBuyOrder.setVisibility(View.VISIBLE);
            zeroOrderAdapter.setNewData(zeroBuyOrderListBeans);
        } else {
            llZeroBuyOrder.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindEmptyDataToUI() {
        llZeroBuyOrder.setVisibility(View.GONE);
        llZeroBuyOrderAndGoodsEmpty.setVisibility(View.VISIBLE);
        // The animated image is loaded again each time the empty state is shown.
        Glide.with(this).load(R.drawable.gif_bargain_list_go_home).into(imgJumpToHome);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
        // The refresh header closes after a fixed 2000 ms delay, not when the data comes back.
        refreshLayout.finishRefresh(2000);
    }

    @OnClick({R.id.img_back, R.id.tv_zero_rule, R.id.img_jump_to_home, R.id.tv_zero_buy_success_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_zero_rule:
                new XPopup.Builder(getContext())
                        .asCustom(new BargainRulePopupWindow(this, "0元购规则", getResources().getString(R.string.zero_buy_rule)))
                        .show();
                break;
            case R.id.img_jump_to_home:
                // Closes the native activity stack except for Flutter pages, then sends a
                // backToHome event carrying tabPos 0 through FlutterBoost.
                ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
                HashMap<Object, Object> hashMap = new HashMap<>();
                hashMap.put("tabPos", 0);
                FlutterBoost.instance().sendEventToFlutter("backToHome", hashMap);
                break;
            case R.id.tv_zero_buy_success_record:
                // The success records need a login; without one, the login page opens instead.
                if (MarcoSPUtils.isLogin(this)) {
                    // Passing true puts the record list in zero-buy mode for its title, adapter
                    // and requests.
                    BargainSuccessListActivity.jumpBargainSuccessListActivity(this, true);
                } else {
                    LoginManager.jumpLoginPage(this);
                }
                break;
        }
    }
}
