/*
 * Sets rcvCommon and srfCommon on PaySuccessActivity by resource id, throwing if either is missing
 * or of the wrong type, and unbind sets them back to null. unbind can run only once: a second call
 * throws IllegalStateException. The header views are not set here, because initView finds them in
 * a separately inflated layout.
 */
package com.garnetor.mall.module.order.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnetor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // The decor view root means the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    this.target = target;

    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
    target.srfCommon = Utils.findRequiredViewAsType(source, R.id.srf_common, "field 'srfCommon'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCommon = null;
    target.srfCommon = null;
  }
}
