/*
 * Wires OrderFilterPopupWindow's view fields to views found by id in a source view and routes
 * clicks on the reset and confirm views to the popup's onClick. Butter Knife's Utils throw
 * IllegalStateException, with the given description, when an id is missing or the view has another
 * type. unbind undoes all of it, and only once.
 */
package com.garnetor.mall.view.popupwindow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class OrderFilterPopupWindow_ViewBinding implements Unbinder {
  private OrderFilterPopupWindow target;

  private View tvResetView;

  private View tvConfirmView;

  @UiThread
  public OrderFilterPopupWindow_ViewBinding(OrderFilterPopupWindow target) {
    // Uses the popup itself as the source, so ids are looked up in its own view tree.
    this(target, target);
  }

  @UiThread
  public OrderFilterPopupWindow_ViewBinding(final OrderFilterPopupWindow target, View source) {
    this.target = target;

    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    // Kept so unbind can detach this listener later.
    tvResetView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFilterPopupWindow target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.tvReset = null;
    target.tvConfirm = null;
    target.tvFilter = null;

    // Removing the listeners stops the views from calling back into the popup after unbind.
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
