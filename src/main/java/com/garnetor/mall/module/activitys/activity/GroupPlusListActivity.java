/*
 * Shows a scrolling screen with a vertical list of group-buy goods above a two-column grid of
 * recommended goods, both inside one NestedScrollView, with pull-to-refresh, paging on reaching
 * the bottom, and a toolbar that fades in as the page scrolls. initData, onRefresh and loadMore
 * ask the presenter for a page of goods, and the GroupPlusListView callbacks bind the results or
 * the empty state. The page and enableLoadMore fields are shared between these paths: requests set
 * or advance page, and the bind callback reads page to choose between replacing and appending and
 * then updates enableLoadMore from the response.
 */
package com.garnetor.mall.module.activitys.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.activitys.adapter.GroupPlusGoodsAdapter;
import com.garnetor.mall.module.activitys.contact.GroupPlusListView;
import com.garnetor.mall.module.activitys.presenter.GroupPlusPresenter;
import com.garnetor.mall.module.inside.adapter.RecommendGoodsAdapter;
import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;
import com.garnetor.mall.module.main.activity.GoodsDetailsActivity;
import com.garnetor.mall.module.main.entity.ToDayNewGoodsBean;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.garnetor.mall.view.decoration.GridItemDecorationNoHeader;
import com.garnetor.mall.view.popupwindow.bargain.BargainRulePopupWindow;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

/**
 * 拼团商品列表
 *
 */

public class GroupPlusListActivity extends KBaseActivity<GroupPlusPresenter> implements GroupPlusListView, OnRefreshListener {

    /**
     * These view fields are assigned by GroupPlusListActivity_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.rcv_group_plus_list)
    RecyclerView rcvGroupPlusList;
    @BindView(R.id.img_jump_to_home)
    ImageView imgJumpToHome;
    @BindView(R.id.ll_group_plus_goods_empty)
    LinearLayout llGroupPlusGoodsEmpty;
    @BindView(R.id.rcv_recommend_list)
    RecyclerView rcvRecommendList;
    @BindView(R.id.ns_group_plus_list)
    NestedScrollView nsGroupPlusList;
    @BindView(R.id.srf_group_plus_list)
    SmartRefreshLayout srfGroupPlusList;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_change_next)
    ImageView imgChangeNext;
    @BindView(R.id.tv_group_plus_rule)
    TextView tvGroupPlusRule;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    /**
     * Stays false until a goods response reports a next page, so the bottom-of-scroll check never
     * pages before the first result.
     */
    private boolean enableLoadMore = false;
    /**
     * Pixel height over which the toolbar fades in; 0 until initView reads it.
     */
    private float actionBarHeight = 0;
    private GroupPlusGoodsAdapter groupPlusGoodsAdapter;
    private RecommendGoodsAdapter recommendGoodsAdapter;

    /**
     * One-based page number; reset to 1 by initData and onRefresh, incremented by loadMore.
     */
    private int page = 1;


    /**
     * 进入乐拼商品列表
     */
    public static void jumpGroupPlusActivity(Activity activity) {
        Intent intent = new Intent(activity, GroupPlusListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        srfGroupPlusList.setRefreshHeader(new CustomRefreshHeader(this));
        srfGroupPlusList.setOnRefreshListener(this);
        // getDimension returns pixels for the current density, so this matches scrollY units.
        actionBarHeight = getResources().getDimension(R.dimen.dp_74);
        // Starts at alpha 0 so the toolbar already matches the top-of-scroll state before any
        // scroll event arrives.
        rlToolbar.setBackgroundColor(Color.argb(0, 242, 99, 80));
        Glide.with(this).load(R.drawable.gif_change_next).into(imgChangeNext);

        initBargainGoodsListAdapter();

        nsGroupPlusList.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <= 0) {   //设置标题的背景颜色
                    rlToolbar.setBackgroundColor(Color.argb((int) 0, 242, 99, 80));
                } else if (scrollY > 0 && scrollY <= actionBarHeight) { //滑动距离小于标题栏高度时，背景颜色透明度渐变
                    // Linear fade: with actionBarHeight 222 and scrollY 111, scale is 0.5, alpha
                    // 127.5, cast to 127.
                    float scale = (float) scrollY / actionBarHeight;
                    float alpha = (255 * scale);
                    rlToolbar.setBackgroundColor(Color.argb((int) alpha, 242, 99, 80));
                } else {    //超过标题栏高度后设置不透明颜色
                    rlToolbar.setBackgroundColor(Color.argb((int) 255, 242, 99, 80));
                }
                //判断是否已经滑动到底部
                if (scrollY == (scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight())) {
                    if (enableLoadMore) {
                        loadMore();
                    }
                }
            }
        });

        initRecommendGoodsAdapter();
    }

    /**
     * 初始化推荐列表
     */
    private void initRecommendGoodsAdapter() {
        // The grid decoration receives a spacing of 20.
        GridItemDecorationNoHeader decoration = new GridItemDecorationNoHeader(20);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        //设置子view的高度是否自动计算
        gridLayoutManager.setAutoMeasureEnabled(true);
        //添加分割线间距
        rcvRecommendList.addItemDecoration(decoration);
        //设置布局管理器
        rcvRecommendList.setLayoutManager(gridLayoutManager);
        // Nested scrolling is off so the grid moves with the outer NestedScrollView instead of
        // scrolling on its own.
        rcvRecommendList.setHasFixedSize(true);
        rcvRecommendList.setNestedScrollingEnabled(false);
        recommendGoodsAdapter = new RecommendGoodsAdapter();
        rcvRecommendList.setAdapter(recommendGoodsAdapter);

        recommendGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsRecommendBean item = (GoodsRecommendBean) adapter.getItem(position);
                // Guards against a position the adapter has no item for.
                if (item == null) {
                    return;
                }
                GoodsDetailsActivity.jumpGoodsDetailsActivity(GroupPlusListActivity.this, item.getGoodsId(), 4);
            }
        });


    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // page is advanced before the request, so the bind callback sees a value above 1 and
        // appends instead of replacing.
        page++;
        presenter.getZeroBuyOrderList(page);
    }

    /**
     * 初始化商品列表
     */
    private void initBargainGoodsListAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcvGroupPlusList.setLayoutManager(linearLayoutManager);
        groupPlusGoodsAdapter = new GroupPlusGoodsAdapter();
        groupPlusGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToDayNewGoodsBean item = (ToDayNewGoodsBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Passes the goods, team-buy and cut-price activity ids, false, the team type and
                // the code 602 to the details screen.
                GoodsDetailsActivity.jumpGoodsDetailsActivity(GroupPlusListActivity.this, item.getGoodsId(),
                        item.getTeamBuyActId(), item.getCutPriceActId(), false, item.getTeamType(), 602);      //跳转到商品规格详情
            }
        });
        rcvGroupPlusList.setAdapter(groupPlusGoodsAdapter);
    }

    @Override
    protected void initData() {
        // Resets to 1 so the response replaces any listed goods.
        page = 1;
        presenter.getZeroBuyOrderList(page);
    }

    @Override
    public GroupPlusPresenter initPresenter() {
        return new GroupPlusPresenter(this);
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_group_plus_goods;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset to 1 so the response replaces the list, as in initData.
        page = 1;
        presenter.getZeroBuyOrderList(page);
        // Closes the refresh header after a 2000 ms delay, whether or not the response has
        // arrived.
        refreshLayout.finishRefresh(2000);
    }

    @OnClick({R.id.img_back, R.id.img_change_next, R.id.img_jump_to_home, R.id.tv_group_plus_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_group_plus_rule:     //查看乐拼活动规则
                // Opens the rule popup with a fixed title and the rule text from string resources.
                new XPopup.Builder(getContext()).asCustom(new BargainRulePopupWindow(this, "乐拼规则",
                        getResources().getString(R.string.group_buy_plus_rule))).show();
                break;
            case R.id.img_back:       //返回
                finish();
                break;
            // Falls through, so both images run the same go-home steps.
            case R.id.img_change_next:        //返回主页
            case R.id.img_jump_to_home:
                // Native activities are closed, except Flutter pages, before the Flutter side is
                // told to switch to tab 0 through the backToHome event.
                ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
                HashMap<Object, Object> paramsMap = new HashMap<>();
                paramsMap.put("tabPos", 0);
                FlutterBoost.instance().sendEventToFlutter("backToHome", paramsMap);
                break;
        }
    }

    @Override
    public void bindEmptyDataToUI() {
        // Swaps the list for the empty layout and loads the animated go-home image into it.
        llGroupPlusGoodsEmpty.setVisibility(View.VISIBLE);
        rcvGroupPlusList.setVisibility(View.GONE);
        Glide.with(this).load(R.drawable.gif_bargain_list_go_home).into(imgJumpToHome);
    }

    @Override
    public void bindGroupPlusGoodsListDataToUI(BQJListResponse<ToDayNewGoodsBean> allGoodsPage) {
        // The empty layout is hidden first; a null or empty response then hides the list as well,
        // so only bindEmptyDataToUI brings the empty layout back.
        llGroupPlusGoodsEmpty.setVisibility(View.GONE);
        if (EmptyUtils.isEmpty(allGoodsPage) || EmptyUtils.isEmpty(allGoodsPage.getRows())) { //无数据
            rcvGroupPlusList.setVisibility(View.GONE);
        } else {
            rcvGroupPlusList.setVisibility(View.VISIBLE);
            // page 1 means a fresh load: initData or onRefresh replaces the rows. Any higher page
            // came from loadMore, e.g. page 2 appends after the first rows.
            if (page == 1) {
                groupPlusGoodsAdapter.setNewData(allGoodsPage.getRows());
                // hasNextPage decides whether reaching the bottom triggers another request.
                enableLoadMore = allGoodsPage.isHasNextPage();
                groupPlusGoodsAdapter.notifyDataSetChanged();
            } else {
                // Ends the adapter's own load-more state before the new rows are appended.
                groupPlusGoodsAdapter.loadMoreComplete();
                groupPlusGoodsAdapter.addData(allGoodsPage.getRows());
                enableLoadMore = allGoodsPage.isHasNextPage();
                groupPlusGoodsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void bindRecommendGoodsList(BQJListResponse<GoodsRecommendBean> recommendGoodsPageResult) {
        // The recommend grid is shown only for non-empty results; otherwise its visibility is left
        // as it was.
        if (!EmptyUtils.isEmpty(recommendGoodsPageResult) && !EmptyUtils.isEmpty(recommendGoodsPageResult.getRows())) {
            rcvRecommendList.setVisibility(View.VISIBLE);
            recommendGoodsAdapter.setNewData(recommendGoodsPageResult.getRows());
            recommendGoodsAdapter.notifyDataSetChanged();
        }
    }
}
