/*
 * Binds GoodsDetailsBannerFragment's six view fields to views in its inflated layout through
 * ButterKnife, and clears them on unbind. The constructor looks up each view by id and casts it to
 * the field's type, and the lookup throws if a view is missing or of another type. unbind nulls
 * every field and may run only once for each binding.
 */
package com.garnetor.mall.module.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnetor.mall.R;
import com.garnetor.mall.view.MediumTextView;
import com.youth.banner.Banner;

public class GoodsDetailsBannerFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind; a null here is how a second unbind is detected.
   */
  private GoodsDetailsBannerFragment target;

  @UiThread
  public GoodsDetailsBannerFragment_ViewBinding(GoodsDetailsBannerFragment target, View source) {
    this.target = target;

    // Each lookup names the field in its error text, so a missing id in the layout shows up as an
    // exception that names the field.
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", Banner.class);
    target.tvPagerIndicator = Utils.findRequiredViewAsType(source, R.id.tv_pager_indicator, "field 'tvPagerIndicator'", TextView.class);
    target.rlDiscountAndDeduction = Utils.findRequiredViewAsType(source, R.id.rl_discount_and_deduction, "field 'rlDiscountAndDeduction'", RelativeLayout.class);
    target.tvLeftPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_price_title, "field 'tvLeftPriceTitle'", TextView.class);
    target.tvDiscountAndDeduction = Utils.findRequiredViewAsType(source, R.id.tv_discount_and_deduction, "field 'tvDiscountAndDeduction'", MediumTextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", MediumTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsBannerFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released after the fragment's view is gone; any later
    // use of them in the fragment throws a NullPointerException.
    target.vpBanner = null;
    target.tvPagerIndicator = null;
    target.rlDiscountAndDeduction = null;
    target.tvLeftPriceTitle = null;
    target.tvDiscountAndDeduction = null;
    target.tvDiscount = null;
  }
}
