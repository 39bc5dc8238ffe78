/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout to their layout views by id and clears
 * both fields on unbind. unbind can be called only once; a second call throws.
 */
package com.garnetor.mall.module.order.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnetor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefundListFragment_ViewBinding implements Unbinder {
  private RefundListFragment target;

  public RefundListFragment_ViewBinding(RefundListFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view has another type.
    target.ordreturnRv = Utils.findRequiredViewAsType(source, R.id.ordreturn_rv, "field 'ordreturnRv'", RecyclerView.class);
    target.ordreturnCf = Utils.findRequiredViewAsType(source, R.id.ordreturn_cf, "field 'ordreturnCf'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RefundListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordreturnRv = null;
    target.ordreturnCf = null;
  }
}
