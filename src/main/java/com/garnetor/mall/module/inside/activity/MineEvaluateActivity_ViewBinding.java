/*
 * Binds the activity's list and refresh-layout fields to views under a root view, using the
 * window's decor view by default, and nulls them when unbind is called.
 */
package com.garnetor.mall.module.inside.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnetor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineEvaluateActivity_ViewBinding implements Unbinder {
  private MineEvaluateActivity target;

  public MineEvaluateActivity_ViewBinding(MineEvaluateActivity target) {
    // Uses the decor view, so it needs the activity's content view to be set first, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MineEvaluateActivity_ViewBinding(MineEvaluateActivity target, View source) {
    this.target = target;

    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
    target.srfCommon = Utils.findRequiredViewAsType(source, R.id.srf_common, "field 'srfCommon'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineEvaluateActivity target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCommon = null;
    target.srfCommon = null;
  }
}
