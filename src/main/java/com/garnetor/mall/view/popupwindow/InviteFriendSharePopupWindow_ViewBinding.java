/*
 * Binds the popup's three button fields and their click handling. The constructor looks up each
 * required view by id, casts it into the target's field, and attaches a debouncing listener that
 * forwards the clicked view to target.onClick. unbind reverses this by clearing the target's
 * fields and removing each listener. A second unbind throws.
 */
package com.garnetor.mall.view.popupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class InviteFriendSharePopupWindow_ViewBinding implements Unbinder {
    private InviteFriendSharePopupWindow target;

    private View llShareWeixinView;
    private View llShareWeixinCircleView;
    private View btnCancelView;

    public InviteFriendSharePopupWindow_ViewBinding(InviteFriendSharePopupWindow target) {
        // The popup is itself a View, so it serves as both the target and the root searched for
        // ids.
        this(target, target);
    }

    public InviteFriendSharePopupWindow_ViewBinding(final InviteFriendSharePopupWindow target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the source tree; the description string is used in that
        // error message.
        view = Utils.findRequiredView(source, R.id.ll_share_weixin, "field 'llShareWeixin' and method 'onClick'");
        target.llShareWeixin = Utils.castView(view, R.id.ll_share_weixin, "field 'llShareWeixin'", LinearLayout.class);
        llShareWeixinView = view;
        // Every button forwards to the same target.onClick, which tells the buttons apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_weixin_circle, "field 'llShareWeixinCircle' and method 'onClick'");
        target.llShareWeixinCircle = Utils.castView(view, R.id.ll_share_weixin_circle, "field 'llShareWeixinCircle'", LinearLayout.class);
        llShareWeixinCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InviteFriendSharePopupWindow target = this.target;
        // The target reference is cleared first, so any further call fails fast with this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llShareWeixin = null;
        target.llShareWeixinCircle = null;
        target.btnCancel = null;

        // Removing the listeners drops the anonymous classes that hold the target, so the views
        // stop referencing the popup.
        llShareWeixinView.setOnClickListener(null);
        llShareWeixinView = null;
        llShareWeixinCircleView.setOnClickListener(null);
        llShareWeixinCircleView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }
}
