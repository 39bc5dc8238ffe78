/*
 * Connects a BargainRulePopupWindow to the views in its inflated hierarchy. The constructor looks
 * up each bound id, stores it in the popup's fields and routes clicks on the close image to
 * onClick. unbind reverses this and works only once.
 */
package com.garnetor.mall.view.popupwindow.bargain;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class BargainRulePopupWindow_ViewBinding implements Unbinder {
  private BargainRulePopupWindow target;

  private View imgCloseView;

  public BargainRulePopupWindow_ViewBinding(BargainRulePopupWindow target) {
    // Uses the popup itself as the root to search, so it must run after the layout has been
    // inflated into it.
    this(target, target);
  }

  public BargainRulePopupWindow_ViewBinding(final BargainRulePopupWindow target, View source) {
    this.target = target;

    target.scContent = Utils.findRequiredViewAsType(source, R.id.sc_content, "field 'scContent'", ScrollView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // The close view is fetched once and kept in imgCloseView, so unbind can still detach its
    // listener after the popup's field is cleared.
    View view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvRuleDesc = Utils.findRequiredViewAsType(source, R.id.tv_rule_desc, "field 'tvRuleDesc'", TextView.class);
    target.tvRuleTitle = Utils.findRequiredViewAsType(source, R.id.tv_rule_title, "field 'tvRuleTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BargainRulePopupWindow target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scContent = null;
    target.llContainer = null;
    target.imgClose = null;
    target.tvRuleDesc = null;
    target.tvRuleTitle = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
