/*
 * Shows the bargain screen: a card of the user's ongoing bargain orders, a paged two-column grid
 * of bargain goods, and a grid of recommended goods, all inside one NestedScrollView under a
 * SmartRefreshLayout. initView sets up the three adapters and the scroll listener. initData and
 * onRefresh reset page to 1 and ask the presenter for the list, and results come back through the
 * BargainListView callbacks, which fill the adapters and show or hide sections. page and
 * enableLoadMore are shared by the scroll listener, loadMore and bindBargainGoodsListDataToUI to
 * drive paging. Taps open goods details, bargain details, sharing or order confirmation.
 */
package com.garnetor.mall.module.activitys.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.luliang.shapeutils.DevShapeUtils;
import com.lxj.xpopup.XPopup;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.emun.BargainStatusEnum;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.activitys.adapter.BargainListAdapter;
import com.garnetor.mall.module.activitys.adapter.BargaingAdapter;
import com.garnetor.mall.module.activitys.contact.BargainListView;
import com.garnetor.mall.module.activitys.entity.BargainOrderBean;
import com.garnetor.mall.module.activitys.presenter.BargainListPresenter;
import com.garnetor.mall.module.inside.adapter.RecommendGoodsAdapter;
import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;
import com.garnetor.mall.module.main.activity.GoodsDetailsActivity;
import com.garnetor.mall.module.main.entity.ShoppingCartBean;
import com.garnetor.mall.module.main.entity.ToDayNewGoodsBean;
import com.garnetor.mall.module.order.activity.OrderConfirmActivity;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.LoginManager;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ShareUtils;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.garnetor.mall.view.decoration.GridItemDecorationNoHeader;
import com.garnetor.mall.view.popupwindow.bargain.BargainRulePopupWindow;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts both as the BargainListView that the presenter reports to and as the pull-to-refresh
 * listener, so one instance handles data callbacks and refresh gestures.
 */
public class BargainListActivity extends KBaseActivity<BargainListPresenter> implements BargainListView, OnRefreshListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolBar;
    @BindView(R.id.srf_bargain_list)
    SmartRefreshLayout srfBargainList;
    @BindView(R.id.rcv_bargain_in)
    RecyclerView rcvBargainIn;
    @BindView(R.id.ns_bargain_list)
    NestedScrollView nsBargainList;
    @BindView(R.id.rcv_bargain_goods_list)
    RecyclerView rcvBargainGoodsList;
    @BindView(R.id.rcv_recommend_goods)
    RecyclerView rcvRecommendGoods;


    /**
     * Current goods-list page, starting at 1. initData and onRefresh reset it to 1, loadMore
     * increments it, and bindBargainGoodsListDataToUI reads it to choose between replacing and
     * appending rows.
     */
    private int page = 1;
    /**
     * Set from isHasNextPage of a non-empty goods result and cleared while a later page loads. It
     * gates loadMore when the scroll reaches the bottom.
     */
    private boolean enableLoadMore = false;
    /**
     * Scroll distance in pixels over which the toolbar fades from transparent to opaque. It is
     * read from R.dimen.dp_74 in initView and is 0 until then.
     */
    private float actionBarHeight = 0;

    /**
     * Adapter for the ongoing bargain orders in rcvBargainIn, filled by binBargaingListDataToUI.
     */
    private BargaingAdapter bargaingAdapter;
    /**
     * Adapter for the paged bargain goods grid; rows are replaced on page 1 and appended on later
     * pages.
     */
    private BargainListAdapter bargainListAdapter;
    private RecommendGoodsAdapter recommendGoodsAdapter;

    @BindView(R.id.img_jump_to_home)
    ImageView imgJumpToHome;
    @BindView(R.id.ll_bargain_in)
    LinearLayout llBargainIn;
    @BindView(R.id.tv_bargain_rule)
    TextView tvBargainRule;
    @BindView(R.id.tv_bargain_success_record)
    TextView tvBargainSuccessRecord;
    @BindView(R.id.ll_bargain_order_and_goods_list)
    LinearLayout llBargainOrderAndGoodsList;
    @BindView(R.id.ll_bargain_order_and_goods_empty)
    LinearLayout llBargainOrderAndGoodsEmpty;
    @BindView(R.id.ll_bargain_goods)
    LinearLayout llBargainGoods;

    /**
     * Starts this screen from the given activity with no extras; everything it shows is then
     * loaded through the presenter.
     */
    public static void jumpBargainListActivity(Activity activity) {
        Intent intent = new Intent(activity, BargainListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bargain_list;
    }

    @Override
    protected void initView() {
        // Gradient header with rounded top corners, paired with the white list below whose bottom
        // corners are rounded, so the two form one rounded block.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .gradient("#F8A85C", "#FFC187")
                .tlRadius(10)
                .trRadius(10)
                .into(llBargainIn);

        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .solid(R.color.white)
                .blRadius(10)
                .brRadius(10)
                .into(rcvBargainIn);
        // Starts with a fully transparent toolbar, matching the scrollY <= 0 case of the scroll
        // listener; only the alpha changes later, the RGB stays fixed.
        rlToolBar.setBackgroundColor(Color.argb(0, 242, 99, 80));
        // getDimension returns pixels, so scrollY can be compared with it directly.
        actionBarHeight = getResources().getDimension(R.dimen.dp_74);
        srfBargainList.setRefreshHeader(new CustomRefreshHeader(this));
        srfBargainList.setOnRefreshListener(this);
        initBargainAdapter();
        initBargainGoodsListAdapter();
        // One listener does two jobs: it fades the toolbar in as the content scrolls, and it
        // triggers paging when the bottom is reached.
        nsBargainList.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <= 0) {
                    rlToolBar.setBackgroundColor(Color.argb(0, 242, 99, 80));
                } else if (scrollY > 0 && scrollY <= actionBarHeight) {
                    // Alpha grows linearly with scroll. For example, with actionBarHeight 222 px
                    // and scrollY 111, scale is 0.5 and alpha is 127.5, which is cast down to 127.
                    float scale = (float) scrollY / actionBarHeight;
                    float alpha = scale * 255;
                    rlToolBar.setBackgroundColor(Color.argb((int) alpha, 242, 99, 80));
                } else {
                    rlToolBar.setBackgroundColor(Color.argb(255, 242, 99, 80));
                }
                // The bottom is reached when scrollY equals the content height minus the viewport
                // height, and only that exact value triggers. enableLoadMore prevents a second
                // request while one is pending.
                if (scrollY == ((nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()))) {
                    if (enableLoadMore) {
                        loadMore();
                    }
                }
            }
        });
        initRecommendGoodsAdapter();
    }

    private void initRecommendGoodsAdapter() {
        GridItemDecorationNoHeader decorationNoHeader = new GridItemDecorationNoHeader(20);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        rcvRecommendGoods.addItemDecoration(decorationNoHeader);
        rcvRecommendGoods.setLayoutManager(gridLayoutManager);
        rcvRecommendGoods.setHasFixedSize(true);
        // Nested scrolling is off so that the outer NestedScrollView does all the scrolling for
        // this grid.
        rcvRecommendGoods.setNestedScrollingEnabled(false);
        recommendGoodsAdapter = new RecommendGoodsAdapter();
        rcvRecommendGoods.setAdapter(recommendGoodsAdapter);
        recommendGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsRecommendBean goodsRecommendBean = (GoodsRecommendBean) adapter.getItem(position);
                if (goodsRecommendBean == null) {
                    return;
                }
                GoodsDetailsActivity.jumpGoodsDetailsActivity(BargainListActivity.this, goodsRecommendBean.getGoodsId(), 4);
            }
        });
    }

    /**
     * Advances to the next page and clears enableLoadMore before the request, so further bottom
     * hits do nothing until bindBargainGoodsListDataToUI sets the flag again from isHasNextPage.
     */
    private void loadMore() {
        page = page + 1;
        enableLoadMore = false;
        presenter.getBargaingList(page);
    }

    private void initBargainAdapter() {
        // Vertical scrolling is disabled so this list never scrolls on its own inside the
        // NestedScrollView; the outer view scrolls past all its rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcvBargainIn.setLayoutManager(linearLayoutManager);
        bargaingAdapter = new BargaingAdapter();
        rcvBargainIn.setAdapter(bargaingAdapter);
        bargaingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BargainOrderBean bargainOrderBean = (BargainOrderBean) adapter.getItem(position);
                if (bargainOrderBean == null) {
                    return;
                }
                // Only the submit button is handled, and its action depends on cutStatus: CUTTING
                // shares the bargain, COMPLETE goes to order confirmation, and any other status
                // does nothing.
                if (view.getId() == R.id.btn_submit_order) {
                    if (BargainStatusEnum.CUTTING.getStatus().equals(bargainOrderBean.getCutStatus())) {
                        ///分享砍价
                        ShareUtils.shareBargainForMini(BargainListActivity.this, bargainOrderBean.getCutPriceOrderId(), bargainOrderBean.getPic(), bargainOrderBean.getPic());
                    } else if (BargainStatusEnum.COMPLETE.getStatus().equals(bargainOrderBean.getCutStatus())) {
                        commitOrder(bargainOrderBean);
                    }
                }
            }
        });
        bargaingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BargainOrderBean bargainOrderBean = (BargainOrderBean) adapter.getItem(position);
                if (bargainOrderBean == null) {
                    return;
                }
                // A tap anywhere else on a row opens that bargain's details by its cut-price order
                // ID.
                BargainDetailsActivity.jumpBargainDetailsActivity(BargainListActivity.this, bargainOrderBean.getCutPriceOrderId(), 0, 0);
            }
        });
    }

    /**
     * Wraps a finished bargain as a one-item cart entry (count 1, priced at payPrice, empty group
     * activity ID). It then opens order confirmation, carrying the bargain's cut-price order ID
     * both on the item and as an argument.
     */
    private void commitOrder(BargainOrderBean bargainOrderBean) {
        ShoppingCartBean.RowsBean.GoodsListBean goodsListBean = new ShoppingCartBean.RowsBean.GoodsListBean();
        goodsListBean.setCount(1);
        goodsListBean.setGoodsId(bargainOrderBean.getGoodsId());
        goodsListBean.setGoodsName(bargainOrderBean.getGoodsName());
        goodsListBean.setMainGoodsId(bargainOrderBean.getMainGoodsId());
        goodsListBean.setSpecTitle(bargainOrderBean.getSpecTitle());
        goodsListBean.setPic(bargainOrderBean.getPic());
        goodsListBean.setPrice(bargainOrderBean.getPayPrice());
        goodsListBean.setCutPriceOrderId(bargainOrderBean.getCutPriceOrderId());
        goodsListBean.setGroupActivityId("");
        List<ShoppingCartBean.RowsBean.GoodsListBean> orderGoodsList = new ArrayList<>();
        orderGoodsList.add(0, goodsListBean);
        OrderConfirmActivity.jumpOrderConfirmActivity(getContext(), orderGoodsList, 5, 0, "", "", bargainOrderBean.getCutPriceOrderId(), 0, 0, "", false);
    }

    private void initBargainGoodsListAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rcvBargainGoodsList.setLayoutManager(gridLayoutManager);
        bargainListAdapter = new BargainListAdapter();
        bargainListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ToDayNewGoodsBean toDayNewGoodsBean = (ToDayNewGoodsBean) adapter.getItem(position);
                if (toDayNewGoodsBean == null) {
                    return;
                }
                // The share button and the row itself open the same goods details page with the
                // bargain activity ID; other child views are ignored.
                if (view.getId() == R.id.btn_share_bargain) {
                    GoodsDetailsActivity.jumpGoodsDetailsActivity(BargainListActivity.this, toDayNewGoodsBean.getGoodsId(), "", toDayNewGoodsBean.getCutPriceActId(), false, "", 603);
                }
            }
        });
        bargainListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToDayNewGoodsBean toDayNewGoodsBean = (ToDayNewGoodsBean) adapter.getItem(position);
                if (toDayNewGoodsBean == null) {
                    return;
                }
                GoodsDetailsActivity.jumpGoodsDetailsActivity(BargainListActivity.this, toDayNewGoodsBean.getGoodsId(), "", toDayNewGoodsBean.getCutPriceActId(), false, "", 603);
            }
        });
        rcvBargainGoodsList.setAdapter(bargainListAdapter);
    }

    @Override
    protected void initData() {
        // Starts from the first page, so the first goods result replaces the grid's rows rather
        // than appending to them.
        page = 1;
        presenter.getBargaingList(page);
    }

    @Override
    public BargainListPresenter initPresenter() {
        return new BargainListPresenter(this);
    }

    /**
     * Hides the empty view and shows the ongoing-bargain card only when the list has at least one
     * order. A null or empty list hides both the header and the list.
     */
    @Override
    public void binBargaingListDataToUI(List<BargainOrderBean> bargaingList) {
        llBargainOrderAndGoodsEmpty.setVisibility(View.GONE);
        if (bargaingList != null && bargaingList.size() > 0) {
            rcvBargainIn.setVisibility(View.VISIBLE);
            llBargainIn.setVisibility(View.VISIBLE);
            bargaingAdapter.setNewData(bargaingList);
            bargaingAdapter.notifyDataSetChanged();
        } else {
            rcvBargainIn.setVisibility(View.GONE);
            llBargainIn.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindBargainGoodsListDataToUI(BQJListResponse<ToDayNewGoodsBean> bargainGoodsList) {
        llBargainOrderAndGoodsEmpty.setVisibility(View.GONE);
        // A null response or an empty row list hides the goods section and leaves enableLoadMore
        // unchanged. After loadMore the flag is already false, so paging stops.
        if (EmptyUtils.isEmpty(bargainGoodsList) ||
                EmptyUtils.isEmpty(bargainGoodsList.getRows())) {
            llBargainGoods.setVisibility(View.GONE);
        } else {
            llBargainGoods.setVisibility(View.VISIBLE);
            // Page 1 replaces the rows (first load or refresh) and later pages append them. In
            // both cases the response's next-page flag decides whether the next bottom hit loads
            // more.
            if (page == 1) {
                bargainListAdapter.setNewData(bargainGoodsList.getRows());
                enableLoadMore = bargainGoodsList.isHasNextPage();
                bargainListAdapter.notifyDataSetChanged();
            } else {
                // loadMoreComplete ends the adapter's own load-more state before the new rows are
                // appended.
                bargainListAdapter.loadMoreComplete();
                bargainListAdapter.addData(bargainGoodsList.getRows());
                enableLoadMore = bargainGoodsList.isHasNextPage();
                bargainListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Swaps the whole order-and-goods area for the empty view and loads the go-home image into
     * imgJumpToHome with Glide.
     */
    @Override
    public void setBargainOrderAndGoodsEmptyView() {
        llBargainOrderAndGoodsList.setVisibility(View.GONE);
        llBargainOrderAndGoodsEmpty.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.drawable.gif_bargain_list_go_home).into(imgJumpToHome);
    }

    @Override
    public void bindRecommendGoodsListDataToUI(BQJListResponse<GoodsRecommendBean> recommendGoodsPageResult) {
        // Empty recommendations return early without touching visibility, so the grid keeps
        // whatever visibility it already had.
        if (EmptyUtils.isEmpty(recommendGoodsPageResult) ||
                EmptyUtils.isEmpty(recommendGoodsPageResult.getRows())) {
            return;
        } else {
            rcvRecommendGoods.setVisibility(View.VISIBLE);
            recommendGoodsAdapter.setNewData(recommendGoodsPageResult.getRows());
            recommendGoodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads from page 1 and closes the refresh header after a fixed 2000 ms delay, whenever the
     * data actually arrives.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        presenter.getBargaingList(page);
        refreshLayout.finishRefresh(2000);
    }

    @OnClick({R.id.img_back, R.id.img_jump_to_home, R.id.tv_bargain_rule, R.id.tv_bargain_success_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_jump_to_home:
                // Closes every activity except the Flutter pages, then tells Flutter through
                // FlutterBoost to go home with tab position 0.
                ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
                HashMap<Object, Object> hashMap = new HashMap<>();
                hashMap.put("tabPos", 0);
                FlutterBoost.instance().sendEventToFlutter("backToHome", hashMap);
                break;
            case R.id.tv_bargain_rule:
                // Shows the rule text from R.string.bargain_rule in a custom XPopup.
                new XPopup.Builder(getContext())
                        .asCustom(new BargainRulePopupWindow(this, "砍价规则", getResources().getString(R.string.bargain_rule)))
                        .show();
                break;
            case R.id.tv_bargain_success_record:
                // Viewing the success record needs a logged-in user; otherwise the login page
                // opens instead.
                if (MarcoSPUtils.isLogin(this)) {
                    BargainSuccessListActivity.jumpBargainSuccessListActivity(this, false);
                } else {
                    LoginManager.jumpLoginPage(this);
                }
                break;
            default:
                break;
        }
    }
}
