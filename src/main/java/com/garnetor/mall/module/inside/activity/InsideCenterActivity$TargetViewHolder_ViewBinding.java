/*
 * Connects the views of an InsideCenterActivity.TargetViewHolder to the layout passed in as
 * source. Seven fields are filled by id lookup. Three of those views (the month edit, the year
 * edit and the info icon) get debounced click listeners that all call the holder's single onClick,
 * and that method tells them apart by view id. The three clickable views are also kept here so
 * that unbind can detach their listeners. After unbind the target is null, and any further unbind
 * call throws.
 */
package com.garnetor.mall.module.inside.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class InsideCenterActivity$TargetViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and it doubles as the already-unbound marker checked there.
   */
  private InsideCenterActivity.TargetViewHolder target;

  private View tvModifyMonthTargetView;

  private View tvModifyYearTargetView;

  private View imgTargetDecalerView;

  public InsideCenterActivity$TargetViewHolder_ViewBinding(
      final InsideCenterActivity.TargetViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvFinishedMonthTarget = Utils.findRequiredViewAsType(source, R.id.tv_finished_month_target, "field 'tvFinishedMonthTarget'", TextView.class);
    target.tvMonthTarget = Utils.findRequiredViewAsType(source, R.id.tv_month_target, "field 'tvMonthTarget'", TextView.class);
    // Looked up as a plain View first, so one reference serves both the typed holder field and the
    // listener bookkeeping in tvModifyMonthTargetView.
    view = Utils.findRequiredView(source, R.id.tv_modify_month_target, "field 'tvModifyMonthTarget' and method 'onClick'");
    target.tvModifyMonthTarget = Utils.castView(view, R.id.tv_modify_month_target, "field 'tvModifyMonthTarget'", TextView.class);
    tvModifyMonthTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFinishedTarget = Utils.findRequiredViewAsType(source, R.id.tv_finished_target, "field 'tvFinishedTarget'", TextView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_year_target, "field 'tvModifyYearTarget' and method 'onClick'");
    target.tvModifyYearTarget = Utils.castView(view, R.id.tv_modify_year_target, "field 'tvModifyYearTarget'", TextView.class);
    tvModifyYearTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The info icon is bound like the two edit buttons and routes into the same onClick, so the
    // holder's switch on the view id must list R.id.img_target_decaler.
    view = Utils.findRequiredView(source, R.id.img_target_decaler, "field 'imgTargetDecaler' and method 'onClick'");
    target.imgTargetDecaler = Utils.castView(view, R.id.img_target_decaler, "field 'imgTargetDecaler'", ImageView.class);
    imgTargetDecalerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InsideCenterActivity.TargetViewHolder target = this.target;
    // Guards against double release; the holder's fields are nulled only on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFinishedMonthTarget = null;
    target.tvMonthTarget = null;
    target.tvModifyMonthTarget = null;
    target.tvFinishedTarget = null;
    target.tvTarget = null;
    target.tvModifyYearTarget = null;
    target.imgTargetDecaler = null;

    // Each stored view loses its listener before the reference is dropped, so later taps can no
    // longer reach the holder after unbind.
    tvModifyMonthTargetView.setOnClickListener(null);
    tvModifyMonthTargetView = null;
    tvModifyYearTargetView.setOnClickListener(null);
    tvModifyYearTargetView = null;
    imgTargetDecalerView.setOnClickListener(null);
    imgTargetDecalerView = null;
  }
}
