/*
 * Binds PrivacyConfirmPopupWindow's content, cancel and agree views by id and forwards taps on the
 * two buttons to its onClick, which tells them apart by view id. Each lookup fails with the quoted
 * field description if the layout lacks the id. unbind may run only once: it nulls the fields and
 * removes both listeners, and a repeat call throws.
 */
package com.garnetor.mall.view.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class PrivacyConfirmPopupWindow_ViewBinding implements Unbinder {
  private PrivacyConfirmPopupWindow target;

  /**
   * The button views are kept so unbind can detach their listeners after the target's fields are
   * cleared.
   */
  private View tvCacelView;

  private View tvAgreeView;

  public PrivacyConfirmPopupWindow_ViewBinding(PrivacyConfirmPopupWindow target) {
    this(target, target);
  }

  public PrivacyConfirmPopupWindow_ViewBinding(final PrivacyConfirmPopupWindow target,
      View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cacel, "field 'tvCacel' and method 'onClick'");
    target.tvCacel = Utils.castView(view, R.id.tv_cacel, "field 'tvCacel'", TextView.class);
    tvCacelView = view;
    // The listener is debounced to filter rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyConfirmPopupWindow target = this.target;
    // A null target means unbind already ran, so the second call fails here before touching
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvCacel = null;
    target.tvAgree = null;

    tvCacelView.setOnClickListener(null);
    tvCacelView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
