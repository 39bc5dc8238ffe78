/*
 * Connects GroupPlusSuccessPopupWindow's annotated fields to views found in a source view, and
 * routes clicks on the share row and the close icon to the target's onClick. unbind undoes this
 * and may run only once: it nulls the target's fields and removes the listeners it attached.
 */
package com.garnetor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class GroupPlusSuccessPopupWindow_ViewBinding implements Unbinder {
  private GroupPlusSuccessPopupWindow target;

  private View llShareWeixinView;
  private View imgCloseView;

  /**
   * Uses the popup itself as the view tree to search.
   */
  public GroupPlusSuccessPopupWindow_ViewBinding(GroupPlusSuccessPopupWindow target) {
    this(target, target);
  }

  public GroupPlusSuccessPopupWindow_ViewBinding(final GroupPlusSuccessPopupWindow target,
      View source) {
    this.target = target;

    View view;
    target.imgGroupPlusSuccess = Utils.findRequiredViewAsType(source, R.id.img_group_plus_success, "field 'imgGroupPlusSuccess'", ImageView.class);
    // The description string becomes part of the error thrown when the id is missing from the
    // layout. The found view is kept so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_share_weixin, "field 'llShareWeixin' and method 'onClick'");
    target.llShareWeixin = Utils.castView(view, R.id.ll_share_weixin, "field 'llShareWeixin'", LinearLayout.class);
    llShareWeixinView = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables, so a quick double
    // tap does not run onClick twice.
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
    GroupPlusSuccessPopupWindow target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGroupPlusSuccess = null;
    target.llShareWeixin = null;
    target.imgClose = null;

    llShareWeixinView.setOnClickListener(null);
    llShareWeixinView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
