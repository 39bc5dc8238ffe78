/*
 * Binds SelfBargainSuccessPopupWindow's five display views and its continue button by id.
 * Debounced taps on both the button and the close image go to the popup's shared onClick. The
 * close image is looked up only for its click, so the popup has no field for it. unbind nulls the
 * six fields, detaches both listeners and throws on a second call.
 */
package com.garnetor.mall.view.popupwindow.bargain;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class SelfBargainSuccessPopupWindow_ViewBinding implements Unbinder {
  private SelfBargainSuccessPopupWindow target;

  private View btnCutPriceGoOnView;

  private View imgCloseView;

  public SelfBargainSuccessPopupWindow_ViewBinding(SelfBargainSuccessPopupWindow target) {
    this(target, target);
  }

  public SelfBargainSuccessPopupWindow_ViewBinding(final SelfBargainSuccessPopupWindow target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or holds a different view type, so the layout
    // must keep all of these ids.
    target.imgSelfBargain = Utils.findRequiredViewAsType(source, R.id.img_self_bargain, "field 'imgSelfBargain'", ImageView.class);
    target.tvCutAmount = Utils.findRequiredViewAsType(source, R.id.tv_cut_amount, "field 'tvCutAmount'", TextView.class);
    target.llCutAmount = Utils.findRequiredViewAsType(source, R.id.ll_cut_amount, "field 'llCutAmount'", LinearLayout.class);
    target.pbBargain = Utils.findRequiredViewAsType(source, R.id.pb_bargain, "field 'pbBargain'", ProgressBar.class);
    target.tvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_invite_count, "field 'tvInviteCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cut_price_go_on, "field 'btnCutPriceGoOn' and method 'onClick'");
    target.btnCutPriceGoOn = Utils.castView(view, R.id.btn_cut_price_go_on, "field 'btnCutPriceGoOn'", Button.class);
    btnCutPriceGoOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the view reference is kept, in imgCloseView, because the popup has no field to assign
    // it to.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the same handler as the button; onClick tells the two apart by view id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelfBargainSuccessPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelfBargain = null;
    target.tvCutAmount = null;
    target.llCutAmount = null;
    target.pbBargain = null;
    target.tvInviteCount = null;
    target.btnCutPriceGoOn = null;

    // The stored views are used because the popup's fields were cleared above, and img_close never
    // had a field.
    btnCutPriceGoOnView.setOnClickListener(null);
    btnCutPriceGoOnView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
