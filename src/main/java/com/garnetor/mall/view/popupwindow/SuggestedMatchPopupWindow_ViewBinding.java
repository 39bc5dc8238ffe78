/*
 * Fills SuggestedMatchPopupWindow's @BindView fields from a source view and gives four of them
 * click listeners. The listeners pass the clicked view to target.onClick, which switches on the
 * view id. unbind clears the fields and listeners and may run only once. Each required lookup
 * throws if its id is missing from the layout, and names the field in the message.
 */
package com.garnetor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.garnetor.mall.R;

public class SuggestedMatchPopupWindow_ViewBinding implements Unbinder {
    private SuggestedMatchPopupWindow target;

    /**
     * These four views are kept only so unbind can detach their listeners.
     */
    private View imgCloseView;
    private View imgGoodsPicView;
    private View notNoticeView;
    private View seeMoreView;

    @UiThread
    public SuggestedMatchPopupWindow_ViewBinding(SuggestedMatchPopupWindow target) {
        // Uses the popup itself as the root to search for views.
        this(target, target);
    }

    @UiThread
    public SuggestedMatchPopupWindow_ViewBinding(final SuggestedMatchPopupWindow target, View source) {
        this.target = target;

        target.rlDialogContainer = Utils.findRequiredViewAsType(source, R.id.rl_dialog_container, "field 'rlDialogContainer'", RelativeLayout.class);
        View view;
        // The description names both the field and the onClick method, so a missing view is
        // reported with both.
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        // Passes p0, the clicked view, so onClick can tell which control was tapped by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // clLayout and rlDialogContainer get no listener, so taps on them do not reach onClick.
        target.clLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'clLayout'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.img_goods_pic, "field 'imgGoodsPic' and method 'onClick'");
        target.imgGoodsPic = Utils.castView(view, R.id.img_goods_pic, "field 'imgGoodsPic'", YLCircleImageView.class);
        imgGoodsPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_not_notice, "field 'tvNotNotice' and method 'onClick'");
        target.tvNotNotice = Utils.castView(view, R.id.tv_not_notice, "field 'tvNotNotice'", TextView.class);
        notNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_see_more, "field 'tvSeeMore' and method 'onClick'");
        target.tvSeeMore = Utils.castView(view, R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
        seeMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SuggestedMatchPopupWindow target = this.target;
        // A second unbind throws here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the null check above rejects any repeat call.
        this.target = null;

        target.rlDialogContainer = null;
        target.imgClose = null;
        target.clLayout = null;
        target.imgGoodsPic = null;
        target.tvNotNotice = null;
        target.tvSeeMore = null;

        // Removes each listener so the stored views stop calling into the popup after unbinding.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        imgGoodsPicView.setOnClickListener(null);
        imgGoodsPicView = null;
        notNoticeView.setOnClickListener(null);
        notNoticeView = null;
        seeMoreView.setOnClickListener(null);
        seeMoreView = null;
    }
}
