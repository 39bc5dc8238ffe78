/*
 * Wires ApplyAgentActivity's seven view fields to their layout views by id and clears them again
 * on unbind, in ButterKnife's binding form.
 */
package com.garnetor.mall.module.inside.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class ApplyAgentActivity_ViewBinding implements Unbinder {
    private ApplyAgentActivity target;

    /**
     * Activity form. The whole window decor view is the root searched for every id.
     */
    public ApplyAgentActivity_ViewBinding(ApplyAgentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyAgentActivity_ViewBinding(ApplyAgentActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view is not of the given class, and the
        // error message names the field.
        target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.llBuyGoods = Utils.findRequiredViewAsType(source, R.id.ll_buy_goods, "field 'llBuyGoods'", LinearLayout.class);
        target.tvAlreadyConsume = Utils.findRequiredViewAsType(source, R.id.tv_already_consume, "field 'tvAlreadyConsume'", TextView.class);
        target.tvStillNeed = Utils.findRequiredViewAsType(source, R.id.tv_still_need, "field 'tvStillNeed'", TextView.class);
        target.tvTotalConsume = Utils.findRequiredViewAsType(source, R.id.tv_total_consume, "field 'tvTotalConsume'", TextView.class);
        target.llConsumeStatus = Utils.findRequiredViewAsType(source, R.id.ll_consume_status, "field 'llConsumeStatus'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ApplyAgentActivity target = this.target;
        // A second unbind fails fast instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once it is unbound.
        target.tvDateTime = null;
        target.tvUserName = null;
        target.llBuyGoods = null;
        target.tvAlreadyConsume = null;
        target.tvStillNeed = null;
        target.tvTotalConsume = null;
        target.llConsumeStatus = null;
    }
}
