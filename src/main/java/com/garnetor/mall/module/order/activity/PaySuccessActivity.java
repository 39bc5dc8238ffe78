/*
 * Shows the screen after a payment: a header offers buttons to see the order or group, invite
 * friends, or go home, and below it is a two-column, paged list of recommended goods. It is
 * started through jumpPaySuccessActivity, which puts an order id and an optional group team id in
 * the intent. Whether that team id is present decides if the invite area and notice are shown and
 * where "see order" leads. initData asks the presenter for the first page of recommendations and
 * for a payment gift, and the PaySuccessView methods below show recommendations and gift popups.
 * The page field is shared by refresh, load-more and bindRecommendGoodsDataToUI, which reads it to
 * choose between replacing the list and appending to it.
 */
package com.garnetor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lxj.xpopup.XPopup;
import com.garnetor.mall.MyApplication;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.emun.ActivityTypeEnum;
import com.garnetor.mall.module.activitys.activity.GroupBuyDetailsActivity;
import com.garnetor.mall.module.inside.adapter.RecommendGoodsAdapter;
import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;
import com.garnetor.mall.module.order.contact.PaySuccessView;
import com.garnetor.mall.module.order.entity.CreatPayGiftBean;
import com.garnetor.mall.module.order.presenter.PaySuccessPresenter;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ShapeUtils;
import com.garnetor.mall.utils.ShareUtils;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.garnetor.mall.view.decoration.GridItemDecoration;
import com.garnetor.mall.view.popupwindow.CouponGiftPackPopupWindow;
import com.garnetor.mall.view.popupwindow.GroupPlusSuccessPopupWindow;
import com.garnetor.mall.view.popupwindow.PayGiftPopupWindow;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付成功
 */
public class PaySuccessActivity extends KBaseActivity<PaySuccessPresenter> implements PaySuccessView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    TextView tvSeeOrder;
    TextView tvJumpToMain;
    FrameLayout flInviteFriendToGroup;
    private ImageView gifImgHand; //手动点击gif占位
    TextView tvGroupNotice;// 提示文本

    /**
     * Set by PaySuccessActivity_ViewBinding from activity_common_list.
     */
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.srf_common)
    SmartRefreshLayout srfCommon;

    private RecommendGoodsAdapter recommendGoodsAdapter;

    /**
     * The page of recommendations, counted from 1: refresh sets it back to 1, load-more adds one,
     * and the bind callback checks whether it equals 1.
     */
    private int page = 1;

    /**
     * @desc 支付成功页面
     */
    public static void jumpPaySuccessActivity(Activity activity, String groupTeamId, String orderId) {
        Intent intent = new Intent(activity, PaySuccessActivity.class);
        // The keys "orderId" and "groupTeamId" must match the ones the getters below read.
        intent.putExtra("orderId", orderId);
        intent.putExtra("groupTeamId", groupTeamId);
        activity.startActivity(intent);
    }

    /**
     * @desc 支付成功页面
     */
    public static void jumpPaySuccessActivity(Activity activity, String orderId) {
        // This overload leaves out "groupTeamId", so getGroupTeamId returns null and the group
        // parts of the header stay hidden.
        Intent intent = new Intent(activity, PaySuccessActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    /**
     * @desc 获取订单id
     */
    private String getOrderId() {
        // Returns null if the activity was started without this extra.
        return getIntent().getStringExtra("orderId");
    }

    /**
     * @desc 获取团队id
     */
    private String getGroupTeamId() {
        return getIntent().getStringExtra("groupTeamId");
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Also closes CashierDeskActivity through the stack manager, like the toolbar navigation
        // handler does.
        ActivityStackManager.getAppInstance().finishActivity(CashierDeskActivity.class);
        finish();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        initToolBar(false, "支付成功").setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStackManager.getAppInstance().finishActivity(CashierDeskActivity.class);
                finish();
            }
        });
        srfCommon.setRefreshHeader(new CustomRefreshHeader(this));
        srfCommon.setOnRefreshListener(this);

        // Spacing of 20 between cells, with a grid of 2 columns.
        GridItemDecoration gridItemDecoration = new GridItemDecoration(20);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);

        rcvCommon.addItemDecoration(gridItemDecoration);
        rcvCommon.setLayoutManager(gridLayoutManager);

        // Inflated without a parent because the adapter attaches it as a header, so it scrolls
        // together with the goods.
        View view = LayoutInflater.from(this).inflate(R.layout.view_pay_success_header, null);
        tvSeeOrder = view.findViewById(R.id.tv_see_order);
        tvJumpToMain = view.findViewById(R.id.tv_jump_to_main);
        flInviteFriendToGroup = view.findViewById(R.id.fl_invite_friend_to_group);
        gifImgHand = view.findViewById(R.id.img_gif_hand);
        tvGroupNotice = view.findViewById(R.id.tv_group_notice);
        ShapeUtils.shapeStrokeBlackRadiu15(tvSeeOrder);
        ShapeUtils.shapeStrokeBlackRadiu15(tvJumpToMain);

        // The invite frame, the notice and the animated hand gif appear only when a group team id
        // was passed; otherwise the frame and notice are GONE and the gif is never loaded.
        if (EmptyUtils.isEmpty(getGroupTeamId())) {
            flInviteFriendToGroup.setVisibility(View.GONE);
            tvGroupNotice.setVisibility(View.GONE);
        } else {
            flInviteFriendToGroup.setVisibility(View.VISIBLE);
            tvGroupNotice.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.gif_hand).into(gifImgHand);
        }

        recommendGoodsAdapter = new RecommendGoodsAdapter();
        recommendGoodsAdapter.addHeaderView(view);
        rcvCommon.setAdapter(recommendGoodsAdapter);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        recommendGoodsAdapter.setOnLoadMoreListener(this, rcvCommon);

        tvSeeOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no team id it opens order details, but only if an order id exists, and does
                // nothing otherwise; with a team id it opens group buy details.
                if (TextUtils.isEmpty(getGroupTeamId())) {
                    if (!EmptyUtils.isEmpty(getOrderId())) {
                        OrderDetailsActivity.jumpOrderDeatilPage(PaySuccessActivity.this, getOrderId());
                    }
                } else { //跳转拼团详情
                    GroupBuyDetailsActivity.jumpGroupBuyDetailsActivity(PaySuccessActivity.this, getGroupTeamId());
                }
            }
        });

        flInviteFriendToGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //邀请好友
                // 商品名字，成团人数，商品拼团价格，商品图片
                if (!EmptyUtils.isEmpty(MyApplication.goodsName) && !EmptyUtils.isEmpty(MyApplication.goodsImgUrl) && !EmptyUtils.isEmpty(getGroupTeamId()) && MyApplication.teamPlaces != -1) {
                    ShareUtils.shareGroupBuyGoods(PaySuccessActivity.this, MyApplication.activityType, MyApplication.goodsName, MyApplication.teamPlaces - 1, MyApplication.realPrice, getGroupTeamId(), MarcoSPUtils.getMemberId(PaySuccessActivity.this), MyApplication.goodsImgUrl, MyApplication.goodsImgUrl);
                }
            }
        });

        tvJumpToMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 返回首页
                ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
                HashMap<Object, Object> params = new HashMap<>();
                params.put("tabPos", 0);
                FlutterBoost.instance().sendEventToFlutter("backToHome", params);
            }
        });

        recommendGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsRecommendBean item = (GoodsRecommendBean) adapter.getItem(position);
                // Returns early when adapter.getItem yields no item for the clicked position.
                if (item == null) return;
                Map<String, Object> map = new HashMap<>();
                // The goods id and entry type are passed as route arguments to the Flutter goods
                // details page.
                map.put("goodsId", item.getGoodsId());
                map.put("accessEntrance", 4);               // 进入商品详情入口类型
                FlutterBoostRouteOptions options =
                        new FlutterBoostRouteOptions.Builder()
                                .pageName("flutterroute://goods/goods_details_page")
                                .arguments(map)
                                .build();
                FlutterBoost.instance().open(options);
            }
        });
    }

    @Override
    protected void initData() {
        // Both requests are keyed by the order id from the intent, which may be null if the extra
        // was never set.
        presenter.getRecommendGoods(getOrderId(),page);
        presenter.createPayGift(getOrderId());
        // The group-plus popup can't be dismissed by a tap outside it.
        if (!EmptyUtils.isEmpty(getGroupTeamId()) && (ActivityTypeEnum.GROUP_BUY_PLUS.getType().equals(MyApplication.activityType))) {
            // 群组，且组团类型为拼团plus的时候，弹框
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(new GroupPlusSuccessPopupWindow(this, getGroupTeamId()))
                    .show();
        }
    }

    @Override
    public PaySuccessPresenter initPresenter() {
        return new PaySuccessPresenter(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes bindRecommendGoodsDataToUI replace the list;
        // finishRefresh(2000) stops the refresh header after 2000 ms, whether or not the data has
        // arrived.
        page=1;
        presenter.getRecommendGoods(getOrderId(),page);
        srfCommon.finishRefresh(2000);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is increased before the request, so when the result arrives the callback sees a
        // page above 1 and appends it.
        page++;
        presenter.getRecommendGoods(getOrderId(),page);
    }

    @Override
    public void bindRecommendGoodsDataToUI(List<GoodsRecommendBean> rows) {
        // Pages are taken to hold 20 rows, so fewer means there are no more. For example, if page
        // 1 returns 12 rows, the list is replaced and load-more is ended and disabled; 20 rows
        // keeps load-more on. An empty or null first page only ends load-more and keeps the old
        // rows.
        if (page == 1) {
            if (rows != null && rows.size() > 0) {
                if (rows.size() < 20) {
                    recommendGoodsAdapter.loadMoreEnd();
                    recommendGoodsAdapter.setNewData(rows);
                    recommendGoodsAdapter.setEnableLoadMore(false);
                } else {
                    recommendGoodsAdapter.setNewData(rows);
                    recommendGoodsAdapter.setEnableLoadMore(true);
                }
            } else {
                recommendGoodsAdapter.loadMoreEnd();
            }
            recommendGoodsAdapter.notifyDataSetChanged();
        } else {
            // For later pages the loading state is cleared first. For example, if page 3 returns 7
            // rows, load-more is ended and the 7 rows are appended; an empty or null page just
            // ends load-more.
            recommendGoodsAdapter.loadMoreComplete();
            if (rows != null && rows.size() > 0) {
                if (rows.size()<20){
                    recommendGoodsAdapter.loadMoreEnd();
                }
                recommendGoodsAdapter.addData(rows);
                recommendGoodsAdapter.notifyDataSetChanged();
            } else {
                recommendGoodsAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void createPayGiftSuccess(CreatPayGiftBean data) {
        // With "invite_gift" and a gift id it shows the pay gift popup with the receiver count;
        // with "gift_pack" it passes the whole bean to the coupon pack popup. Any other showType,
        // or a null bean, shows nothing.
        if (!EmptyUtils.isEmpty(data) && !EmptyUtils.isEmpty(data.getShowType())) {
            if ("invite_gift".equals(data.getShowType()) && !EmptyUtils.isEmpty(data.getPayGiftId())) {
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .asCustom(new PayGiftPopupWindow(this,data.getPayGiftId(),data.getReceiverCount()))
                        .show();
            } else if ("gift_pack".equals(data.getShowType())) { //礼包
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .asCustom(new CouponGiftPackPopupWindow(this,data,null,null))
                        .show();
            }
        }
    }
}
