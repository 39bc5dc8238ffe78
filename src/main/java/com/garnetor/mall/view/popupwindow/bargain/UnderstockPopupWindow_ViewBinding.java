/*
 * Fills the three view fields of UnderstockPopupWindow from a source view and routes clicks on its
 * two buttons to target.onClick. The constructor looks up each view by id, casts it and keeps the
 * clickable ones, so that unbind can detach their listeners. unbind clears every field and throws
 * if it is called a second time.
 */
package com.garnetor.mall.view.popupwindow.bargain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class UnderstockPopupWindow_ViewBinding implements Unbinder {
  private UnderstockPopupWindow target;

  private View tvGoShoppingView;

  private View btnBargainGoOnView;

  public UnderstockPopupWindow_ViewBinding(UnderstockPopupWindow target) {
    // Uses the popup itself as the root view in which the ids are searched.
    this(target, target);
  }

  public UnderstockPopupWindow_ViewBinding(final UnderstockPopupWindow target, View source) {
    this.target = target;

    // A missing id or wrong view type makes ButterKnife throw, and the quoted text names the field
    // in that error.
    target.imgBargainUnderstock = Utils.findRequiredViewAsType(source, R.id.img_bargain_understock, "field 'imgBargainUnderstock'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_go_shopping, "field 'tvGoShopping' and method 'onClick'");
    target.tvGoShopping = Utils.castView(view, R.id.tv_go_shopping, "field 'tvGoShopping'", TextView.class);
    tvGoShoppingView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so rapid taps do
    // not run onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bargain_go_on, "field 'btnBargainGoOn' and method 'onClick'");
    target.btnBargainGoOn = Utils.castView(view, R.id.btn_bargain_go_on, "field 'btnBargainGoOn'", TextView.class);
    btnBargainGoOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnderstockPopupWindow target = this.target;
    // Because target is set to null just below, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBargainUnderstock = null;
    target.tvGoShopping = null;
    target.btnBargainGoOn = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference
    // target.
    tvGoShoppingView.setOnClickListener(null);
    tvGoShoppingView = null;
    btnBargainGoOnView.setOnClickListener(null);
    btnBargainGoOnView = null;
  }
}
