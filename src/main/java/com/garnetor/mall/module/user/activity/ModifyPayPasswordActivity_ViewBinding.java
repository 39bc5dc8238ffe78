/*
 * Wires ModifyPayPasswordActivity's fields to views under a root view and sends clicks on both
 * buttons to the single onClick(View), which tells them apart by id. The one-argument constructor
 * roots the lookup at the window's decor view. unbind clears the fields and both listeners.
 */
package com.garnetor.mall.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jungly.gridpasswordview.GridPasswordView;
import com.garnetor.mall.R;

public class ModifyPayPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPayPasswordActivity target;

  /**
   * The button views are kept apart from the target's fields, so unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View btnNextStepView;

  private View btnModifyPayPasswordView;

  public ModifyPayPasswordActivity_ViewBinding(ModifyPayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPayPasswordActivity_ViewBinding(final ModifyPayPasswordActivity target, View source) {
    this.target = target;

    // Lookups throw if an id is missing or the view has another type, so the layout must contain
    // all six views.
    target.gpvOrigin = Utils.findRequiredViewAsType(source, R.id.gpv_origin, "field 'gpvOrigin'", GridPasswordView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onClick'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.llOriginPayPassword = Utils.findRequiredViewAsType(source, R.id.ll_origin_pay_password, "field 'llOriginPayPassword'", LinearLayout.class);
    target.gpvNew = Utils.findRequiredViewAsType(source, R.id.gpv_new, "field 'gpvNew'", GridPasswordView.class);
    view = Utils.findRequiredView(source, R.id.btn_modify_pay_password, "field 'btnModifyPayPassword' and method 'onClick'");
    target.btnModifyPayPassword = Utils.castView(view, R.id.btn_modify_pay_password, "field 'btnModifyPayPassword'", Button.class);
    btnModifyPayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNewPayPassword = Utils.findRequiredViewAsType(source, R.id.ll_new_pay_password, "field 'llNewPayPassword'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModifyPayPasswordActivity target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gpvOrigin = null;
    target.btnNextStep = null;
    target.llOriginPayPassword = null;
    target.gpvNew = null;
    target.btnModifyPayPassword = null;
    target.llNewPayPassword = null;

    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    btnModifyPayPasswordView.setOnClickListener(null);
    btnModifyPayPasswordView = null;
  }
}
