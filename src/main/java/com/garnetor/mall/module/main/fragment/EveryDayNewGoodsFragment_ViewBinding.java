/*
 * Looks up the list and refresh views of EveryDayNewGoodsFragment in a root view and stores them
 * in its fields, then sets them back to null in unbind, which can succeed only once.
 */
package com.garnetor.mall.module.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class EveryDayNewGoodsFragment_ViewBinding implements Unbinder {
  private EveryDayNewGoodsFragment target;

  public EveryDayNewGoodsFragment_ViewBinding(EveryDayNewGoodsFragment target, View source) {
    this.target = target;

    target.rcyOrder = Utils.findRequiredViewAsType(source, R.id.rcy_order, "field 'rcyOrder'", RecyclerView.class);
    target.swrfOrder = Utils.findRequiredViewAsType(source, R.id.swrf_order, "field 'swrfOrder'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EveryDayNewGoodsFragment target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyOrder = null;
    target.swrfOrder = null;
  }
}
