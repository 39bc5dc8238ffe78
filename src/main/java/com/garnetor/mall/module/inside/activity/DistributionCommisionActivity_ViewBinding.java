/*
 * Connects DistributionCommisionActivity's annotated fields and its onClick method to the views in
 * its layout. The constructor looks up every required view under a root view, casts it and stores
 * it in the target's field. For the three clickable views it also installs a debouncing listener
 * that forwards the click to target.onClick and keeps the view so the listener can be removed
 * later. unbind reverses all of this and may run only once per binding.
 */
package com.garnetor.mall.module.inside.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class DistributionCommisionActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private DistributionCommisionActivity target;

  /**
   * This and the next two View fields keep the clickable views so that unbind can detach their
   * listeners.
   */
  private View view2131298207;

  private View view2131296818;

  private View view2131298002;

  public DistributionCommisionActivity_ViewBinding(DistributionCommisionActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DistributionCommisionActivity_ViewBinding(final DistributionCommisionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the quoted description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_with_draw_details, "field 'tvWithDrawDetails' and method 'onClick'");
    target.tvWithDrawDetails = Utils.castView(view, R.id.tv_with_draw_details, "field 'tvWithDrawDetails'", TextView.class);
    view2131298207 = view;
    // The anonymous listener captures target and passes the clicked view on, so onClick can switch
    // on its id; the debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalCommision = Utils.findRequiredViewAsType(source, R.id.tv_total_commision, "field 'tvTotalCommision'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_commision_desc, "field 'imgCommisionDesc' and method 'onClick'");
    target.imgCommisionDesc = Utils.castView(view, R.id.img_commision_desc, "field 'imgCommisionDesc'", ImageView.class);
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields only need lookup and cast in one step because no click handler is attached to
    // them.
    target.tvCanWithDraw = Utils.findRequiredViewAsType(source, R.id.tv_can_with_draw, "field 'tvCanWithDraw'", TextView.class);
    target.tvHasApply = Utils.findRequiredViewAsType(source, R.id.tv_has_apply, "field 'tvHasApply'", TextView.class);
    target.tvWaitPay = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay, "field 'tvWaitPay'", TextView.class);
    target.tvInvalid = Utils.findRequiredViewAsType(source, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
    target.tvWithDrawSuccess = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_success, "field 'tvWithDrawSuccess'", TextView.class);
    target.tvWaitReceiverApply = Utils.findRequiredViewAsType(source, R.id.tv_wait_receiver_apply, "field 'tvWaitReceiverApply'", TextView.class);
    target.tvNotCalculate = Utils.findRequiredViewAsType(source, R.id.tv_not_calculate, "field 'tvNotCalculate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jump_with_draw, "field 'tvJumpWithDraw' and method 'onClick'");
    target.tvJumpWithDraw = Utils.castView(view, R.id.tv_jump_with_draw, "field 'tvJumpWithDraw'", TextView.class);
    view2131298002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DistributionCommisionActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.tvWithDrawDetails = null;
    target.tvTotalCommision = null;
    target.imgCommisionDesc = null;
    target.tvCanWithDraw = null;
    target.tvHasApply = null;
    target.tvWaitPay = null;
    target.tvInvalid = null;
    target.tvWithDrawSuccess = null;
    target.tvWaitReceiverApply = null;
    target.tvNotCalculate = null;
    target.tvJumpWithDraw = null;

    // Removing each listener drops the anonymous class that captured the activity, so the views no
    // longer reference it.
    view2131298207.setOnClickListener(null);
    view2131298207 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131298002.setOnClickListener(null);
    view2131298002 = null;
  }
}
