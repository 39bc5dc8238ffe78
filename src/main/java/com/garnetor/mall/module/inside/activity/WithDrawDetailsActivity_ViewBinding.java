/*
 * Butter Knife binding that finds the activity's list and refresh views by id, assigns them into
 * its @BindView fields, and nulls them again on unbind.
 */
package com.garnetor.mall.module.inside.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnetor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WithDrawDetailsActivity_ViewBinding implements Unbinder {
    private WithDrawDetailsActivity target;

    public WithDrawDetailsActivity_ViewBinding(WithDrawDetailsActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WithDrawDetailsActivity_ViewBinding(WithDrawDetailsActivity target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view is not of the requested type.
        target.rcvWithDrawDetailsList = Utils.findRequiredViewAsType(source, R.id.rcv_with_draw_details_list, "field 'rcvWithDrawDetailsList'", RecyclerView.class);
        target.srfWithDrawDetailsList = Utils.findRequiredViewAsType(source, R.id.srf_with_draw_details_list, "field 'srfWithDrawDetailsList'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WithDrawDetailsActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvWithDrawDetailsList = null;
        target.srfWithDrawDetailsList = null;
    }
}
