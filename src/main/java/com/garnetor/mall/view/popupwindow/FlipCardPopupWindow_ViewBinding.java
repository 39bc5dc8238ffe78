/*
 * Binds FlipCardPopupWindow's seven view fields by id from a source view and routes clicks on the
 * flip button and close image to its onClick. The required lookups fail at once if an id is
 * missing or the view is not the expected type, and the quoted text names the field in the error.
 * unbind nulls all seven fields and detaches both click listeners. Calling it a second time throws
 * IllegalStateException.
 */
package com.garnetor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;
import com.garnetor.mall.view.FlipCardView;

public class FlipCardPopupWindow_ViewBinding implements Unbinder {
    private FlipCardPopupWindow target;

    /**
     * These views are kept so unbind can detach their click listeners.
     */
    private View imgBtnFlipCardView;
    private View imgCloseView;

    public FlipCardPopupWindow_ViewBinding(FlipCardPopupWindow target) {
        // The popup itself is the source, so the lookups search its own view tree.
        this(target, target);
    }

    public FlipCardPopupWindow_ViewBinding(final FlipCardPopupWindow target, View source) {
        this.target = target;

        target.imgWelfareType = Utils.findRequiredViewAsType(source, R.id.img_welfare_type, "field 'imgWelfareType'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_btn_flip_card, "field 'imgBtnFlipCard' and method 'onClick'");
        target.imgBtnFlipCard = Utils.castView(view, R.id.img_btn_flip_card, "field 'imgBtnFlipCard'", ImageView.class);
        imgBtnFlipCardView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // All three cards must be FlipCardView instances in dialog_flip_card, or the typed lookup
        // fails.
        target.fcCardOne = Utils.findRequiredViewAsType(source, R.id.fc_card_one, "field 'fcCardOne'", FlipCardView.class);
        target.fcCardTwo = Utils.findRequiredViewAsType(source, R.id.fc_card_two, "field 'fcCardTwo'", FlipCardView.class);
        target.fcCardThree = Utils.findRequiredViewAsType(source, R.id.fc_card_three, "field 'fcCardThree'", FlipCardView.class);
    }

    @Override
    public void unbind() {
        FlipCardPopupWindow target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any repeated unbind hits the check above.
        this.target = null;

        target.imgWelfareType = null;
        target.imgBtnFlipCard = null;
        target.tvCouponCount = null;
        target.imgClose = null;
        target.fcCardOne = null;
        target.fcCardTwo = null;
        target.fcCardThree = null;

        imgBtnFlipCardView.setOnClickListener(null);
        imgBtnFlipCardView = null;
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
    }
}
