/*
 * Wires HomePageFragment's views from a root view: it assigns ten fields, and three of them
 * (search bar, new goods preview text and coupon layout) also send clicks to the fragment's single
 * onClick. Each of these listeners is a DebouncingOnClickListener, so quick repeated taps are held
 * back. unbind sets every field to null and removes the three listeners, and it can run only once
 * because target is cleared on the first call.
 */
package com.garnetor.mall.module.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.garnetor.mall.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Views that were given a click listener are kept here so unbind can remove the listener from
   * each one.
   */
  private View view7f090362;

  private View view7f0906fd;

  private View view7f090354;

  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView is followed by castView, rather than a single typed lookup, because the
    // same view also receives a listener and must be stored here.
    view = Utils.findRequiredView(source, R.id.ll_home_search, "field 'llHomeSearch' and method 'onClick'");
    target.llHomeSearch = Utils.castView(view, R.id.ll_home_search, "field 'llHomeSearch'", LinearLayout.class);
    view7f090362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same onClick, so the fragment tells them apart by the view
        // that was clicked.
        target.onClick(clicked);
      }
    });
    target.llHomePageToolbar = Utils.findRequiredViewAsType(source, R.id.ll_home_page_toolbar, "field 'llHomePageToolbar'", LinearLayout.class);
    target.homeRv2 = Utils.findRequiredViewAsType(source, R.id.home_rv2, "field 'homeRv2'", RecyclerView.class);
    target.homeCf = Utils.findRequiredViewAsType(source, R.id.home_cf, "field 'homeCf'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_new_goods_preview, "field 'tvNewGoodsPreview' and method 'onClick'");
    target.tvNewGoodsPreview = Utils.castView(view, R.id.tv_new_goods_preview, "field 'tvNewGoodsPreview'", TextView.class);
    view7f0906fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
    target.tvUseArea = Utils.findRequiredViewAsType(source, R.id.tv_use_area, "field 'tvUseArea'", TextView.class);
    target.tvCountDownDay = Utils.findRequiredViewAsType(source, R.id.tv_count_down_day, "field 'tvCountDownDay'", TextView.class);
    // The coupon countdown is bound as the library's CountdownView type; a view of any other type
    // under this id fails the lookup.
    target.countDownViewGetCoupon = Utils.findRequiredViewAsType(source, R.id.count_down_view_get_coupon, "field 'countDownViewGetCoupon'", CountdownView.class);
    view = Utils.findRequiredView(source, R.id.ll_get_coupon, "field 'llGetCoupon' and method 'onClick'");
    target.llGetCoupon = Utils.castView(view, R.id.ll_get_coupon, "field 'llGetCoupon'", RelativeLayout.class);
    view7f090354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so a second call reaches the exception above.
    this.target = null;

    target.llHomeSearch = null;
    target.llHomePageToolbar = null;
    target.homeRv2 = null;
    target.homeCf = null;
    target.tvNewGoodsPreview = null;
    target.tvCouponAmount = null;
    target.tvUseArea = null;
    target.tvCountDownDay = null;
    target.countDownViewGetCoupon = null;
    target.llGetCoupon = null;

    // Removing the listeners releases the references to target that the anonymous listeners hold.
    view7f090362.setOnClickListener(null);
    view7f090362 = null;
    view7f0906fd.setOnClickListener(null);
    view7f0906fd = null;
    view7f090354.setOnClickListener(null);
    view7f090354 = null;
  }
}
