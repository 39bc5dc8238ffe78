/*
 * Wires three views into an OrderFragment. The constructor looks each one up by id in the given
 * root view and stores it in the fragment's fields, and unbind clears those fields and the held
 * target. unbind works once per binding; a second call throws.
 */
package com.garnetor.mall.module.order.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnetor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    /**
     * source must contain rcy_order, rcy_recommend_goods and swrf_order with the matching view
     * types. Otherwise findRequiredViewAsType throws, and its message names the quoted field.
     */
    public OrderFragment_ViewBinding(OrderFragment target, View source) {
        this.target = target;

        target.rcyOrder = Utils.findRequiredViewAsType(source, R.id.rcy_order, "field 'rcyOrder'", RecyclerView.class);
        target.rcvRecommend = Utils.findRequiredViewAsType(source, R.id.rcy_recommend_goods, "field 'rcvRecommend'", RecyclerView.class);
        target.swrfOrder = Utils.findRequiredViewAsType(source, R.id.swrf_order, "field 'swrfOrder'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderFragment target = this.target;
        // Clearing target first marks this binding as spent, so any later unbind call fails here
        // instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcyOrder = null;
        target.rcvRecommend = null;
        target.swrfOrder = null;
    }
}
