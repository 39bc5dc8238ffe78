/*
 * Connects a MeFragment to the views of its layout. The constructor looks up each required view
 * under source by id, casts it to the field's declared type and stores it on the fragment. Eight
 * clickable views also get a debounced listener that forwards to the fragment's single
 * onClick(View). Those eight views are kept in this object's own fields so unbind can detach their
 * listeners later. Binding is one-shot: after unbind, the fragment's view fields and this object's
 * references are null, and a second call throws.
 */
package com.garnetor.mall.module.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ielse.imagewatcher.ImageWatcher;
import com.garnetor.mall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. It is set in the constructor and cleared by unbind, which
   * uses null here to detect a repeated call.
   */
  private MeFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners. Each stays non-null from
   * construction until unbind.
   */
  private View view7f09028a;

  private View view7f090375;

  private View view7f090372;

  private View view7f090374;

  private View view7f090373;

  private View view7f090359;

  private View view7f090342;

  private View view7f09026d;

  /**
   * Every lookup here is required. If an id is absent from source, or the view is not of the
   * requested type, the ButterKnife Utils helpers throw during construction and quote the field
   * description. A layout change that drops or retypes one of these views fails at bind time
   * instead of leaving a null field.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused variable: each clickable view is found once as a plain View, then cast for the
    // fragment's field and stored in a retained field. The listener, the fragment field and the
    // retained field all refer to the same instance.
    View view;
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.img_watcher, "field 'imageWatcher'", ImageWatcher.class);
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onClick'");
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    view7f09028a = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession. The clicked view is
    // passed on, so the single onClick can tell which of the eight entries was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Non-clickable views are bound with findRequiredViewAsType, which does lookup and cast in one
    // call. They get no retained field because unbind has no listener to remove from them.
    target.srfMe = Utils.findRequiredViewAsType(source, R.id.srf_me, "field 'srfMe'", SwipeRefreshLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tv_update_date, "field 'tvUpdateDate'", TextView.class);
    target.tvFocusCount = Utils.findRequiredViewAsType(source, R.id.tv_focus_count, "field 'tvFocusCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_wallet, "field 'llMineWallet' and method 'onClick'");
    target.llMineWallet = Utils.castView(view, R.id.ll_mine_wallet, "field 'llMineWallet'", LinearLayout.class);
    view7f090375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_client_service, "field 'llMineClientService' and method 'onClick'");
    target.llMineClientService = Utils.castView(view, R.id.ll_mine_client_service, "field 'llMineClientService'", LinearLayout.class);
    view7f090372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvMineWalletAmount = Utils.findRequiredViewAsType(source, R.id.tv_mine_wallet_amount, "field 'tvMineWalletAmount'", TextView.class);
    target.tvMineClientService = Utils.findRequiredViewAsType(source, R.id.tv_mine_client_service, "field 'tvMineClientService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_order, "field 'llMineOrder' and method 'onClick'");
    target.llMineOrder = Utils.castView(view, R.id.ll_mine_order, "field 'llMineOrder'", LinearLayout.class);
    view7f090374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_focus, "field 'llMineFocus' and method 'onClick'");
    target.llMineFocus = Utils.castView(view, R.id.ll_mine_focus, "field 'llMineFocus'", LinearLayout.class);
    view7f090373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rcvMineOrder = Utils.findRequiredViewAsType(source, R.id.rcv_mine_order, "field 'rcvMineOrder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_group_booking_order, "field 'llGroupBookingOrder' and method 'onClick'");
    target.llGroupBookingOrder = Utils.castView(view, R.id.ll_group_booking_order, "field 'llGroupBookingOrder'", LinearLayout.class);
    view7f090359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rcvGroupBookingOrder = Utils.findRequiredViewAsType(source, R.id.rcv_group_booking_order, "field 'rcvGroupBookingOrder'", RecyclerView.class);
    target.rcvFunction = Utils.findRequiredViewAsType(source, R.id.rcv_function, "field 'rcvFunction'", RecyclerView.class);
    target.rcvActivityFunction = Utils.findRequiredViewAsType(source, R.id.rcv_activity_function, "field 'rcvActivityFunction'", RecyclerView.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onClick'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    view7f090342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_msg_center, "field 'imgMsgCenter' and method 'onClick'");
    target.imgMsgCenter = Utils.castView(view, R.id.img_msg_center, "field 'imgMsgCenter'", ImageView.class);
    view7f09026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgMebmerLevel = Utils.findRequiredViewAsType(source, R.id.img_mebmer_level, "field 'imgMebmerLevel'", ImageView.class);
    target.rlAgentLevel = Utils.findRequiredViewAsType(source, R.id.rl_agent_level, "field 'rlAgentLevel'", RelativeLayout.class);
  }

  /**
   * Clears the fragment's view fields first, then detaches and drops each retained clickable view.
   */
  @Override
  public void unbind() {
    MeFragment target = this.target;
    // This check makes unbind single-use: this.target is nulled on the next line, so any later
    // call throws "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the fragment's references to the views. Fragment code that
    // reads them after unbind sees null.
    target.imageWatcher = null;
    target.imgSetting = null;
    target.srfMe = null;
    target.imgHead = null;
    target.tvUserName = null;
    target.tvUserLevel = null;
    target.tvUpdateDate = null;
    target.tvFocusCount = null;
    target.llMineWallet = null;
    target.llMineClientService = null;
    target.tvMineWalletAmount = null;
    target.tvMineClientService = null;
    target.llMineOrder = null;
    target.llMineFocus = null;
    target.rcvMineOrder = null;
    target.llGroupBookingOrder = null;
    target.rcvGroupBookingOrder = null;
    target.rcvFunction = null;
    target.rcvActivityFunction = null;
    target.tvMsgCount = null;
    target.llCoupon = null;
    target.tvCouponCount = null;
    target.imgMsgCenter = null;
    target.imgMebmerLevel = null;
    target.rlAgentLevel = null;

    // Each anonymous listener captures target. Removing the listeners means views that outlive
    // this binding no longer forward clicks to the fragment or keep it reachable.
    view7f09028a.setOnClickListener(null);
    view7f09028a = null;
    view7f090375.setOnClickListener(null);
    view7f090375 = null;
    view7f090372.setOnClickListener(null);
    view7f090372 = null;
    view7f090374.setOnClickListener(null);
    view7f090374 = null;
    view7f090373.setOnClickListener(null);
    view7f090373 = null;
    view7f090359.setOnClickListener(null);
    view7f090359 = null;
    view7f090342.setOnClickListener(null);
    view7f090342 = null;
    view7f09026d.setOnClickListener(null);
    view7f09026d = null;
  }
}
