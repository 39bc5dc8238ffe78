/*
 * Binds PayGiftPopupWindow's background, close, share and count views by id from a source view,
 * routing clicks on close and share to the popup's onClick; unbind clears the fields and listeners
 * and may run only once.
 */
package com.garnetor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class PayGiftPopupWindow_ViewBinding implements Unbinder {
  private PayGiftPopupWindow target;

  private View imgCloseView;

  private View imgShareWeixinView;

  @UiThread
  public PayGiftPopupWindow_ViewBinding(PayGiftPopupWindow target) {
    // The popup itself is the source view.
    this(target, target);
  }

  @UiThread
  public PayGiftPopupWindow_ViewBinding(final PayGiftPopupWindow target, View source) {
    this.target = target;

    // The background and count views are only looked up, with no click handling.
    target.imgPayGiftBg = Utils.findRequiredViewAsType(source, R.id.img_pay_gift_bg, "field 'imgPayGiftBg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    // Stored so unbind can detach the listener.
    imgCloseView = view;
    // Debouncing means a fast double tap on share calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share_weixin, "field 'imgShareWeixin' and method 'onClick'");
    target.imgShareWeixin = Utils.castView(view, R.id.img_share_weixin, "field 'imgShareWeixin'", ImageView.class);
    imgShareWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRedPackageCount = Utils.findRequiredViewAsType(source, R.id.tv_red_package_count, "field 'tvRedPackageCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayGiftPopupWindow target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPayGiftBg = null;
    target.imgClose = null;
    target.imgShareWeixin = null;
    target.tvRedPackageCount = null;

    // Clearing the listeners stops the views from calling back into the popup after unbind.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgShareWeixinView.setOnClickListener(null);
    imgShareWeixinView = null;
  }
}
