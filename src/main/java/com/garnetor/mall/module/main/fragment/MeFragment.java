/*
 * Builds the user's "me" screen: a profile header, wallet balance, message and coupon counts, and
 * four icon grids whose taps open order lists, activity pages, Flutter routes or agent application
 * screens. initView builds three fixed grids and sets up the full-screen image viewer. onResume
 * and pull-to-refresh both ask the presenter for order counts and user info, which come back
 * through bindOrderCountDataToUI and bindUserInfoDataToUI. Grid taps are dispatched by comparing
 * each item's display label, so the label strings in the item lists and in the switch statements
 * must match exactly. The presenter also calls back into checkAgentCondition, checkApplayProcess,
 * bindMemberStaffDataToUI and onRefreshComplete to drive dialogs and navigation.
 */
package com.garnetor.mall.module.main.fragment;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.idlefish.flutterboost.FlutterBoost;
import com.lxj.xpopup.XPopup;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseFragment;
import com.garnetor.mall.module.activitys.activity.BargainListActivity;
import com.garnetor.mall.module.activitys.activity.GroupBuyListActivity;
import com.garnetor.mall.module.activitys.activity.GroupPlusListActivity;
import com.garnetor.mall.module.activitys.activity.ZeroBuyListActivity;
import com.garnetor.mall.module.inside.activity.ApplyAgentActivity;
import com.garnetor.mall.module.inside.activity.ApplyAgentStepOneActivity;
import com.garnetor.mall.module.inside.activity.ApplyAgentStepThreeActivity;
import com.garnetor.mall.module.inside.activity.InsideCenterActivity;
import com.garnetor.mall.module.main.contact.MeView;
import com.garnetor.mall.module.main.presenter.MePresenter;
import com.garnetor.mall.module.order.activity.ExchangeOrderActivity;
import com.garnetor.mall.module.order.activity.OrderListActivity;
import com.garnetor.mall.module.user.activity.AddressManagerActivity;
import com.garnetor.mall.module.user.activity.InviteFriendsActivity;
import com.garnetor.mall.module.user.activity.MessageActivity;
import com.garnetor.mall.module.user.activity.SearchAgentActivity;
import com.garnetor.mall.module.user.activity.UserInfoActivity;
import com.garnetor.mall.module.user.adapter.FunctionAdapter;
import com.garnetor.mall.module.user.entity.AgentProcessBean;
import com.garnetor.mall.module.user.entity.FunctionCenterBean;
import com.garnetor.mall.module.user.entity.MemberStaffBean;
import com.garnetor.mall.module.user.entity.OrderCountBean;
import com.garnetor.mall.module.user.entity.UserConditionBean;
import com.garnetor.mall.module.user.entity.UserInfoBean;
import com.garnetor.mall.module.wallet.activity.MineWalletActivity;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.old.MyUtils.KeFuPopup;
import com.garnetor.mall.utils.CacheUtil;
import com.garnetor.mall.utils.DateUtils;
import com.garnetor.mall.utils.GlideSimpleTarget;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ScreenUtils;
import com.garnetor.mall.view.popupwindow.TeamPerformanceDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves four roles at once: the MeView callback target for MePresenter, the refresh listener for
 * srfMe, and both the long-press listener and the image loader for the ImageWatcher overlay.
 */
public class MeFragment extends KBaseFragment<MePresenter> implements MeView,
        SwipeRefreshLayout.OnRefreshListener, ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader {

    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_focus_count)
    TextView tvFocusCount;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.tv_update_date)
    TextView tvUpdateDate;
    @BindView(R.id.tv_mine_client_service)
    TextView tvMineClientService;
    @BindView(R.id.img_mebmer_level)
    ImageView imgMebmerLevel;
    @BindView(R.id.tv_mine_wallet_amount)
    TextView tvMineWalletAmount;

    /**
     * Unlike the other three grids, this one is filled in initFunctionAreaView on every user info
     * bind, because its items depend on the user's agent flags.
     */
    @BindView(R.id.rcv_function)
    RecyclerView rcvFunction;

    @BindView(R.id.rcv_mine_order)
    RecyclerView rcvMineOrder;

    @BindView(R.id.rcv_group_booking_order)
    RecyclerView rcvGroupBookingOrder;

    @BindView(R.id.rcv_activity_function)
    RecyclerView rcvActivityFunction;

    @BindView(R.id.img_setting)
    ImageView imgSetting;

    @BindView(R.id.img_msg_center)
    ImageView imgMsgCenter;
    @BindView(R.id.srf_me)
    SwipeRefreshLayout srfMe;
    @BindView(R.id.tv_msg_count)
    TextView tvMsgCount;

    /**
     * Overlay that shows the avatar full size; it is configured once in initImageWatcher and
     * opened from the avatar click listener.
     */
    @BindView(R.id.img_watcher)
    ImageWatcher imageWatcher;

    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;

    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_group_booking_order)
    LinearLayout llGroupBookingOrder;
    @BindView(R.id.rl_agent_level)
    RelativeLayout rlAgentLevel;
    @BindView(R.id.ll_mine_focus)
    LinearLayout llMineFocus;
    @BindView(R.id.ll_mine_order)
    LinearLayout llMineOrder;
    @BindView(R.id.ll_mine_wallet)
    LinearLayout llMineWallet;
    @BindView(R.id.ll_mine_client_service)
    LinearLayout llMineClientService;

    //我的订单下的功能adapter
    FunctionAdapter mineOrderFunctionAdapter;

    //拼团订单下的功能adapter
    FunctionAdapter groupBookingFunctionAdapter;

    //功能adapter
    FunctionAdapter functionAdapter;

    //活动功能adapter
    FunctionAdapter activityFunctionAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView() {
        // getActivity() is dereferenced directly here, so initView requires the fragment to be
        // attached to an activity.
        srfMe.setColorSchemeColors(getActivity().getResources().getColor(R.color.colormain));
        // Refresh gestures land in onRefresh, which repeats the two requests made in onResume;
        // onRefreshComplete stops the spinner.
        srfMe.setOnRefreshListener(this);

        //初始化大图查看
        initImageWatcher();

        //初始化我的订单
        List<FunctionCenterBean> mineOrders = new ArrayList<>();
        // The order of these five items is positional: bindOrderCountDataToUI writes counts into
        // indices 0 to 4 by position, not by label, so reordering or inserting an item would put
        // counts under the wrong icon.
        mineOrders.add(new FunctionCenterBean("待付款", R.mipmap.ic_wait_pay, 0, false));
        mineOrders.add(new FunctionCenterBean("待发货", R.mipmap.ic_wait_send_out, 0, false));
        mineOrders.add(new FunctionCenterBean("待收货", R.mipmap.ic_wait_receive, 0, false));
        mineOrders.add(new FunctionCenterBean("待评价", R.mipmap.ic_finished, 0, false));
        mineOrders.add(new FunctionCenterBean("退换货", R.mipmap.ic_exchange, 0, false));
        // Five columns for five items keeps all order states on a single row.
        GridLayoutManager mineOrderGridLayoutManager = new GridLayoutManager(getActivity(), 5);
        rcvMineOrder.setLayoutManager(mineOrderGridLayoutManager);
        mineOrderFunctionAdapter = new FunctionAdapter();
        rcvMineOrder.setAdapter(mineOrderFunctionAdapter);
        mineOrderFunctionAdapter.setNewData(mineOrders);
        mineOrderFunctionAdapter.notifyDataSetChanged();
        mineOrderFunctionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FunctionCenterBean mineOrderBean = (FunctionCenterBean) adapter.getItem(position);
                // Switching on the label string throws if a label is null; each awaiting-state
                // label opens the order list with tab index 1 to 4 and the flag true, while the
                // exchange label opens its own screen instead.
                switch (mineOrderBean.getFunctionName()){
                    case "待付款":
                        //待付款
                        OrderListActivity.launcheActivity(getActivity(), 1, true);
                        break;
                    case "待发货":
                        //待发货
                        OrderListActivity.launcheActivity(getActivity(), 2, true);
                        break;
                    case "待收货":
                        //待收货
                        OrderListActivity.launcheActivity(getActivity(), 3, true);
                        break;
                    case "待评价":
                        //待评价
                        OrderListActivity.launcheActivity(getActivity(), 4, true);
                        break;
                    case "退换货":
                        ExchangeOrderActivity.launchActivity(getActivity());
                        break;

                }
            }
        });

        //初始化拼团订单
        List<FunctionCenterBean> groupBookOrders = new ArrayList<>();
        // Only the first two entries here receive counts, at indices 0 and 1 in
        // bindOrderCountDataToUI; the last two keep the value they are created with.
        groupBookOrders.add(new FunctionCenterBean("待开团", R.mipmap.ic_wait_start_group, 0, false));
        groupBookOrders.add(new FunctionCenterBean("待成团", R.mipmap.ic_wait_success_group, 0, false));
        groupBookOrders.add(new FunctionCenterBean("已成团", R.mipmap.ic_already_success_group, 0, false));
        groupBookOrders.add(new FunctionCenterBean("未成团", R.mipmap.ic_not_success_group, 0, false));
        GridLayoutManager groupBookingGridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rcvGroupBookingOrder.setLayoutManager(groupBookingGridLayoutManager);
        groupBookingFunctionAdapter = new FunctionAdapter();
        rcvGroupBookingOrder.setAdapter(groupBookingFunctionAdapter);
        groupBookingFunctionAdapter.setNewData(groupBookOrders);
        groupBookingFunctionAdapter.notifyDataSetChanged();
        groupBookingFunctionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FunctionCenterBean mineOrderBean = (FunctionCenterBean) adapter.getItem(position);
                // Opens the same OrderListActivity as the order grid with the same tab indices 1
                // to 4, but with the flag false; the true or false flag is the only thing
                // separating the two grids' destinations.
                switch (mineOrderBean.getFunctionName()) {
                    case "待开团":
                        OrderListActivity.launcheActivity(getActivity(), 1, false);
                        break;
                    case "待成团":
                        OrderListActivity.launcheActivity(getActivity(), 2, false);
                        break;
                    case "已成团":
                        OrderListActivity.launcheActivity(getActivity(), 3, false);
                        break;
                    case "未成团":
                        OrderListActivity.launcheActivity(getActivity(), 4, false);
                        break;
                }
            }
        });

        //初始化活动功能
        List<FunctionCenterBean> activities = new ArrayList<>();
        activities.add(new FunctionCenterBean("拼团活动", R.mipmap.ic_mine_group, 0, false));
        activities.add(new FunctionCenterBean("乐拼", R.mipmap.ic_group_plus, 0, false));
        activities.add(new FunctionCenterBean("砍价活动", R.mipmap.ic_mine_bargain, 0, false));
        activities.add(new FunctionCenterBean("0元购", R.mipmap.ic_mine_zero_buy, 0, false));
        activities.add(new FunctionCenterBean("盲盒", R.mipmap.ic_blind_box, 0, false));
        activities.add(new FunctionCenterBean("分享好友", R.mipmap.ic_share_friend, 0, false));
        // Six items in four columns wrap onto two rows, four then two.
        GridLayoutManager activityGridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rcvActivityFunction.setLayoutManager(activityGridLayoutManager);
        activityFunctionAdapter = new FunctionAdapter();
        rcvActivityFunction.setAdapter(activityFunctionAdapter);
        activityFunctionAdapter.setNewData(activities);
        activityFunctionAdapter.notifyDataSetChanged();
        activityFunctionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FunctionCenterBean activityBean = (FunctionCenterBean) adapter.getItem(position);
                // Most entries open a native activity; the blind box entry instead opens a Flutter
                // page through FlutterBoost with an empty parameter map.
                switch (activityBean.getFunctionName()) {
                    case "拼团活动":
                        GroupBuyListActivity.jumpGroupListActivity(getActivity());
                        break;
                    case "砍价活动":
                        BargainListActivity.jumpBargainListActivity(getActivity());
                        break;
                    case "0元购":
                        ZeroBuyListActivity.jumpZeroBuyActivity(getActivity());
                        break;
                    case "分享好友":
                        //分享好友
                        InviteFriendsActivity.jumpInviteFriendsActivity(getActivity());
                        break;
                    case "乐拼":
                        //跳转乐拼列表页
                        GroupPlusListActivity.jumpGroupPlusActivity(getActivity());
                        break;
                    case "盲盒":
                        //跳转盲盒列表页
                        HashMap<String,Object> params = new HashMap<>();
                        FlutterBoost.instance().open("flutterroute://marco/me/shop/blind_box", params);
                        break;
                }
            }
        });
    }

    /**
     * Offsets the overlay by the status bar height and registers this fragment as the loader, so
     * every picture the watcher shows is fetched through load() at the end of this class.
     */
    private void initImageWatcher() {
        imageWatcher.setTranslucentStatus(ScreenUtils.calcStatusBarHeight(getActivity()));
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        imageWatcher.setOnPictureLongPressListener(this);
        imageWatcher.setLoader(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Both requests run on every resume, so counts and profile data are reloaded whenever the user
     * returns from an order, profile or settings screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.getOrderCount();
        presenter.getUserInfo();
    }

    /**
     * 绑定用户信息数据到ui上
     *
     * @param bean
     */
    @Override
    public void bindUserInfoDataToUI(UserInfoBean bean) {
        // A null result leaves everything from the previous bind unchanged.
        if (bean == null) {
            return;
        }
        //头像
        if (!TextUtils.isEmpty(bean.getAvatarUrl())) {
            // Loading through the application context skips the load while detached and keeps the
            // request from depending on the activity instance.
            if (getActivity()!= null) {
                Glide.with(getActivity().getApplicationContext()).load(bean.getAvatarUrl()).into(imgHead);
            }

            // The listener is only attached when an avatar URL exists, and each bind replaces it
            // with one capturing the current bean, so the viewer shows the URL from the latest
            // bind that had one.
            imgHead.setOnClickListener(v -> {
                // ImageWatcher pairs thumbnails and URIs by position; the single avatar sits at
                // position 0 in both, so the zoom animates out of imgHead.
                SparseArray<ImageView> views = new SparseArray<>();
                views.put(0, imgHead);

                ArrayList<Uri> imageList = new ArrayList<>();
                imageList.add(Uri.parse(bean.getAvatarUrl()));
                imageWatcher.show(imgHead, views, imageList);
            });
        }

        //用户昵称
        tvUserName.setText(bean.getNickName());

        //关注数量
        tvFocusCount.setText(String.valueOf(bean.getFocusCount()));

        //用户等级
        tvUserLevel.setText(bean.getLevel());


        //更新时间
        tvUpdateDate.setText("更新于: " + bean.getLevelTime());

        //客服
        if (TextUtils.isEmpty(bean.getStaffId()) || bean.getStaffId().equals("9999")) {
            tvMineClientService.setText("总部");
            MarcoSPUtils.setStaffId(getActivity(), "9999");
        } else {
            tvMineClientService.setText(bean.getStaffId());
            MarcoSPUtils.setStaffId(getActivity(), bean.getStaffId());
        }

        //钱包余额
        tvMineWalletAmount.setText(DoubleArith.round(bean.getBalance(), 2) + "元");

        // Rebuilt on every bind because the agent center or apply entry depends on this bean's
        // flags.
        initFunctionAreaView(bean);

        //小红点
        if (bean.getMsgCount() > 0) {
            tvMsgCount.setText(String.valueOf(bean.getMsgCount()));
            tvMsgCount.setVisibility(View.VISIBLE);
        } else {
            tvMsgCount.setVisibility(View.GONE);
        }

        //优惠券数量
        tvCouponCount.setText(bean.getCouponCount() < 0 ? "0" :  String.valueOf(bean.getCouponCount()));

        // Limits the team performance dialog to once per calendar day: the stored show date is
        // compared with now, and it is updated only when isLevelShowFlag is true and the dialog
        // actually opens, so a bind without the flag does not use up that day's showing.
        if (!DateUtils.isSameDayOfMillis(MarcoSPUtils.getShowDate(getActivity()), System.currentTimeMillis())) {
            //是新的一天 则弹出团队绩效弹窗
            if (bean.isLevelShowFlag()) {
                MarcoSPUtils.setShowDate(getActivity());
                TeamPerformanceDialog dialog = new TeamPerformanceDialog(getActivity(), bean.getNickName(), bean.getLevel(), bean.getLevelGradle(), bean.getLevelType());
                // Touches outside are ignored, so the dialog must be closed from its own controls.
                new XPopup.Builder(getActivity())
                        .dismissOnTouchOutside(false)
                        .asCustom(dialog)
                        .show();
            }
        }


    }

    /**
     * Produces three or four items: profile first, then the agent center when isAgent is true (its
     * last argument true when getStaffApplyCount is above zero), or the apply entry only when
     * isApplyAgent is true, then address management and agent search. A new adapter and click
     * listener replace the old ones on each call.
     */
    private void initFunctionAreaView(UserInfoBean bean) {
        List<FunctionCenterBean> functionCenterBeans = new ArrayList<>();
        functionCenterBeans.add(new FunctionCenterBean("我的资料", R.mipmap.ic_mine_user_info, 0, false));
        if (bean.isAgent()) {
            //用户已经是代理了 此处显示inside中心
            functionCenterBeans.add(new FunctionCenterBean("inside中心", R.mipmap.ic_inside_center, 0,  bean.getStaffApplyCount() > 0));
        } else {
            //用户还不是代理 此处显示申请成为客服
            if (bean.isApplyAgent()) {
                functionCenterBeans.add(new FunctionCenterBean("申请成为客服", R.mipmap.ic_inside_center, 0, false));
            }
        }
        functionCenterBeans.add(new FunctionCenterBean("地址管理", R.mipmap.ic_address_manager, 0, false));
        functionCenterBeans.add(new FunctionCenterBean("搜索专属客服", R.mipmap.ic_search_agent, 0, false));

        GridLayoutManager mineOrderGridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rcvFunction.setLayoutManager(mineOrderGridLayoutManager);
        functionAdapter = new FunctionAdapter();
        rcvFunction.setAdapter(functionAdapter);
        functionAdapter.setNewData(functionCenterBeans);
        functionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FunctionCenterBean functionItem = (FunctionCenterBean) adapter.getItem(position);
                // getItem may return null for a stale position, so the tap is ignored rather than
                // throwing on the switch.
                if (functionItem == null) {
                    return;
                }
                switch (functionItem.getFunctionName()) {
                    case "我的资料":
                        //我的资料
                        UserInfoActivity.jumpUserInfoActivity(getActivity());
                        break;

                    // Does not navigate directly: the presenter fetches the user's condition and
                    // the answer arrives in checkAgentCondition, which picks the screen.
                    case "申请成为客服":
                        //申请成为客服
                        presenter.getUserCondition();
                        break;

                    case "地址管理":
                        //地址管理
                        AddressManagerActivity.jumpAddressManagerActivity(getActivity(), "0");
                        break;
                    case "搜索专属客服":
                        //搜索专属客服
                        SearchAgentActivity.jumpSearchAgentActivity(getActivity(), false);
                        break;

                    // Goes straight to the agent center only when the presenter's cached user info
                    // reports completion; otherwise the application progress is fetched and
                    // checkApplayProcess picks the step screen.
                    case "inside中心":
                        if (presenter.getUserInfoBean() != null && presenter.getUserInfoBean().isComplete())
                            InsideCenterActivity.jumpInsideCenterActivity(getActivity());
                        else {
                            //代理流程
                            presenter.getAgentProcess();
                        }
                        break;
                }
            }
        });
    }

    /**
     * 绑定订单数量数据到ui上
     *
     * @param bean
     */
    @Override
    public void bindOrderCountDataToUI(OrderCountBean bean) {
        // A null result leaves the previous counts on screen.
        if (bean == null) {
            return;
        }
        // Relies on initView having built both adapters, with five items here and at least two in
        // the group grid. Mapping by index: pending to awaiting payment, payed to awaiting
        // shipment, postedOut to awaiting receipt, received to awaiting review, refund to
        // exchange.
        mineOrderFunctionAdapter.getData().get(0).setFunctionCount(bean.getPendingCount());
        mineOrderFunctionAdapter.getData().get(1).setFunctionCount(bean.getPayedCount());
        mineOrderFunctionAdapter.getData().get(2).setFunctionCount(bean.getPostedOutCount());
        mineOrderFunctionAdapter.getData().get(3).setFunctionCount(bean.getReceivedCount());
        mineOrderFunctionAdapter.getData().get(4).setFunctionCount(bean.getRefundCount());
        mineOrderFunctionAdapter.notifyDataSetChanged();

        // Only the first two group states get counts; indices 2 and 3 are never updated here.
        groupBookingFunctionAdapter.getData().get(0).setFunctionCount(bean.getToStartCount());
        groupBookingFunctionAdapter.getData().get(1).setFunctionCount(bean.getToCompleteCount());
        groupBookingFunctionAdapter.notifyDataSetChanged();
    }

    /**
     * 绑定人员数据到ui上
     *
     * @param bean
     */
    @Override
    public void bindMemberStaffDataToUI(MemberStaffBean bean) {
        // Both branches open the same customer service popup; when commentInfo is missing, its
        // five rating values are passed as 0.0 while the staff id, invite code, avatar, total
        // score, apply status and system-staff flag still come from the bean.
        if (bean != null) {
            if (bean.getCommentInfo() != null) {
                KeFuPopup keFuPopup = new KeFuPopup(getActivity());
                keFuPopup.setContent(bean.getStaffId(),bean.getInviteCode(),bean.getAvatarUrl(), bean.getCommentInfo().getReplySpeed(), bean.getCommentInfo().getReturnVisit(),
                        bean.getCommentInfo().getAverageScore(), bean.getCommentInfo().getHandleManner(),
                        bean.getCommentInfo().getHandleQuestion(), bean.getTotalScore(), bean.getApplyStatus(), bean.isSysStaff());
                new XPopup.Builder(getActivity()).asCustom(keFuPopup).show();
            } else {

                KeFuPopup keFuPopup = new KeFuPopup(getActivity());
                keFuPopup.setContent(bean.getStaffId(), bean.getInviteCode(), bean.getAvatarUrl(), 0.0, 0.0,
                        0.0, 0.0, 0.0, bean.getTotalScore(), bean.getApplyStatus(), bean.isSysStaff());
                new XPopup.Builder(getActivity()).asCustom(keFuPopup).show();
            }
        }
    }

    /**
     * Long presses on the full-size avatar are accepted but trigger nothing.
     */
    @Override
    public void onPictureLongPress(ImageView v, Uri pictureUri, int pos) {

    }

    /**
     * Called to create the presenter that every callback in this class talks to through the
     * presenter field.
     */
    @Override
    public MePresenter initPresenter() {
        return new MePresenter(this);
    }

    /**
     * One handler for eight header and section views. The map is shared by all branches, but only
     * the settings branch fills it, so the focus and coupon Flutter routes receive an empty map.
     */
    @OnClick({R.id.img_msg_center, R.id.ll_mine_client_service, R.id.ll_mine_focus, R.id.ll_mine_wallet,
            R.id.ll_coupon, R.id.ll_group_booking_order, R.id.img_setting, R.id.ll_mine_order})
    public void onClick(View view) {
         HashMap<String,Object> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.img_msg_center:
                //消息中心
                MessageActivity.jumpMessageActivity(getActivity());
                break;
            case R.id.img_setting://设置
                // If the cache size cannot be computed, the exception is printed and the settings
                // route still opens, just without the cacheSize key.
                try {
                    map.put("cacheSize", CacheUtil.getTotalCacheSize(getActivity()));
                }catch (Exception e) {
                    e.printStackTrace();
                }
                FlutterBoost.instance().open("flutterroute://marco/me/set_up", map);
                break;
            case R.id.ll_mine_client_service:
                //我的客服
                presenter.getMemberStaff();
                break;
            case R.id.ll_mine_focus:
                //我的关注
                FlutterBoost.instance().open("flutterroute://marco/me/mine_focus", map);
                break;
            case R.id.ll_mine_wallet:
                //我的钱包
                MineWalletActivity.jumpMineWalleteActivity(getActivity());
                break;
            case R.id.ll_coupon:
                //优惠卷
                FlutterBoost.instance().open("flutterroute://marco/me/mine_coupon", map);
                break;

                case R.id.ll_mine_order:
                //我的订单
                OrderListActivity.launcheActivity(getActivity(), 0, true);
                break;

                case R.id.ll_group_booking_order:
                //拼团订单
                OrderListActivity.launcheActivity(getActivity(), 0, false);
                break;

        }
    }

    /**
     * 检测用户当前申请代理的进度
     * @param bean
     */
    @Override
    public void checkApplayProcess(AgentProcessBean bean) {
        // Routes by application status: "applying" and "failed" open step three, "confirmed" and
        // "cancel" open step one, any other status opens nothing, and a null bean (no application
        // yet) opens step one. getStatus must be non-null or the comparison throws.
        if (bean != null) {
            //判断用户流程是否完成
            if (bean.getStatus().equals("applying")) {
                //申请中
                ApplyAgentStepThreeActivity.jumpApplyAgentStepThreeActivity(getActivity());
            } else if (bean.getStatus().equals("confirmed")) {
                //同意申请
                ApplyAgentStepOneActivity.jumpApplyAgentStepOneActivity(getActivity());
            } else if (bean.getStatus().equals("failed")) {
                //申请被拒绝
                ApplyAgentStepThreeActivity.jumpApplyAgentStepThreeActivity(getActivity());
            } else if (bean.getStatus().equals("cancel")) {
                //申请被取消
                ApplyAgentStepOneActivity.jumpApplyAgentStepOneActivity(getActivity());
            }

        } else {
            //申请代理
            ApplyAgentStepOneActivity.jumpApplyAgentStepOneActivity(getActivity());
        }
    }

    /**
     * 刷新数据完成
     */
    @Override
    public void onRefreshComplete() {
        // Called by the presenter when loading ends; the check avoids toggling the spinner when
        // the load came from onResume rather than a pull.
        if (srfMe.isRefreshing()) {
            srfMe.setRefreshing(false);
        }
    }

    /**
     * 当前用户是否完成申请
     * @param bean
     */
    @Override
    public void checkAgentCondition(UserConditionBean bean) {
        // The bean is dereferenced without a null check. The apply screen opens only when the
        // agent profile is incomplete and the condition is anything other than "apply"; otherwise
        // the progress request is made and checkApplayProcess decides. The nickname passed along
        // is whatever tvUserName currently shows.
        if (!bean.isAgentComplete() && !bean.getAgentCondition().equals("apply")) {
            //进入申请代理界面
            ApplyAgentActivity.jumpApplyAgentActivity(getActivity(), tvUserName.getText().toString());
        } else {
            //代理流程
            presenter.getAgentProcess();
        }
    }

    /**
     * Same two requests as onResume; the spinner is cleared in onRefreshComplete.
     */
    @Override
    public void onRefresh() {
        presenter.getOrderCount();
        presenter.getUserInfo();
    }

    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback lc) {
        // ImageWatcher calls this for each URI: Glide decodes it as a center-cropped bitmap and
        // GlideSimpleTarget hands the result to the watcher's LoadCallback.
        RequestOptions options = RequestOptions.centerCropTransform();
        Glide.with(context).asBitmap().load(uri.toString()).apply(options).into(new GlideSimpleTarget(lc));
    }
}
