/*
 * Binds CartRecommendPopupWindow's six views to its fields and sends clicks on the close icon and
 * the cart button to its onClick(View), which switches on the view id. The two-argument
 * constructor finds each id under source and fails at once if a view is missing or has the wrong
 * type. unbind clears the fields and both click listeners, and it can run only once.
 */
package com.garnetor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class CartRecommendPopupWindow_ViewBinding implements Unbinder {
  private CartRecommendPopupWindow target;

  /**
   * Kept so that unbind can remove this view's listener.
   */
  private View imgCloseView;

  private View tvJumpShopCartView;

  @UiThread
  public CartRecommendPopupWindow_ViewBinding(CartRecommendPopupWindow target) {
    // Searches for views under the popup itself.
    this(target, target);
  }

  @UiThread
  public CartRecommendPopupWindow_ViewBinding(final CartRecommendPopupWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps before forwarding the view
    // to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvRecommend = Utils.findRequiredViewAsType(source, R.id.rcv_recommend, "field 'rcvRecommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_jump_shop_cart, "field 'tvJumpShopCart' and method 'onClick'");
    target.tvJumpShopCart = Utils.castView(view, R.id.tv_jump_shop_cart, "field 'tvJumpShopCart'", TextView.class);
    tvJumpShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStatusFlag = Utils.findRequiredViewAsType(source, R.id.img_status_flag, "field 'imgStatusFlag'", ImageView.class);
    target.tvFaildDesc = Utils.findRequiredViewAsType(source, R.id.tv_faild_desc, "field 'tvFaildDesc'", TextView.class);
    target.tvAddCartSuccess = Utils.findRequiredViewAsType(source, R.id.tv_add_cart_success, "field 'tvAddCartSuccess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartRecommendPopupWindow target = this.target;
    // Because target is nulled on the first call, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.rcvRecommend = null;
    target.tvJumpShopCart = null;
    target.imgStatusFlag = null;
    target.tvFaildDesc = null;
    target.tvAddCartSuccess = null;

    // Removing the listeners drops the references to target that the anonymous listeners hold.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvJumpShopCartView.setOnClickListener(null);
    tvJumpShopCartView = null;
  }
}
