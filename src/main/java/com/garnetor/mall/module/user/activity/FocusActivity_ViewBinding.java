/*
 * Connects FocusActivity's three view fields to views found by id in a source view.
 * Utils.findRequiredViewAsType fails if a view is missing or has the wrong type. unbind nulls
 * those fields and forgets the activity.
 */
package com.garnetor.mall.module.user.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class FocusActivity_ViewBinding implements Unbinder {
  private FocusActivity target;

  public FocusActivity_ViewBinding(FocusActivity target) {
    // With no source given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FocusActivity_ViewBinding(FocusActivity target, View source) {
    this.target = target;

    target.rcvFocus = Utils.findRequiredViewAsType(source, R.id.rcv_focus, "field 'rcvFocus'", RecyclerView.class);
    target.srfFocus = Utils.findRequiredViewAsType(source, R.id.srf_focus, "field 'srfFocus'", SwipeRefreshLayout.class);
    target.imgReturnTop = Utils.findRequiredViewAsType(source, R.id.img_return_top, "field 'imgReturnTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    FocusActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so unbind works only once.
    this.target = null;

    target.rcvFocus = null;
    target.srfFocus = null;
    target.imgReturnTop = null;
  }
}
