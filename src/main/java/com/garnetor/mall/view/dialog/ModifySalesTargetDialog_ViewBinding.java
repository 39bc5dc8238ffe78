/*
 * Binds the ModifySalesTargetDialog's input field and its two text buttons by id, and clears them
 * again on unbind. It sets no listeners, because the dialog attaches its own in onCreate.
 */
package com.garnetor.mall.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class ModifySalesTargetDialog_ViewBinding implements Unbinder {
  private ModifySalesTargetDialog target;

  public ModifySalesTargetDialog_ViewBinding(ModifySalesTargetDialog target) {
    // Views are searched from the dialog window's decor view, so the content must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ModifySalesTargetDialog_ViewBinding(ModifySalesTargetDialog target, View source) {
    this.target = target;

    target.etTarget = Utils.findRequiredViewAsType(source, R.id.et_target, "field 'etTarget'", EditText.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifySalesTargetDialog target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTarget = null;
    target.tvNo = null;
    target.tvYes = null;
  }
}
