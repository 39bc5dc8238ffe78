/*
 * Wires the layout's views into the activity's annotated fields and routes clicks on the cancel,
 * modify and retry buttons to its onClick handler. The binding keeps the activity and the three
 * clickable views so that unbind can null every field and detach each listener. Unbind works once:
 * it clears the target first, so a second call throws. Views are looked up under the given root,
 * which the one-argument constructor takes from the window's decor view.
 */
package com.garnetor.mall.module.inside.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class ApplyAgentStepThreeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ApplyAgentStepThreeActivity target;

  /**
   * Cancel button, kept so unbind can remove its click listener.
   */
  private View view2131297745;

  /**
   * Modify-info button, kept so unbind can remove its click listener.
   */
  private View view2131297910;

  /**
   * Retry button, kept so unbind can remove its click listener.
   */
  private View view2131297715;

  public ApplyAgentStepThreeActivity_ViewBinding(ApplyAgentStepThreeActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAgentStepThreeActivity_ViewBinding(final ApplyAgentStepThreeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws at once, with a message naming the field, if the id is missing from the
    // layout or the view has the wrong type. The layout must therefore contain every id the
    // activity declares.
    target.imgIdentity = Utils.findRequiredViewAsType(source, R.id.img_identity, "field 'imgIdentity'", ImageView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.llIdentity = Utils.findRequiredViewAsType(source, R.id.ll_identity, "field 'llIdentity'", LinearLayout.class);
    target.imgPerfectInfo = Utils.findRequiredViewAsType(source, R.id.img_perfect_info, "field 'imgPerfectInfo'", ImageView.class);
    target.tvPerfectInfo = Utils.findRequiredViewAsType(source, R.id.tv_perfect_info, "field 'tvPerfectInfo'", TextView.class);
    target.llPerfectInfo = Utils.findRequiredViewAsType(source, R.id.ll_perfect_info, "field 'llPerfectInfo'", LinearLayout.class);
    target.imgWaitCheck = Utils.findRequiredViewAsType(source, R.id.img_wait_check, "field 'imgWaitCheck'", ImageView.class);
    target.tvWaitCheck = Utils.findRequiredViewAsType(source, R.id.tv_wait_check, "field 'tvWaitCheck'", TextView.class);
    target.llWaitCheck = Utils.findRequiredViewAsType(source, R.id.ll_wait_check, "field 'llWaitCheck'", LinearLayout.class);
    // Bound as plain View with no cast, matching the activity's View-typed fields. Only background
    // color and visibility are changed on these views.
    target.viewStepOne = Utils.findRequiredView(source, R.id.view_step_one, "field 'viewStepOne'");
    target.viewStepTwo = Utils.findRequiredView(source, R.id.view_step_two, "field 'viewStepTwo'");
    target.imgStepOne = Utils.findRequiredViewAsType(source, R.id.img_step_one, "field 'imgStepOne'", ImageView.class);
    target.tvStepOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_step_one_title, "field 'tvStepOneTitle'", TextView.class);
    target.tvStepOneDate = Utils.findRequiredViewAsType(source, R.id.tv_step_one_date, "field 'tvStepOneDate'", TextView.class);
    target.rlStepOne = Utils.findRequiredViewAsType(source, R.id.rl_step_one, "field 'rlStepOne'", RelativeLayout.class);
    target.imgStepTwo = Utils.findRequiredViewAsType(source, R.id.img_step_two, "field 'imgStepTwo'", ImageView.class);
    target.tvStepTwoTitle = Utils.findRequiredViewAsType(source, R.id.tv_step_two_title, "field 'tvStepTwoTitle'", TextView.class);
    target.tvStepTwoDate = Utils.findRequiredViewAsType(source, R.id.tv_step_two_date, "field 'tvStepTwoDate'", TextView.class);
    target.rlStepTwo = Utils.findRequiredViewAsType(source, R.id.rl_step_two, "field 'rlStepTwo'", RelativeLayout.class);
    target.viewProcessTwoBottom = Utils.findRequiredView(source, R.id.view_process_two_bottom, "field 'viewProcessTwoBottom'");
    target.imgStepThree = Utils.findRequiredViewAsType(source, R.id.img_step_three, "field 'imgStepThree'", ImageView.class);
    target.tvStepThreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_step_three_title, "field 'tvStepThreeTitle'", TextView.class);
    target.tvStepThreeDate = Utils.findRequiredViewAsType(source, R.id.tv_step_three_date, "field 'tvStepThreeDate'", TextView.class);
    target.rlStepThree = Utils.findRequiredViewAsType(source, R.id.rl_step_three, "field 'rlStepThree'", RelativeLayout.class);
    // The description names both the field and the click method, so a missing view reports the
    // broken click binding as well.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131297745 = view;
    // The debouncing listener ignores a rapid second click, so a double tap on cancel does not
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons feed the same handler, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_info, "field 'tvModifyInfo' and method 'onClick'");
    target.tvModifyInfo = Utils.castView(view, R.id.tv_modify_info, "field 'tvModifyInfo'", TextView.class);
    view2131297910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_retry, "field 'tvApplyRetry' and method 'onClick'");
    target.tvApplyRetry = Utils.castView(view, R.id.tv_apply_retry, "field 'tvApplyRetry'", TextView.class);
    view2131297715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyAgentStepThreeActivity target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call even if clearing the
    // fields fails partway.
    this.target = null;

    target.imgIdentity = null;
    target.tvIdentity = null;
    target.llIdentity = null;
    target.imgPerfectInfo = null;
    target.tvPerfectInfo = null;
    target.llPerfectInfo = null;
    target.imgWaitCheck = null;
    target.tvWaitCheck = null;
    target.llWaitCheck = null;
    target.viewStepOne = null;
    target.viewStepTwo = null;
    target.imgStepOne = null;
    target.tvStepOneTitle = null;
    target.tvStepOneDate = null;
    target.rlStepOne = null;
    target.imgStepTwo = null;
    target.tvStepTwoTitle = null;
    target.tvStepTwoDate = null;
    target.rlStepTwo = null;
    target.viewProcessTwoBottom = null;
    target.imgStepThree = null;
    target.tvStepThreeTitle = null;
    target.tvStepThreeDate = null;
    target.rlStepThree = null;
    target.tvCancel = null;
    target.tvModifyInfo = null;
    target.tvApplyRetry = null;
    target.llBottom = null;

    // Detaches the anonymous listeners, which capture the activity, so the views no longer
    // reference it after unbind.
    view2131297745.setOnClickListener(null);
    view2131297745 = null;
    view2131297910.setOnClickListener(null);
    view2131297910 = null;
    view2131297715.setOnClickListener(null);
    view2131297715 = null;
  }
}
