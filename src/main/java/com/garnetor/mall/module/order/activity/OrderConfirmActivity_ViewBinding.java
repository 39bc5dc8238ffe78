/*
 * Wires the order-confirmation screen's views into an OrderConfirmActivity instance and clears
 * them again when asked. The constructor looks up each required view by id, casts it to its
 * declared type and stores it in a field on the activity. Eleven of those views (address,
 * distribution, concessions, discount, time-limit discount, points reduction, coupon, super group,
 * integral and suggested-match rows) also get a debounced click listener that forwards to the
 * activity's single onClick(View). Those eleven views are also kept in private fields here, so
 * that unbind can null every activity field and then detach the listeners.
 */
package com.garnetor.mall.module.order.activity;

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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;
import com.garnetor.mall.view.MediumTextView;

/**
 * Holds the bound activity plus the clickable views, so one instance undoes exactly the bindings
 * it made; after unbind it is spent and cannot be reused.
 */
public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on the first unbind; a null value is how a second unbind is
   * detected.
   */
  private OrderConfirmActivity target;

  /**
   * This and the ten View fields below keep the clickable views apart from the activity's fields,
   * because unbind nulls the activity's fields before it removes the listeners.
   */
  private View llTopAddressView;

  private View rlAddressView;

  private View llDistributionView;

  private View llStoreConcessionsView;

  private View llDiscountView;

  private View llTimeLimitDiscountView;

  private View llPointsReductionView;

  private View llCouponView;

  private View llSuperGroupView;

  private View llIntegralView;

  private View rlSuggestedMatchView;

  /**
   * Searches the whole window from its decor view, so it must run after the activity has set its
   * content view; otherwise the required lookups find nothing and throw.
   */
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class throws
   * IllegalStateException naming the field, so a layout change that drops or retypes one of these
   * ids fails when the screen opens rather than later with a null.
   */
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    // Reused scratch reference for each view that needs both a field assignment and a listener.
    View view;
    target.nsrContainer = Utils.findRequiredViewAsType(source, R.id.nsc_container, "field 'nsrContainer'", NestedScrollView.class);
    target.imgAddressFlag = Utils.findRequiredViewAsType(source, R.id.img_address_flag, "field 'imgAddressFlag'", ImageView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    target.tvEmptyAddress = Utils.findRequiredViewAsType(source, R.id.tv_empty_address, "field 'tvEmptyAddress'", TextView.class);
    // The message mentions both the field and the onClick method, so a failure shows which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.ll_top_address, "field 'llTopAddress' and method 'onClick'");
    // castView checks that the view already found is a LinearLayout and assigns it without a
    // second search.
    target.llTopAddress = Utils.castView(view, R.id.ll_top_address, "field 'llTopAddress'", LinearLayout.class);
    // Saved here so unbind can still reach the view after the activity's llTopAddress is nulled.
    llTopAddressView = view;
    // The debouncing listener ignores a second click that arrives before the framework re-enables
    // clicks, so a quick double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable row shares this one handler, and the activity must tell them apart by
        // the clicked view's id; a new clickable view needs its own case there.
        target.onClick(p0);
      }
    });
    target.llAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'llAddressInfo'", LinearLayout.class);
    target.tvTopAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_top_address_info, "field 'tvTopAddressInfo'", TextView.class);
    // Same find, cast, keep and listen sequence as the top address row, used for the address
    // block.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the RecyclerViews are bound here; their adapters and layout managers must be set by the
    // activity itself.
    target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_list, "field 'rcvGoodsList'", RecyclerView.class);
    target.rcvRedeptionGoods = Utils.findRequiredViewAsType(source, R.id.rcv_redemption_goods, "field 'rcvRedeptionGoods'", RecyclerView.class);
    target.llRedeptionGoods = Utils.findRequiredViewAsType(source, R.id.ll_redeption_goods, "field 'llRedeptionGoods'", LinearLayout.class);
    target.tvDistribution = Utils.findRequiredViewAsType(source, R.id.tv_distribution, "field 'tvDistribution'", MediumTextView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", MediumTextView.class);
    // Distribution row: clickable, with its label bound just above.
    view = Utils.findRequiredView(source, R.id.ll_distribution, "field 'llDistribution' and method 'onClick'");
    target.llDistribution = Utils.castView(view, R.id.ll_distribution, "field 'llDistribution'", LinearLayout.class);
    llDistributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvConcessionsAmount = Utils.findRequiredViewAsType(source, R.id.tv_concessions_amount, "field 'tvConcessionsAmount'", MediumTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_store_concessions, "field 'llStoreConcessions' and method 'onClick'");
    target.llStoreConcessions = Utils.castView(view, R.id.ll_store_concessions, "field 'llStoreConcessions'", LinearLayout.class);
    llStoreConcessionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", MediumTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_discount, "field 'llDiscount' and method 'onClick'");
    target.llDiscount = Utils.castView(view, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    llDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Time-limit discount row, bound before its amount text, unlike the other rows; field order
    // here does not matter because each lookup is independent.
    view = Utils.findRequiredView(source, R.id.ll_time_limit_discount, "field 'llTimeLimitDiscount' and method 'onClick'");
    target.llTimeLimitDiscount = Utils.castView(view, R.id.ll_time_limit_discount, "field 'llTimeLimitDiscount'", LinearLayout.class);
    llTimeLimitDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTimeLimitAmount = Utils.findRequiredViewAsType(source, R.id.tv_time_limit_amount, "field 'tvTimeLimitAmount'", MediumTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_points_reduction, "field 'llPointsReduction' and method 'onClick'");
    target.llPointsReduction = Utils.castView(view, R.id.ll_points_reduction, "field 'llPointsReduction'", LinearLayout.class);
    llPointsReductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPointsReduction = Utils.findRequiredViewAsType(source, R.id.tv_points_reduction, "field 'tvPointsReduction'", MediumTextView.class);
    // The coupon amount and super-group price texts are bound before the coupon row's own
    // listener; every one of them is still required to exist.
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", MediumTextView.class);
    target.tvSuperGroupDiscoutPrice = Utils.findRequiredViewAsType(source, R.id.tv_super_group_discount_price, "field 'tvSuperGroupDiscoutPrice'", MediumTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onClick'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bottom summary texts and the submit button are bound as plain views without listeners, so
    // any submit click handling has to be set up in the activity.
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvTotalDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_discount_amount, "field 'tvTotalDiscountAmount'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.btnSubmitOrder = Utils.findRequiredViewAsType(source, R.id.btn_submit_order, "field 'btnSubmitOrder'", Button.class);
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
    // Super-group row; the notice text bound further down is a separate view without a listener.
    view = Utils.findRequiredView(source, R.id.ll_super_group, "field 'llSuperGroup' and method 'onClick'");
    target.llSuperGroup = Utils.castView(view, R.id.ll_super_group, "field 'llSuperGroup'", LinearLayout.class);
    llSuperGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Integral row is clickable, while the earned-integral text after it is only displayed.
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onClick'");
    target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderGetIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral_get, "field 'tvOrderGetIntegral'", MediumTextView.class);
    target.rcvSuggestedMatch = Utils.findRequiredViewAsType(source, R.id.rcv_suggested_match, "field 'rcvSuggestedMatch'", RecyclerView.class);
    target.llSuggestedMatch = Utils.findRequiredViewAsType(source, R.id.ll_suggested_match, "field 'llSuggestedMatch'", LinearLayout.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
    target.imgSeeMoreArrow = Utils.findRequiredViewAsType(source, R.id.img_see_more_arrow, "field 'imgSeeMoreArrow'", ImageView.class);
    // The suggested-match header row is the clickable part; the list, "see more" text and arrow
    // above are bound without listeners.
    view = Utils.findRequiredView(source, R.id.rl_suggested_match, "field 'rlSuggestedMatch' and method 'onClick'");
    target.rlSuggestedMatch = Utils.castView(view, R.id.rl_suggested_match, "field 'rlSuggestedMatch'", RelativeLayout.class);
    rlSuggestedMatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJoinSuperGroupNotice = Utils.findRequiredViewAsType(source, R.id.tv_join_super_group_notice, "field 'tvJoinSuperGroupNotice'", TextView.class);
    // Remark and goods-reminder controls are bound only; text input and radio selection have to be
    // read from these fields by the activity.
    target.llRemarkEdit = Utils.findRequiredViewAsType(source, R.id.ll_remark_edit, "field 'llRemarkEdit'", LinearLayout.class);
    target.etOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_order_remark, "field 'etOrderRemark'", EditText.class);
    // The group and its two buttons are bound separately, so the activity can check either button
    // directly or react to the group's checked id.
    target.rgGoodsRemind = Utils.findRequiredViewAsType(source, R.id.rg_goods_remind, "field 'rgGoodsRemind'", RadioGroup.class);
    target.llGoodsRemind = Utils.findRequiredViewAsType(source, R.id.ll_goods_remind, "field 'llGoodsRemind'", LinearLayout.class);
    target.rbRemindOpen = Utils.findRequiredViewAsType(source, R.id.rb_remind_open, "field 'rbRemindOpen'", RadioButton.class);
    target.rbRemindClose = Utils.findRequiredViewAsType(source, R.id.rb_remind_close, "field 'rbRemindClose'", RadioButton.class);
  }

  /**
   * Must be called at most once, usually when the activity is torn down, so the activity stops
   * referencing views of a dead window.
   */
  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if something below throws, a repeat call is still
    // rejected.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to the constructor must
    // also be added to this list or it keeps its view alive.
    target.nsrContainer = null;
    target.imgAddressFlag = null;
    target.tvReceiverName = null;
    target.tvReceiverAddress = null;
    target.tvEmptyAddress = null;
    target.llTopAddress = null;
    target.llAddressInfo = null;
    target.tvTopAddressInfo = null;
    target.rlAddress = null;
    target.rcvGoodsList = null;
    target.rcvRedeptionGoods = null;
    target.llRedeptionGoods = null;
    target.tvDistribution = null;
    target.tvActivityName = null;
    target.llDistribution = null;
    target.tvConcessionsAmount = null;
    target.llStoreConcessions = null;
    target.tvDiscountAmount = null;
    target.llDiscount = null;
    target.llTimeLimitDiscount = null;
    target.tvTimeLimitAmount = null;
    target.llPointsReduction = null;
    target.tvPointsReduction = null;
    target.tvCouponAmount = null;
    target.tvSuperGroupDiscoutPrice = null;
    target.llCoupon = null;
    target.tvGoodsCount = null;
    target.tvTotalMoney = null;
    target.tvTotalDiscountAmount = null;
    target.tvTotalAmount = null;
    target.btnSubmitOrder = null;
    target.llBottomBtn = null;
    target.llSuperGroup = null;
    target.llIntegral = null;
    target.tvOrderGetIntegral = null;
    target.rcvSuggestedMatch = null;
    target.llSuggestedMatch = null;
    target.tvSeeMore = null;
    target.imgSeeMoreArrow = null;
    target.rlSuggestedMatch = null;
    target.tvJoinSuperGroupNotice = null;
    target.llRemarkEdit = null;
    target.etOrderRemark = null;
    target.rgGoodsRemind = null;
    target.llGoodsRemind = null;
    target.rbRemindOpen = null;
    target.rbRemindClose = null;

    // Removing each listener drops the anonymous class that captured the activity, which would
    // otherwise stay reachable through the view.
    llTopAddressView.setOnClickListener(null);
    llTopAddressView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    llDistributionView.setOnClickListener(null);
    llDistributionView = null;
    llStoreConcessionsView.setOnClickListener(null);
    llStoreConcessionsView = null;
    llDiscountView.setOnClickListener(null);
    llDiscountView = null;
    llTimeLimitDiscountView.setOnClickListener(null);
    llTimeLimitDiscountView = null;
    llPointsReductionView.setOnClickListener(null);
    llPointsReductionView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llSuperGroupView.setOnClickListener(null);
    llSuperGroupView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
    // Last of the eleven clickable views; the list must match the listeners attached in the
    // constructor, since any left out keeps forwarding clicks to the activity.
    rlSuggestedMatchView.setOnClickListener(null);
    rlSuggestedMatchView = null;
  }
}
