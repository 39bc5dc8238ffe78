/*
 * Binds SelfBargainPopupWindow's animated image and button image by id, and routes debounced taps
 * on the button to onClick with the tapped view. unbind clears both fields and the listener, and
 * throws if called twice.
 */
package com.garnetor.mall.view.popupwindow.bargain;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class SelfBargainPopupWindow_ViewBinding implements Unbinder {
  private SelfBargainPopupWindow target;

  private View btnSelfBargainView;

  public SelfBargainPopupWindow_ViewBinding(SelfBargainPopupWindow target) {
    this(target, target);
  }

  public SelfBargainPopupWindow_ViewBinding(final SelfBargainPopupWindow target, View source) {
    this.target = target;

    View view;
    target.imgSelfBargain = Utils.findRequiredViewAsType(source, R.id.img_self_bargain, "field 'imgSelfBargain'", ImageView.class);
    // The button is fetched as a plain view first, so the same reference can be cast into the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_self_bargain, "field 'btnSelfBargain' and method 'onClick'");
    target.btnSelfBargain = Utils.castView(view, R.id.btn_self_bargain, "field 'btnSelfBargain'", ImageView.class);
    btnSelfBargainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelfBargainPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelfBargain = null;
    target.btnSelfBargain = null;

    // Listener removal uses the stored view, because target.btnSelfBargain was already nulled
    // above.
    btnSelfBargainView.setOnClickListener(null);
    btnSelfBargainView = null;
  }
}
