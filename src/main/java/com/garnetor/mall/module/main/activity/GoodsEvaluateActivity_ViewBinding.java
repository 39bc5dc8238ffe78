/*
 * Looks up the recycler view and the refresh layout by id and assigns them to fields of
 * GoodsEvaluateActivity. The source root is either the given view or the window's decor view. On
 * unbind it clears both fields again.
 */
package com.garnetor.mall.module.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnetor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoodsEvaluateActivity_ViewBinding implements Unbinder {
  private GoodsEvaluateActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  public GoodsEvaluateActivity_ViewBinding(GoodsEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsEvaluateActivity_ViewBinding(GoodsEvaluateActivity target, View source) {
    this.target = target;

    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
    target.srfCommon = Utils.findRequiredViewAsType(source, R.id.srf_common, "field 'srfCommon'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsEvaluateActivity target = this.target;
    // Nulling the target on the first unbind makes a second call throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCommon = null;
    target.srfCommon = null;
  }
}
