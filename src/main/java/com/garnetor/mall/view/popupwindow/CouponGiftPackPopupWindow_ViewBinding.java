/*
 * Connects CouponGiftPackPopupWindow's annotated fields to views found by id under a source view,
 * and routes clicks on the claim and close images to its onClick. The required lookups fail at
 * once if an id is missing or the view is not the expected type, and the quoted text names the
 * field in the error. unbind clears the fields and listeners. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.garnetor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class CouponGiftPackPopupWindow_ViewBinding implements Unbinder {
    private CouponGiftPackPopupWindow target;

    /**
     * These views are kept so unbind can detach their click listeners.
     */
    private View imgGetBigPackView;
    private View imgCloseView;

    public CouponGiftPackPopupWindow_ViewBinding(CouponGiftPackPopupWindow target) {
        // The popup itself is the source, so the lookups search its own view tree.
        this(target, target);
    }

    public CouponGiftPackPopupWindow_ViewBinding(final CouponGiftPackPopupWindow target, View source) {
        this.target = target;

        target.imgCouponPack = Utils.findRequiredViewAsType(source, R.id.img_coupon_pack, "field 'imgCouponPack'", ImageView.class);
        target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.img_get_big_pack, "field 'imgGetBigPack' and method 'onClick'");
        target.imgGetBigPack = Utils.castView(view, R.id.img_get_big_pack, "field 'imgGetBigPack'", ImageView.class);
        imgGetBigPackView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled. Two quick taps therefore do not both reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CouponGiftPackPopupWindow target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later unbind hits the check above.
        this.target = null;

        target.imgCouponPack = null;
        target.tvCouponAmount = null;
        target.imgGetBigPack = null;
        target.imgClose = null;

        imgGetBigPackView.setOnClickListener(null);
        imgGetBigPackView = null;
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
    }
}
