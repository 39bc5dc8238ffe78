/*
 * Binds GroupBuyListActivity's rcvCommon and srfCommon fields to the views with ids rcv_common and
 * srf_common, searched under the window decor view unless another root is given, and unbind nulls
 * them and can run only once.
 */
package com.garnetor.mall.module.activitys.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnetor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GroupBuyListActivity_ViewBinding implements Unbinder {
  private GroupBuyListActivity target;

  public GroupBuyListActivity_ViewBinding(GroupBuyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupBuyListActivity_ViewBinding(GroupBuyListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name appears in that error.
    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
    target.srfCommon = Utils.findRequiredViewAsType(source, R.id.srf_common, "field 'srfCommon'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupBuyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCommon = null;
    target.srfCommon = null;
  }
}
