/*
 * Binds GiveupBargainPopupWindow's text, image and two buttons by id. Both buttons get debounced
 * listeners that forward to the popup's single onClick. unbind nulls the fields, removes the
 * listeners and refuses a second call.
 */
package com.garnetor.mall.view.popupwindow.bargain;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class GiveupBargainPopupWindow_ViewBinding implements Unbinder {
  private GiveupBargainPopupWindow target;

  private View btnBargainGoOnView;

  private View btnBuyAtOnceView;

  public GiveupBargainPopupWindow_ViewBinding(GiveupBargainPopupWindow target) {
    this(target, target);
  }

  public GiveupBargainPopupWindow_ViewBinding(final GiveupBargainPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is another type, so a
    // mismatched layout fails here at bind time.
    target.tvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_invite_count, "field 'tvInviteCount'", TextView.class);
    target.imgGiveUpBargain = Utils.findRequiredViewAsType(source, R.id.img_give_up_bargain, "field 'imgGiveUpBargain'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_bargain_go_on, "field 'btnBargainGoOn' and method 'onClick'");
    target.btnBargainGoOn = Utils.castView(view, R.id.btn_bargain_go_on, "field 'btnBargainGoOn'", Button.class);
    // The view is kept separately so unbind can remove its listener after the popup's field has
    // been nulled.
    btnBargainGoOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_at_once, "field 'btnBuyAtOnce' and method 'onClick'");
    target.btnBuyAtOnce = Utils.castView(view, R.id.btn_buy_at_once, "field 'btnBuyAtOnce'", Button.class);
    btnBuyAtOnceView = view;
    // Both listeners call the same onClick with the tapped view, and the popup picks the action by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiveupBargainPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInviteCount = null;
    target.imgGiveUpBargain = null;
    target.btnBargainGoOn = null;
    target.btnBuyAtOnce = null;

    // Removing the listeners stops the views from holding a reference to the popup through the
    // anonymous classes.
    btnBargainGoOnView.setOnClickListener(null);
    btnBargainGoOnView = null;
    btnBuyAtOnceView.setOnClickListener(null);
    btnBuyAtOnceView = null;
  }
}
