/*
 * Binds OrderGoodsRemindPopupWindow's close and open views by id from a source view, stores them
 * in the popup's fields and sends their clicks to its onClick; unbind reverses this and may run
 * only once.
 */
package com.garnetor.mall.view.popupwindow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class OrderGoodsRemindPopupWindow_ViewBinding implements Unbinder {
  private OrderGoodsRemindPopupWindow target;

  private View tvCloseView;

  private View tvOpenView;

  @UiThread
  public OrderGoodsRemindPopupWindow_ViewBinding(OrderGoodsRemindPopupWindow target) {
    // The popup serves as its own source view.
    this(target, target);
  }

  @UiThread
  public OrderGoodsRemindPopupWindow_ViewBinding(final OrderGoodsRemindPopupWindow target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    // Kept so unbind can remove the listener.
    tvCloseView = view;
    // Debouncing drops clicks that come before it re-enables itself, so a double tap reports one
    // result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodsRemindPopupWindow target = this.target;
    // A cleared binding throws IllegalStateException on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.tvOpen = null;

    // Removing the listeners stops the views from calling back into the popup.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
