/*
 * Fills ShowSkuChooseDialog's @BindView fields with views found under a source view, and routes
 * clicks on img_close to the dialog's onClick. unbind undoes both, once. Each required lookup
 * throws if the id is absent, and the quoted field description appears in that error.
 */
package com.garnetor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.garnetor.mall.R;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;

public class ShowSkuChooseDialog_ViewBinding implements Unbinder {
    private ShowSkuChooseDialog target;

    private View imgCloseView;

    @UiThread
    public ShowSkuChooseDialog_ViewBinding(ShowSkuChooseDialog target) {
        // Uses the dialog itself as the root to search for views.
        this(target, target);
    }

    @UiThread
    public ShowSkuChooseDialog_ViewBinding(final ShowSkuChooseDialog target, View source) {
        this.target = target;

        target.imgGoodsPic = Utils.findRequiredViewAsType(source, R.id.img_goods_pic, "field 'imgGoodsPic'", YLCircleImageView.class);
        target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", ConstraintLayout.class);
        View view;
        // img_close is looked up first as a plain View, so it can be cast to a field type and also
        // given a listener.
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        // The view is kept so unbind can remove its listener.
        imgCloseView = view;
        // A DebouncingOnClickListener drops a repeat click that arrives before the previous one
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.scrollSkuList = Utils.findRequiredViewAsType(source, R.id.scroll_sku_list, "field 'scrollSkuList'", SkuSelectScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowSkuChooseDialog target = this.target;
        // A second unbind fails here, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before its fields, so the check above catches any later call.
        this.target = null;

        target.imgGoodsPic = null;
        target.imgLayout = null;
        target.imgClose = null;
        target.tvPrice = null;
        target.scrollSkuList = null;

        // Removes the click listener so the view no longer calls the dialog.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
    }
}
