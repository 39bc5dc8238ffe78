/*
 * Finds each view the order evaluation screen needs by resource id under a root view, stores it in
 * the matching field of the OrderEvaluateActivity, and routes clicks on the submit text view to
 * the activity's onViewClicked. The one-argument constructor passes the window's decor view as the
 * root, and the two-argument constructor does the lookups. unbind reverses this by clearing every
 * field it assigned and detaching the click listener. unbind works only once, because a second
 * call finds target null and throws.
 */
package com.garnetor.mall.module.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;
import com.garnetor.mall.view.StarRatingView;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null to mark the bindings as cleared.
     */
    private OrderEvaluateActivity target;

    /**
     * Reference to the submit view, kept so unbind can remove the listener attached to it.
     */
    private View view7f090688;

    public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
        // Uses the decor view as the search root, so the lookups cover the whole window; the
        // activity's content must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws if the id is not found under source or the view is
        // not of the given class; the quoted text names the field in that error.
        target.orderpjWytv1 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv1, "field 'orderpjWytv1'", TextView.class);
        target.orderpjWytv2 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv2, "field 'orderpjWytv2'", TextView.class);
        target.ordpjStar1 = Utils.findRequiredViewAsType(source, R.id.ordpj_star1, "field 'ordpjStar1'", StarRatingView.class);
        target.orderpjWytv3 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv3, "field 'orderpjWytv3'", TextView.class);
        target.ordpjStar2 = Utils.findRequiredViewAsType(source, R.id.ordpj_star2, "field 'ordpjStar2'", StarRatingView.class);
        target.orderpjWytv4 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv4, "field 'orderpjWytv4'", TextView.class);
        target.ordpjStar3 = Utils.findRequiredViewAsType(source, R.id.ordpj_star3, "field 'ordpjStar3'", StarRatingView.class);
        target.orderpjWytv5 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv5, "field 'orderpjWytv5'", TextView.class);
        target.ordpjStar4 = Utils.findRequiredViewAsType(source, R.id.ordpj_star4, "field 'ordpjStar4'", StarRatingView.class);
        target.orderpjEdt = Utils.findRequiredViewAsType(source, R.id.orderpj_edt, "field 'orderpjEdt'", EditText.class);
        target.orderpjWytv6 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv6, "field 'orderpjWytv6'", TextView.class);
        target.orderpjWytv7 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv7, "field 'orderpjWytv7'", TextView.class);
        target.ordpjStar6 = Utils.findRequiredViewAsType(source, R.id.ordpj_star6, "field 'ordpjStar6'", StarRatingView.class);
        target.orderpjWytv8 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv8, "field 'orderpjWytv8'", TextView.class);
        target.ordpjStar7 = Utils.findRequiredViewAsType(source, R.id.ordpj_star7, "field 'ordpjStar7'", StarRatingView.class);
        target.orderpjWytv9 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv9, "field 'orderpjWytv9'", TextView.class);
        target.ordpjStar8 = Utils.findRequiredViewAsType(source, R.id.ordpj_star8, "field 'ordpjStar8'", StarRatingView.class);
        target.orderpjWytv10 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv10, "field 'orderpjWytv10'", TextView.class);
        target.ordpjStar9 = Utils.findRequiredViewAsType(source, R.id.ordpj_star9, "field 'ordpjStar9'", StarRatingView.class);
        target.orderpjEdt2 = Utils.findRequiredViewAsType(source, R.id.orderpj_edt2, "field 'orderpjEdt2'", EditText.class);
        target.ordpjKefuimg = Utils.findRequiredViewAsType(source, R.id.ordpj_kefuimg, "field 'ordpjKefuimg'", ImageView.class);
        target.ordpjKefuname = Utils.findRequiredViewAsType(source, R.id.ordpj_kefuname, "field 'ordpjKefuname'", TextView.class);
        View view;
        // This view is looked up and cast in two steps because it both fills a field and receives
        // a listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_order_evaluate_submit, "field 'tvOrderEvaluateSubmit' and method 'onViewClicked'");
        target.tvOrderEvaluateSubmit = Utils.castView(view, R.id.tv_order_evaluate_submit, "field 'tvOrderEvaluateSubmit'", TextView.class);
        view7f090688 = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
        // still pending, so rapid repeated taps on submit do not each reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view, so the activity can tell which view fired the click.
                target.onViewClicked(p0);
            }
        });
        target.rcvAddPicture = Utils.findRequiredViewAsType(source, R.id.rcv_add_picture, "field 'rcvAddPicture'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderEvaluateActivity target = this.target;
        // Guard against a second unbind, which would otherwise null fields on an activity that was
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call hits the guard above.
        this.target = null;

        target.orderpjWytv1 = null;
        target.orderpjWytv2 = null;
        target.ordpjStar1 = null;
        target.orderpjWytv3 = null;
        target.ordpjStar2 = null;
        target.orderpjWytv4 = null;
        target.ordpjStar3 = null;
        target.orderpjWytv5 = null;
        target.ordpjStar4 = null;
        target.orderpjEdt = null;
        target.orderpjWytv6 = null;
        target.orderpjWytv7 = null;
        target.ordpjStar6 = null;
        target.orderpjWytv8 = null;
        target.ordpjStar7 = null;
        target.orderpjWytv9 = null;
        target.ordpjStar8 = null;
        target.orderpjWytv10 = null;
        target.ordpjStar9 = null;
        target.orderpjEdt2 = null;
        target.ordpjKefuimg = null;
        target.ordpjKefuname = null;
        target.tvOrderEvaluateSubmit = null;
        target.rcvAddPicture = null;

        // Detaching the listener drops the anonymous listener's reference to target, so the submit
        // view no longer keeps the activity reachable.
        view7f090688.setOnClickListener(null);
        view7f090688 = null;
    }
}
