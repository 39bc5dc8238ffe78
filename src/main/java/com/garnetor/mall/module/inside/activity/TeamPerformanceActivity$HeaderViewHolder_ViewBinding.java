/*
 * Binds the header holder's fields to views found by id in the given root view and sends clicks on
 * five of them to the holder's onClick(View). ButterKnife.bind finds this class by taking the
 * holder's class name and adding the _ViewBinding suffix, so the name must match the nested class.
 * The constructor assigns every field and installs the listeners, and unbind undoes both and may
 * run only once. The five clickable views are kept in fields only so that unbind can detach their
 * listeners.
 */
package com.garnetor.mall.module.inside.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class TeamPerformanceActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can detect a second call; unbind sets it to null to mark the binding as
   * cleared.
   */
  private TeamPerformanceActivity.HeaderViewHolder target;

  /**
   * Each of these five fields keeps a clickable view so unbind can remove its listener; they stay
   * non-null until unbind runs.
   */
  private View belowLevelAgentClick;
  private View totalPerformanceClick;
  private View minePerformanceClick;
  private View lowLevelPerformanceClick;
  private View seeTeamPerformanceClick;

  public TeamPerformanceActivity$HeaderViewHolder_ViewBinding(final TeamPerformanceActivity.HeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has another type, and the quoted text names the field in that message.
    target.tvMineLevel = Utils.findRequiredViewAsType(source, R.id.tv_mine_level, "field 'tvMineLevel'", TextView.class);
    target.tvPeriodOfValidity = Utils.findRequiredViewAsType(source, R.id.tv_period_of_validity, "field 'tvPeriodOfValidity'", TextView.class);
    // A clickable view is looked up once, then cast and kept, because the same instance gets both
    // the field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.tv_below_level_agent, "field 'tvBelowLevelAgent' and method 'onClick'");
    target.tvBelowLevelAgent = Utils.castView(view, R.id.tv_below_level_agent, "field 'tvBelowLevelAgent'", TextView.class);
    belowLevelAgentClick = view;
    // The debouncing listener drops rapid repeated clicks. Every listener here forwards to the
    // holder's single onClick, which chooses its action by the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor parameter rather than the field, so it still points at the holder
        // after unbind nulls this.target; removing the listeners in unbind is what stops clicks
        // from reaching a holder whose views have been cleared.
        target.onClick(p0);
      }
    });
    target.pbTeamPerformance = Utils.findRequiredViewAsType(source, R.id.pb_team_performance, "field 'pbTeamPerformance'", ProgressBar.class);
    target.tvCurrentPerformance = Utils.findRequiredViewAsType(source, R.id.tv_current_performance, "field 'tvCurrentPerformance'", TextView.class);
    target.tvUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_total_performance, "field 'tvTotalPerformance' and method 'onClick'");
    target.tvTotalPerformance = Utils.castView(view, R.id.tv_total_performance, "field 'tvTotalPerformance'", TextView.class);
    totalPerformanceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_performance, "field 'tvMinePerformance' and method 'onClick'");
    target.tvMinePerformance = Utils.castView(view, R.id.tv_mine_performance, "field 'tvMinePerformance'", TextView.class);
    minePerformanceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_low_level_performance, "field 'tvLowLevelPerformance' and method 'onClick'");
    target.tvLowLevelPerformance = Utils.castView(view, R.id.tv_low_level_performance, "field 'tvLowLevelPerformance'", TextView.class);
    lowLevelPerformanceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTeamPerformanceDate = Utils.findRequiredViewAsType(source, R.id.tv_team_performance_date, "field 'tvTeamPerformanceDate'", TextView.class);
    target.tvTeamPerformanceAmount = Utils.findRequiredViewAsType(source, R.id.tv_team_performance_amount, "field 'tvTeamPerformanceAmount'", TextView.class);
    target.tvTeamPerformanceCount = Utils.findRequiredViewAsType(source, R.id.tv_team_performance_count, "field 'tvTeamPerformanceCount'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvSelfPerformance = Utils.findRequiredViewAsType(source, R.id.tv_self_performance, "field 'tvSelfPerformance'", TextView.class);
    target.tvSelfUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_self_upgrade, "field 'tvSelfUpgrade'", TextView.class);
    target.tvDirectlyAgent = Utils.findRequiredViewAsType(source, R.id.tv_directly_agent, "field 'tvDirectlyAgent'", TextView.class);
    // The holder field is named tvSeeTeamPerformace while the id says performance; this line
    // follows the holder's field name, so renaming that field means changing it here as well.
    view = Utils.findRequiredView(source, R.id.tv_see_team_performance, "field 'tvSeeTeamPerformace' and method 'onClick'");
    target.tvSeeTeamPerformace = Utils.castView(view, R.id.tv_see_team_performance, "field 'tvSeeTeamPerformace'", TextView.class);
    seeTeamPerformanceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a LinearLayout because the activity shows this whole row for certain level ranks.
    target.llDirectlyManager = Utils.findRequiredViewAsType(source, R.id.ll_directly_manager, "field 'llDirectlyManager'", LinearLayout.class);
    target.tvDirectlyManager = Utils.findRequiredViewAsType(source, R.id.tv_directly_manager, "field 'tvDirectlyManager'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamPerformanceActivity.HeaderViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the target reference is the only
    // record that the binding is still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's view fields drops its references to the header views.
    target.tvMineLevel = null;
    target.tvPeriodOfValidity = null;
    target.tvBelowLevelAgent = null;
    target.pbTeamPerformance = null;
    target.tvCurrentPerformance = null;
    target.tvUpgrade = null;
    target.tvTotalPerformance = null;
    target.tvMinePerformance = null;
    target.tvLowLevelPerformance = null;
    target.tvTeamPerformanceDate = null;
    target.tvTeamPerformanceAmount = null;
    target.tvTeamPerformanceCount = null;
    target.tvTotalAmount = null;
    target.tvSelfPerformance = null;
    target.tvSelfUpgrade = null;
    target.tvDirectlyAgent = null;
    target.tvSeeTeamPerformace = null;
    target.llDirectlyManager = null;
    target.tvDirectlyManager = null;

    // Detaching each listener stops clicks from reaching onClick on a holder whose fields are now
    // null, and the kept view references are then released.
    belowLevelAgentClick.setOnClickListener(null);
    belowLevelAgentClick = null;
    totalPerformanceClick.setOnClickListener(null);
    totalPerformanceClick = null;
    minePerformanceClick.setOnClickListener(null);
    minePerformanceClick = null;
    lowLevelPerformanceClick.setOnClickListener(null);
    lowLevelPerformanceClick = null;
    seeTeamPerformanceClick.setOnClickListener(null);
    seeTeamPerformanceClick = null;
  }
}
