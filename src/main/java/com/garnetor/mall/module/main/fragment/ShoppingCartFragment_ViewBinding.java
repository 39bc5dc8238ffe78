/*
 * Connects ShoppingCartFragment's view fields to the inflated layout and routes clicks on three of
 * them to the fragment's onClick. The constructor runs once per inflated view, looks up each ID,
 * casts it to the field type and assigns it. The three clickable views are also stored here so
 * that unbind can detach their listeners. unbind clears everything it set and may run only once
 * per binding.
 */
package com.garnetor.mall.module.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; its null state marks the binding as already cleared.
   */
  private ShoppingCartFragment target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View viewClearShoppingCart;

  private View viewCheckAll;

  private View viewSubmitOrder;

  /**
   * findRequiredView and findRequiredViewAsType throw when an ID is missing from the layout. The
   * description string names the field, and the method where one exists, in that error.
   */
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_clear_shopping_cart, "field 'imgClearShoppingCart' and method 'onClick'");
    target.imgClearShoppingCart = Utils.castView(view, R.id.img_clear_shopping_cart, "field 'imgClearShoppingCart'", ImageView.class);
    viewClearShoppingCart = view;
    // DebouncingOnClickListener drops a click that follows another too closely, before it reaches
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views that are not clickable are looked up and cast in one call; nothing of them is kept
    // here.
    target.llCartsToolBar = Utils.findRequiredViewAsType(source, R.id.ll_carts_toolbar, "field 'llCartsToolBar'", LinearLayout.class);
    target.elvShoppingCart = Utils.findRequiredViewAsType(source, R.id.elv_shopping_cart, "field 'elvShoppingCart'", ExpandableListView.class);
    target.swrShoppingCart = Utils.findRequiredViewAsType(source, R.id.swr_shopping_cart, "field 'swrShoppingCart'", SmartRefreshLayout.class);
    target.llEmptyShoppingCart = Utils.findRequiredViewAsType(source, R.id.ll_empty_shopping_cart, "field 'llEmptyShoppingCart'", LinearLayout.class);
    target.llCheckAll = Utils.findRequiredViewAsType(source, R.id.ll_check_all, "field 'llCheckAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_check_all, "field 'imgCheckAll' and method 'onClick'");
    target.imgCheckAll = Utils.castView(view, R.id.img_check_all, "field 'imgCheckAll'", ImageView.class);
    viewCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "field 'btnSubmitOrder' and method 'onClick'");
    target.btnSubmitOrder = Utils.castView(view, R.id.btn_submit_order, "field 'btnSubmitOrder'", Button.class);
    viewSubmitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * The local copy lets the fields be cleared after this.target is nulled.
   */
  @Override
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // A second unbind fails here instead of running the clears again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the detached views.
    target.imgClearShoppingCart = null;
    target.llCartsToolBar = null;
    target.elvShoppingCart = null;
    target.swrShoppingCart = null;
    target.llEmptyShoppingCart = null;
    target.llCheckAll = null;
    target.imgCheckAll = null;
    target.tvTotalMoney = null;
    target.btnSubmitOrder = null;

    // Removing each listener breaks the view's reference to the fragment through the anonymous
    // listener.
    viewClearShoppingCart.setOnClickListener(null);
    viewClearShoppingCart = null;
    viewCheckAll.setOnClickListener(null);
    viewCheckAll = null;
    viewSubmitOrder.setOnClickListener(null);
    viewSubmitOrder = null;
  }
}
