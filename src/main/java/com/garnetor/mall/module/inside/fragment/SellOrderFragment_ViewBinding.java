/*
 * Connects SellOrderFragment's list field and refresh-layout field to the views with matching ids
 * inside the given root, and clears them again on unbind. A second unbind throws
 * IllegalStateException, because the first one nulls the target.
 */
package com.garnetor.mall.module.inside.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnetor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SellOrderFragment_ViewBinding implements Unbinder {
  private SellOrderFragment target;

  public SellOrderFragment_ViewBinding(SellOrderFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or if the view found is not of the stated
    // type.
    target.rcvSellOrder = Utils.findRequiredViewAsType(source, R.id.rcv_sell_order, "field 'rcvSellOrder'", RecyclerView.class);
    target.swrSellOrder = Utils.findRequiredViewAsType(source, R.id.swr_sell_order, "field 'swrSellOrder'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SellOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSellOrder = null;
    target.swrSellOrder = null;
  }
}
