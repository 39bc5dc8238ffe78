/*
 * Wires CancelPayPopupWindow's two text buttons. Each is looked up by id, stored in the popup's
 * field and given a debounced listener that passes the tapped view to onClick, which tells the two
 * apart by id. unbind clears the fields and listeners.
 */
package com.garnetor.mall.view.popupwindow.bargain;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class CancelPayPopupWindow_ViewBinding implements Unbinder {
  private CancelPayPopupWindow target;

  private View tvGiveUpView;

  private View tvOwnAtOnceView;

  public CancelPayPopupWindow_ViewBinding(CancelPayPopupWindow target) {
    this(target, target);
  }

  public CancelPayPopupWindow_ViewBinding(final CancelPayPopupWindow target, View source) {
    this.target = target;

    // One local variable is reused for both lookups, and each result is saved to its own field
    // first so unbind can still reach it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_give_up, "field 'tvGiveUp' and method 'onClick'");
    target.tvGiveUp = Utils.castView(view, R.id.tv_give_up, "field 'tvGiveUp'", TextView.class);
    tvGiveUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the shared onClick switch on the tapped view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_own_at_once, "field 'tvOwnAtOnce' and method 'onClick'");
    target.tvOwnAtOnce = Utils.castView(view, R.id.tv_own_at_once, "field 'tvOwnAtOnce'", TextView.class);
    tvOwnAtOnceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelPayPopupWindow target = this.target;
    // Calling unbind a second time throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGiveUp = null;
    target.tvOwnAtOnce = null;

    tvGiveUpView.setOnClickListener(null);
    tvGiveUpView = null;
    tvOwnAtOnceView.setOnClickListener(null);
    tvOwnAtOnceView = null;
  }
}
