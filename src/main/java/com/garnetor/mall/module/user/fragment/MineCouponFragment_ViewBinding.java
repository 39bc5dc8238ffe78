/*
 * ButterKnife binding that fills the fragment's list and refresh-layout fields from the inflated
 * view and nulls them again on unbind; the constructor must run before the fragment touches either
 * field.
 */
package com.garnetor.mall.module.user.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class MineCouponFragment_ViewBinding implements Unbinder {
  private MineCouponFragment target;

  public MineCouponFragment_ViewBinding(MineCouponFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout lacks the id or the view has another type, naming
    // the field in the message.
    target.rcyOrder = Utils.findRequiredViewAsType(source, R.id.rcy_order, "field 'rcyOrder'", RecyclerView.class);
    target.swrfOrder = Utils.findRequiredViewAsType(source, R.id.swrf_order, "field 'swrfOrder'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineCouponFragment target = this.target;
    // A second unbind fails fast, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyOrder = null;
    target.swrfOrder = null;
  }
}
