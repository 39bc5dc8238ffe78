/*
 * Binds TeamPerformanceActivity's year label, date-filter icon and row, list and refresh layout to
 * its fields by looking each one up under a root view. It routes clicks on the date-filter row to
 * the activity's no-argument onClick() through a debounced listener. unbind() reverses this by
 * nulling those fields and removing the listener, and it can run only once per binding.
 */
package com.garnetor.mall.module.inside.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TeamPerformanceActivity_ViewBinding implements Unbinder {
  private TeamPerformanceActivity target;

  /**
   * Kept only so that unbind() can remove the click listener from the date-filter row.
   */
  private View view7f0902d5;

  public TeamPerformanceActivity_ViewBinding(TeamPerformanceActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set; otherwise each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public TeamPerformanceActivity_ViewBinding(final TeamPerformanceActivity target, View source) {
    this.target = target;

    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.imgDateFilter = Utils.findRequiredViewAsType(source, R.id.img_date_filter, "field 'imgDateFilter'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_date_filter, "field 'llDateFilter' and method 'onClick'");
    target.llDateFilter = Utils.castView(view, R.id.ll_date_filter, "field 'llDateFilter'", LinearLayout.class);
    view7f0902d5 = view;
    // The debouncing listener collapses rapid repeated taps, so one burst of taps on the row runs
    // onClick() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rcvTeamPerformance = Utils.findRequiredViewAsType(source, R.id.rcv_team_performance, "field 'rcvTeamPerformance'", RecyclerView.class);
    target.srfTeamPerformance = Utils.findRequiredViewAsType(source, R.id.srf_team_performance, "field 'srfTeamPerformance'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeamPerformanceActivity target = this.target;
    // A second unbind() fails here instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.imgDateFilter = null;
    target.llDateFilter = null;
    target.rcvTeamPerformance = null;
    target.srfTeamPerformance = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f0902d5.setOnClickListener(null);
    view7f0902d5 = null;
  }
}
