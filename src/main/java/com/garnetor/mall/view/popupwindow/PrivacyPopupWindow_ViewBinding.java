/*
 * Binds PrivacyPopupWindow's cancel, agree and protocol text views by id, and each lookup fails
 * with the quoted field description if its view is missing. No click listeners are set here
 * because the popup attaches its own in initView. For the same reason, unbind only nulls the three
 * fields, and it throws if run a second time.
 */
package com.garnetor.mall.view.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class PrivacyPopupWindow_ViewBinding implements Unbinder {
  private PrivacyPopupWindow target;

  /**
   * The popup is a View, so it serves as its own lookup root.
   */
  public PrivacyPopupWindow_ViewBinding(PrivacyPopupWindow target) {
    this(target, target);
  }

  public PrivacyPopupWindow_ViewBinding(PrivacyPopupWindow target, View source) {
    this.target = target;

    target.tvCacel = Utils.findRequiredViewAsType(source, R.id.tv_cacel, "field 'tvCacel'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCacel = null;
    target.tvAgree = null;
    target.tvProtocol = null;
  }
}
