/*
 * ButterKnife binding for FlipCardView that fills its four annotated views by id from a source
 * view. findRequiredViewAsType throws if an id is missing or has the wrong type. unbind clears the
 * same fields and forgets the target.
 */
package com.garnetor.mall.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class FlipCardView_ViewBinding implements Unbinder {
  private FlipCardView target;

  public FlipCardView_ViewBinding(FlipCardView target) {
    // With one argument the target itself is the source, but FlipCardView binds against its
    // inflated front layout instead.
    this(target, target);
  }

  public FlipCardView_ViewBinding(FlipCardView target, View source) {
    this.target = target;

    target.imgCardTwoFront = Utils.findRequiredViewAsType(source, R.id.img_card_two_front, "field 'imgCardTwoFront'", ImageView.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
    target.tvCouponUseArea = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use_area, "field 'tvCouponUseArea'", TextView.class);
    target.tvCouponExpriedDate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_expried_date, "field 'tvCouponExpriedDate'", TextView.class);
  }

  @Override
  public void unbind() {
    FlipCardView target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCardTwoFront = null;
    target.tvCouponAmount = null;
    target.tvCouponUseArea = null;
    target.tvCouponExpriedDate = null;
  }
}
