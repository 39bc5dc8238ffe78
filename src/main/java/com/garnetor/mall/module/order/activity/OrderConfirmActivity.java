/*
 * Order confirmation screen. The goods list arrives as an Intent extra and becomes the mutable
 * goodsList field, which the goods adapter displays; it grows when a redemption or matching item
 * is chosen and shrinks when one is cancelled. Every change runs onGoodsChanged, which recomputes
 * the goods total locally and asks the presenter for discounts and, once an address is known, for
 * postage. The presenter answers through the bind callbacks, which fill the price rows. Submitting
 * sends one ReqOrderConfirmBean built from the extras, the address, the coupon and the goods; a
 * success then shows either a stock shortage popup or the cashier desk.
 */
package com.garnetor.mall.module.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.event.RedeptionGoodsEvent;
import com.garnetor.mall.module.main.entity.ChooseSpeceBean;
import com.garnetor.mall.module.main.entity.GoodsDetailsBean;
import com.garnetor.mall.module.main.entity.ShoppingCartBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;
import com.garnetor.mall.module.order.adapter.RedeptionGoodsAdapter;
import com.garnetor.mall.module.order.adapter.SuggestedMatchGoodsAdapter;
import com.garnetor.mall.module.order.contact.OrderConfirmView;
import com.garnetor.mall.module.order.entity.CalculatePostFeeBean;
import com.garnetor.mall.module.order.entity.OrderConfirmBean;
import com.garnetor.mall.module.order.entity.RedeptionGoodsBean;
import com.garnetor.mall.module.order.entity.ReqDiscountsGoodsInfoBean;
import com.garnetor.mall.module.order.entity.ReqOrderConfirmBean;
import com.garnetor.mall.module.order.presenter.OrderConfirmPresenter;
import com.garnetor.mall.module.user.activity.AddressManagerActivity;
import com.garnetor.mall.module.user.entity.AddressBean;
import com.garnetor.mall.module.user.entity.MineCouponBean;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.old.adapter.OrderAdapter;
import com.garnetor.mall.old.bean.Event_Address;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.MediumTextView;
import com.garnetor.mall.view.popupwindow.ChooseCouponPopUpWindow;
import com.garnetor.mall.view.popupwindow.GroupPlusOverFlowPopupWindow;
import com.garnetor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.garnetor.mall.view.popupwindow.OrderConfirmDescPopupWindow;
import com.garnetor.mall.view.popupwindow.SubmitOrderStockOverPopupWindow;
import com.garnetor.mall.view.popupwindow.SuggestedMatchPopupWindow;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单：收货地址、商品、换购/搭配商品、优惠券与各项优惠、运费、积分、到货提醒、备注，提交后进入收银台
 */
public class OrderConfirmActivity extends KBaseActivity<OrderConfirmPresenter> implements OrderConfirmView {
    @BindView(R.id.nsc_container)
    NestedScrollView nsrContainer;
    @BindView(R.id.img_address_flag)
    ImageView imgAddressFlag;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.tv_empty_address)
    TextView tvEmptyAddress;
    @BindView(R.id.ll_top_address)
    LinearLayout llTopAddress;
    @BindView(R.id.ll_address_info)
    LinearLayout llAddressInfo;
    @BindView(R.id.tv_top_address_info)
    TextView tvTopAddressInfo;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rcv_goods_list)
    RecyclerView rcvGoodsList;
    @BindView(R.id.rcv_redemption_goods)
    RecyclerView rcvRedeptionGoods;
    @BindView(R.id.ll_redeption_goods)
    LinearLayout llRedeptionGoods;
    @BindView(R.id.tv_distribution)
    MediumTextView tvDistribution;
    @BindView(R.id.tv_activity_name)
    MediumTextView tvActivityName;
    @BindView(R.id.ll_distribution)
    LinearLayout llDistribution;
    @BindView(R.id.tv_concessions_amount)
    MediumTextView tvConcessionsAmount;
    @BindView(R.id.ll_store_concessions)
    LinearLayout llStoreConcessions;
    @BindView(R.id.tv_discount_amount)
    MediumTextView tvDiscountAmount;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.ll_time_limit_discount)
    LinearLayout llTimeLimitDiscount;
    @BindView(R.id.tv_time_limit_amount)
    MediumTextView tvTimeLimitAmount;
    @BindView(R.id.ll_points_reduction)
    LinearLayout llPointsReduction;
    @BindView(R.id.tv_points_reduction)
    MediumTextView tvPointsReduction;
    @BindView(R.id.tv_coupon_amount)
    MediumTextView tvCouponAmount;
    @BindView(R.id.tv_super_group_discount_price)
    MediumTextView tvSuperGroupDiscoutPrice;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_total_discount_amount)
    TextView tvTotalDiscountAmount;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.btn_submit_order)
    Button btnSubmitOrder;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    @BindView(R.id.ll_super_group)
    LinearLayout llSuperGroup;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.tv_integral_get)
    MediumTextView tvOrderGetIntegral;
    @BindView(R.id.rcv_suggested_match)
    RecyclerView rcvSuggestedMatch;
    @BindView(R.id.ll_suggested_match)
    LinearLayout llSuggestedMatch;
    @BindView(R.id.tv_see_more)
    TextView tvSeeMore;
    @BindView(R.id.img_see_more_arrow)
    ImageView imgSeeMoreArrow;
    @BindView(R.id.rl_suggested_match)
    RelativeLayout rlSuggestedMatch;
    @BindView(R.id.tv_join_super_group_notice)
    TextView tvJoinSuperGroupNotice;
    @BindView(R.id.ll_remark_edit)
    LinearLayout llRemarkEdit;
    @BindView(R.id.et_order_remark)
    EditText etOrderRemark;
    @BindView(R.id.rg_goods_remind)
    RadioGroup rgGoodsRemind;
    @BindView(R.id.ll_goods_remind)
    LinearLayout llGoodsRemind;
    @BindView(R.id.rb_remind_open)
    RadioButton rbRemindOpen;
    @BindView(R.id.rb_remind_close)
    RadioButton rbRemindClose;

    private OrderAdapter orderAdapter;
    private RedeptionGoodsAdapter redeptionGoodsAdapter;
    private SuggestedMatchGoodsAdapter suggestedMatchGoodsAdapter;
    /**
     * Single source of the goods on this order: the adapter shows it, buildGoods turns it into
     * request items, and adds and removes edit it in place before onGoodsChanged runs.
     */
    private List<ShoppingCartBean.RowsBean.GoodsListBean> goodsList;
    /**
     * Null until the presenter or the address picker supplies one; while it is null, postage is
     * not requested and submitting is refused.
     */
    private AddressBean addressBean;
    /**
     * Null means no coupon; it is resent with every discount and postage request, so a pick
     * survives goods changes.
     */
    private MineCouponBean chooseCoupon;
    /**
     * Sum of price times count over goodsList, refreshed only by onGoodsChanged.
     */
    private double goodsTotalPrice;
    /**
     * Starts from the extra but can be cleared to empty when the joined group is full, after which
     * every request carries the empty id.
     */
    private String groupTeamId;

    /**
     * Shorthand that leaves the arrival reminder off.
     */
    public static void jumpOrderConfirmActivity(Context context, List<ShoppingCartBean.RowsBean.GoodsListBean> goodsList, int accessEntrance, int orderType,
                                                String groupActivityId, String groupTeamId, String cutPriceOrderId, int superTeamType, int superTeamCount,
                                                String oneTeamActId) {
        jumpOrderConfirmActivity(context, goodsList, accessEntrance, orderType, groupActivityId, groupTeamId, cutPriceOrderId, superTeamType,
                superTeamCount, oneTeamActId, false);
    }

    /**
     * @param accessEntrance 商品进入方式(3:购物车)
     * @param orderType      下单类型 0:正常购买 1:拼团购买 2:砍价购买 3:秒杀 4:超级拼团
     * @param remindOn       是否开启到货提醒
     */
    public static void jumpOrderConfirmActivity(Context context, List<ShoppingCartBean.RowsBean.GoodsListBean> goodsList, int accessEntrance, int orderType,
                                                String groupActivityId, String groupTeamId, String cutPriceOrderId, int superTeamType, int superTeamCount,
                                                String oneTeamActId, boolean remindOn) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        // The list is copied into an ArrayList so the extra is Serializable whatever List type the
        // caller passed; the entries are the same GoodsListBean objects, each of them
        // Serializable.
        intent.putExtra("goodsList", (Serializable) new ArrayList<>(goodsList));
        intent.putExtra("accessEntrance", accessEntrance);
        intent.putExtra("orderType", orderType);
        intent.putExtra("groupActivityId", groupActivityId);
        intent.putExtra("groupTeamId", groupTeamId);
        intent.putExtra("cutPriceOrderId", cutPriceOrderId);
        intent.putExtra("superTeamType", superTeamType);
        intent.putExtra("superTeamCount", superTeamCount);
        intent.putExtra("oneTeamActId", oneTeamActId);
        intent.putExtra("remindOn", remindOn);
        context.startActivity(intent);
    }

    /**
     * Missing int extras read as 0, which for orderType means a normal purchase.
     */
    private int getIntExtra(String key) {
        return getIntent().getIntExtra(key, 0);
    }

    /**
     * Missing String extras come back null and are passed on to requests as null.
     */
    private String getExtra(String key) {
        return getIntent().getStringExtra(key);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so the address and redemption subscribers only
        // fire while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    public OrderConfirmPresenter initPresenter() {
        return new OrderConfirmPresenter(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        initToolBar(true, "确认订单");
        // Unchecked cast: the extra is the ArrayList put in by jumpOrderConfirmActivity, and a
        // launch without it leaves goodsList null.
        goodsList = (List<ShoppingCartBean.RowsBean.GoodsListBean>) getIntent().getSerializableExtra("goodsList");
        groupTeamId = getExtra("groupTeamId");
        orderAdapter = new OrderAdapter();
        rcvGoodsList.setLayoutManager(new LinearLayoutManager(this));
        rcvGoodsList.setNestedScrollingEnabled(false);
        rcvGoodsList.setAdapter(orderAdapter);
        orderAdapter.setNewData(goodsList);
        //取消换购/搭配商品
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Removes by adapter position, which equals the goodsList index because the adapter
            // shows this same list.
            goodsList.remove(position);
            onGoodsChanged();
        });
        redeptionGoodsAdapter = new RedeptionGoodsAdapter();
        rcvRedeptionGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcvRedeptionGoods.setAdapter(redeptionGoodsAdapter);
        // Tapping a redemption item fetches its specs; the answer arrives in getGoodsSpaceSuccess,
        // which opens the spec dialog.
        redeptionGoodsAdapter.setOnItemChildClickListener((adapter, view, position) ->
                presenter.getGoodsSspace(redeptionGoodsAdapter.getData().get(position), 3));
        suggestedMatchGoodsAdapter = new SuggestedMatchGoodsAdapter();
        rcvSuggestedMatch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcvSuggestedMatch.setAdapter(suggestedMatchGoodsAdapter);
        // Matching items use the same spec path, but with 4 instead of 3 as the second argument.
        suggestedMatchGoodsAdapter.setOnItemChildClickListener((adapter, view, position) ->
                presenter.getGoodsSspace(suggestedMatchGoodsAdapter.getData().get(position), 4));
        // Both radio buttons are set from the remindOn extra, so exactly one starts checked;
        // whether the choice is sent also depends on the remind row being shown.
        rbRemindOpen.setChecked(getIntent().getBooleanExtra("remindOn", false));
        rbRemindClose.setChecked(!getIntent().getBooleanExtra("remindOn", false));
        btnSubmitOrder.setOnClickListener(v -> submitOrder());
    }

    @Override
    protected void initData() {
        // Address loading and goods pricing start together. Postage needs both, so it is requested
        // from whichever of onGoodsChanged and bindDefalutAddressToUI runs while the other is
        // already present.
        presenter.getDefalutAddress();
        onGoodsChanged();
    }

    /**
     * 商品变化后重算总价、优惠和运费
     */
    private void onGoodsChanged() {
        // Notifies the adapter first, because callers edit goodsList directly before calling here.
        orderAdapter.notifyDataSetChanged();
        goodsTotalPrice = 0;
        int count = 0;
        for (ShoppingCartBean.RowsBean.GoodsListBean goods : goodsList) {
            // Example: entries of 19.9 x 2 and 5 x 1 give a total of 44.8 and a count of 3, shown
            // as 共3件.
            goodsTotalPrice = DoubleArith.add(goodsTotalPrice, DoubleArith.mul(goods.getPrice(), goods.getCount()));
            count += goods.getCount();
        }
        tvGoodsCount.setText("共" + count + "件");
        tvTotalMoney.setText("¥" + DoubleArith.DF(goodsTotalPrice));
        // Discounts are fetched with the same entry and order-type extras as the final order, plus
        // the current groupTeamId and chooseCoupon, so a cleared team or a chosen coupon is
        // reflected.
        presenter.getDiscountAndActivity(new ReqDiscountsGoodsInfoBean(getIntExtra("accessEntrance"), getIntExtra("orderType"),
                getExtra("groupActivityId"), groupTeamId, getExtra("cutPriceOrderId"), getIntExtra("superTeamType"), buildGoods()), goodsTotalPrice, chooseCoupon);
        calculatePostFee();
    }

    private void calculatePostFee() {
        // Postage needs province, city and area, so it waits until an address is bound.
        if (addressBean != null) {
            presenter.calculatePostFee(new CalculatePostFeeBean(addressBean.getProvince(), addressBean.getCity(), addressBean.getArea(), buildGoods()),
                    goodsTotalPrice, chooseCoupon);
        }
    }

    /**
     * Builds a fresh request list on each call, one GoodsBean per entry in goodsList order,
     * including the cart id.
     */
    private List<ReqOrderConfirmBean.GoodsBean> buildGoods() {
        List<ReqOrderConfirmBean.GoodsBean> goods = new ArrayList<>();
        for (ShoppingCartBean.RowsBean.GoodsListBean bean : goodsList) {
            goods.add(new ReqOrderConfirmBean.GoodsBean(bean.getGoodsId(), bean.getMainGoodsId(), bean.getGoodsName(), bean.getPic(),
                    bean.getCount(), bean.getPrice(), bean.getGoodsType(), bean.getCartId()));
        }
        return goods;
    }

    private void submitOrder() {
        if (addressBean == null) {
            ToastUtils.showShortToast(this, "请选择收货地址");
            return;
        }
        // An empty list, possible after every item is cancelled, submits nothing and shows no
        // message.
        if (goodsList.isEmpty()) {
            return;
        }
        // Points deduction is only requested when the presenter's discount data exists and says it
        // applies.
        boolean pointsReduction = presenter.getDiscountsAndActivityBean() != null && presenter.getDiscountsAndActivityBean().isPointsReductionFlag();
        // The reminder is sent as on only if the remind row is visible and its open button is
        // checked; a null coupon is sent as an empty id.
        presenter.orderConfirm(new ReqOrderConfirmBean(MarcoSPUtils.getMemberId(this), addressBean.getAddressId(), getIntExtra("accessEntrance"),
                getIntExtra("orderType"), getExtra("groupActivityId"), groupTeamId, getExtra("cutPriceOrderId"), getIntExtra("superTeamType"),
                getExtra("oneTeamActId"), chooseCoupon == null ? "" : chooseCoupon.getCouponId(), pointsReduction,
                llGoodsRemind.getVisibility() == View.VISIBLE && rbRemindOpen.isChecked(), etOrderRemark.getText().toString(), buildGoods()));
    }

    /**
     * 地址列表(typego 3)选中的地址
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "adress_ord222")
    private void addressChoosed(Event_Address address) {
        // The Gson round trip copies fields with matching JSON names from Event_Address into a new
        // AddressBean; fields without a counterpart are left at their defaults.
        Gson gson = new Gson();
        bindDefalutAddressToUI(gson.fromJson(gson.toJson(address), AddressBean.class));
    }

    /**
     * 规格弹窗选好的换购/搭配商品
     */
    @Subscriber(mode = ThreadMode.MAIN)
    private void redeptionGoodsChoosed(RedeptionGoodsEvent event) {
        // The chosen item joins goodsList, and the whole order is repriced, including postage when
        // an address is set.
        goodsList.add(event.getGoodsListBean());
        onGoodsChanged();
    }

    @OnClick({R.id.ll_top_address, R.id.rl_address, R.id.ll_distribution, R.id.ll_store_concessions, R.id.ll_discount, R.id.ll_time_limit_discount,
            R.id.ll_points_reduction, R.id.ll_coupon, R.id.ll_super_group, R.id.ll_integral, R.id.rl_suggested_match})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_address:
            case R.id.rl_address:
                // "3" makes the address list return its choice through the adress_ord222 event,
                // which addressChoosed handles.
                AddressManagerActivity.jumpAddressManagerActivity(this, "3");
                break;
            case R.id.ll_coupon:
                // Coupons come from the presenter; if none are loaded, the popup is not opened.
                if (presenter.getMineCouponBeanList() == null || presenter.getMineCouponBeanList().isEmpty()) {
                    ToastUtils.showShortToast(this, "暂无可用优惠券");
                    return;
                }
                new XPopup.Builder(this).asCustom(new ChooseCouponPopUpWindow(this, presenter.getMineCouponBeanList(), chooseCoupon, mineCouponBean -> {
                    // Only calculateAmount runs after a pick, so the discount and postage requests
                    // are not repeated; the pick is kept for later ones.
                    chooseCoupon = mineCouponBean;
                    presenter.calculateAmount(goodsTotalPrice, chooseCoupon);
                })).show();
                break;
            case R.id.rl_suggested_match:
                // Nothing opens until the presenter holds a suggestion list.
                if (presenter.getSuggestedMatchGoodsList() != null) {
                    showSuggestedMatchDialog(presenter.getSuggestedMatchGoodsList());
                }
                break;
            // The remaining rows only open a popup with a fixed explanation.
            case R.id.ll_distribution:
                showDesc("运费", "运费按收货地址和商品计算");
                break;
            case R.id.ll_store_concessions:
                showDesc("店铺优惠", "店铺给予的优惠金额");
                break;
            case R.id.ll_discount:
                showDesc("满减优惠", "订单满足活动条件时减免的金额");
                break;
            case R.id.ll_time_limit_discount:
                showDesc("限时折扣", "活动期间商品的限时折扣金额");
                break;
            case R.id.ll_points_reduction:
                showDesc("积分抵扣", "可用积分抵扣部分订单金额");
                break;
            case R.id.ll_super_group:
                showDesc("超级拼团优惠", "参与超级拼团享受的优惠金额");
                break;
            case R.id.ll_integral:
                showDesc("订单积分", "确认收货后获得的积分");
                break;
        }
    }

    private void showDesc(String title, String content) {
        new XPopup.Builder(this).asCustom(new OrderConfirmDescPopupWindow(this, title, content)).show();
    }

    @Override
    public void bindRedeptionGoodsDataToUI(List<RedeptionGoodsBean> redeptionGoodsBeanList) {
        // Shows the redemption section whenever the presenter delivers a list, even an empty one.
        llRedeptionGoods.setVisibility(View.VISIBLE);
        redeptionGoodsAdapter.setNewData(redeptionGoodsBeanList);
    }

    @Override
    public void orderConfirmSuccess(OrderConfirmBean orderCofirmBean) {
        if (getIntExtra("accessEntrance") == 3) {//购物车结算后移除已下单商品
            // Cart cleanup runs before the stock check, so cart entries are removed even when the
            // shortage popup is shown instead of the cashier.
            List<String> cartIds = new ArrayList<>();
            for (ShoppingCartBean.RowsBean.GoodsListBean goods : goodsList) {
                // Entries without a cart id are skipped, and if none remain no delete request is
                // sent.
                if (!TextUtils.isEmpty(goods.getCartId())) {
                    cartIds.add(goods.getCartId());
                }
            }
            if (!cartIds.isEmpty()) {
                presenter.deleteGoodsFromShoppingCart(cartIds);
            }
        }
        // Any short-stock goods id stops the flow here: the popup gets the full result and the
        // cut-price order id, and the screen stays open.
        if (orderCofirmBean.getNotEnoughGoodsIds() != null && !orderCofirmBean.getNotEnoughGoodsIds().isEmpty()) {
            new XPopup.Builder(this).asCustom(new SubmitOrderStockOverPopupWindow(this, orderCofirmBean, getExtra("cutPriceOrderId"))).show();
            return;
        }
        // 15 * 60 * 1000 is 900000 ms, i.e. 15 minutes; the price is passed as String.valueOf of
        // the double, e.g. 44.8 becomes "44.8".
        CashierDeskActivity.jumpCashierDeskActivity(this, orderCofirmBean.getOrderId(), String.valueOf(orderCofirmBean.getPrice()), 15 * 60 * 1000,
                orderCofirmBean.getGroupTeamId(), getExtra("cutPriceOrderId"), false);
        // Finishing after the jump removes this screen from the back stack.
        finish();
    }

    @Override
    public void getGoodsSpaceSuccess(SpeceSkuBean speceSkuBean, int addCount, RedeptionGoodsBean redeptionGoodsBean) {
        // The spec dialog receives the same entry and order-type extras as this order, with the
        // two trailing fields empty.
        ChooseSpeceBean chooseSpeceBean = new ChooseSpeceBean(addCount, redeptionGoodsBean.getMainGoodsId(), redeptionGoodsBean.getGoodsName(),
                speceSkuBean, getIntExtra("accessEntrance"), getIntExtra("orderType"), "", "");
        new XPopup.Builder(this).asCustom(new MutilSkuChooseDialog(this, chooseSpeceBean, false)).show();
    }

    @Override
    public void bindDefalutAddressToUI(AddressBean addressBean) {
        // Stored before the null check, so a null result also clears any address chosen earlier
        // and blocks submitting.
        this.addressBean = addressBean;
        if (addressBean == null) {
            tvEmptyAddress.setVisibility(View.VISIBLE);
            llAddressInfo.setVisibility(View.GONE);
            return;
        }
        tvEmptyAddress.setVisibility(View.GONE);
        llAddressInfo.setVisibility(View.VISIBLE);
        tvReceiverName.setText(addressBean.getReceiveName() + "  " + addressBean.getReceivePhone());
        // The full address is the four parts joined without separators, shown in both the main and
        // the top address views.
        String address = addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getAddress();
        tvReceiverAddress.setText(address);
        tvTopAddressInfo.setText(address);
        // A new address changes postage, so it is recalculated with the current goods and coupon.
        calculatePostFee();
    }

    @Override
    public void bindCalculateAmountToUI(String activityName, double activityPrice, double commission, double postMoney, int couponSize, double couponDis,
                                        double preferentialPrice, double superTeamReduction, double amount, double pointReduceFee, double goodsDiscountFee,
                                        String pointReduceStr) {
        tvActivityName.setText(activityName);
        // The amounts below use plain double concatenation, e.g. 5.0 shows as -¥5.0, while the two
        // totals go through DoubleArith.DF; each row is hidden when its amount is not above zero.
        tvDiscountAmount.setText("-¥" + activityPrice);
        llDiscount.setVisibility(activityPrice > 0 ? View.VISIBLE : View.GONE);
        tvConcessionsAmount.setText("-¥" + commission);
        llStoreConcessions.setVisibility(commission > 0 ? View.VISIBLE : View.GONE);
        // Zero or negative postage shows 包邮 instead of an amount.
        tvDistribution.setText(postMoney > 0 ? "¥" + postMoney : "包邮");
        // Coupon line priority: first a discount amount, else the count of usable coupons, e.g.
        // couponSize 2 shows 2张可用, else 暂无可用.
        tvCouponAmount.setText(couponDis > 0 ? "-¥" + couponDis : (couponSize > 0 ? couponSize + "张可用" : "暂无可用"));
        tvSuperGroupDiscoutPrice.setText("-¥" + superTeamReduction);
        llSuperGroup.setVisibility(superTeamReduction > 0 ? View.VISIBLE : View.GONE);
        tvPointsReduction.setText(pointReduceStr);
        // The points row depends on the text, not on an amount: an empty or null string hides it.
        llPointsReduction.setVisibility(TextUtils.isEmpty(pointReduceStr) ? View.GONE : View.VISIBLE);
        tvTimeLimitAmount.setText("-¥" + goodsDiscountFee);
        llTimeLimitDiscount.setVisibility(goodsDiscountFee > 0 ? View.VISIBLE : View.GONE);
        tvTotalDiscountAmount.setText("共优惠¥" + DoubleArith.DF(preferentialPrice));
        tvTotalAmount.setText("¥" + DoubleArith.DF(amount));
    }

    @Override
    public void bindOrderIntegralGetDataToUI(int integral, int growth) {
        // The row hides when integral is 0 or less.
        llIntegral.setVisibility(integral > 0 ? View.VISIBLE : View.GONE);
        tvOrderGetIntegral.setText(integral + "积分");
    }

    @Override
    public void bindSuggestedGoodsDataToUI(List<RedeptionGoodsBean> suggestedGoodsBeanList) {
        // The section is made visible when data first arrives and is never hidden again here.
        llSuggestedMatch.setVisibility(View.VISIBLE);
        suggestedMatchGoodsAdapter.setNewData(suggestedGoodsBeanList);
    }

    @Override
    public void showJoinSuperGroupNotice(GoodsDetailsBean.MemberWithSuperTeamBean memberWithSuperTeam) {
        tvJoinSuperGroupNotice.setVisibility(View.VISIBLE);
        // Names the group owner and the discount taken from the presenter's super team data.
        tvJoinSuperGroupNotice.setText("您将加入" + memberWithSuperTeam.getNickName() + "的超级拼团，享优惠¥" + memberWithSuperTeam.getSuperTeamDiscountPrice());
    }

    @Override
    public void bindOrderRemindDataToUI(boolean remind) {
        // This visibility also gates submitOrder: a hidden row means the reminder is sent as off.
        llGoodsRemind.setVisibility(remind ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showGroupPlusOverFolwDialog() {
        //团已满员，开新团继续下单
        new XPopup.Builder(this).asCustom(new GroupPlusOverFlowPopupWindow(this, () -> {
            // Clearing groupTeamId before resubmitting sends the order without a team id, and
            // later discount requests use the empty id too.
            groupTeamId = "";
            submitOrder();
        })).show();
    }

    @Override
    public void showSuggestedMatchDialog(List<RedeptionGoodsBean> suggestedGoodsBeanList) {
        // Also used by the suggested-match row click, with the presenter's current list.
        new XPopup.Builder(this).asCustom(new SuggestedMatchPopupWindow(this, suggestedGoodsBeanList)).show();
    }
}
