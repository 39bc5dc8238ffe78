/*
 * Wires ModifyAgentActivity's annotated fields to views found under a root view and routes clicks
 * on the submit view to the activity's onClick. The one-argument constructor uses the window's
 * decor view as that root. unbind reverses every assignment, so the activity no longer holds the
 * views.
 */
package com.garnetor.mall.module.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class ModifyAgentActivity_ViewBinding implements Unbinder {
  private ModifyAgentActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's own field has been cleared.
   */
  private View tvSubmitView;

  public ModifyAgentActivity_ViewBinding(ModifyAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyAgentActivity_ViewBinding(final ModifyAgentActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type.
    target.tvApplyUser = Utils.findRequiredViewAsType(source, R.id.tv_apply_user, "field 'tvApplyUser'", TextView.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
    target.tvApplyReason = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason, "field 'tvApplyReason'", TextView.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.rgAgree = Utils.findRequiredViewAsType(source, R.id.rg_agree, "field 'rgAgree'", RadioGroup.class);
    target.etRefuseReason = Utils.findRequiredViewAsType(source, R.id.et_refuse_reason, "field 'etRefuseReason'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Further clicks are ignored until a re-enable, posted after the first click, runs, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llRefuseReason = Utils.findRequiredViewAsType(source, R.id.ll_refuse_reason, "field 'llRefuseReason'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModifyAgentActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyUser = null;
    target.tvApplyDate = null;
    target.tvApplyReason = null;
    target.rbYes = null;
    target.rbNo = null;
    target.rgAgree = null;
    target.etRefuseReason = null;
    target.tvSubmit = null;
    target.llRefuseReason = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
