/*
 * Connects IpDiaryLookAuthPopupWindow's three image fields and three row fields to views in a
 * source view. Clicks on each row go to the target's single onClick, which tells the rows apart by
 * view id. unbind may run only once: it nulls all six fields and detaches the three row listeners.
 */
package com.garnetor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class IpDiaryLookAuthPopupWindow_ViewBinding implements Unbinder {
  private IpDiaryLookAuthPopupWindow target;

  private View ipfbPprl1View;
  private View ipfbPprl2View;
  private View ipfbPprl3View;

  /**
   * Searches the popup's own view tree.
   */
  public IpDiaryLookAuthPopupWindow_ViewBinding(IpDiaryLookAuthPopupWindow target) {
    this(target, target);
  }

  public IpDiaryLookAuthPopupWindow_ViewBinding(final IpDiaryLookAuthPopupWindow target,
      View source) {
    this.target = target;

    View view;
    // Image views get only a typed lookup, since onClick is bound to the rows alone. A missing id
    // or a view of the wrong type fails with the quoted field name.
    target.ipfbPpimg1 = Utils.findRequiredViewAsType(source, R.id.ipfb_ppimg1, "field 'ipfbPpimg1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ipfb_pprl1, "field 'ipfbPprl1' and method 'onClick'");
    target.ipfbPprl1 = Utils.castView(view, R.id.ipfb_pprl1, "field 'ipfbPprl1'", RelativeLayout.class);
    ipfbPprl1View = view;
    // Debounced, so a rapid repeat tap on a row does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ipfbPpimg2 = Utils.findRequiredViewAsType(source, R.id.ipfb_ppimg2, "field 'ipfbPpimg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ipfb_pprl2, "field 'ipfbPprl2' and method 'onClick'");
    target.ipfbPprl2 = Utils.castView(view, R.id.ipfb_pprl2, "field 'ipfbPprl2'", RelativeLayout.class);
    ipfbPprl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ipfbPpimg3 = Utils.findRequiredViewAsType(source, R.id.ipfb_ppimg3, "field 'ipfbPpimg3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ipfb_pprl3, "field 'ipfbPprl3' and method 'onClick'");
    target.ipfbPprl3 = Utils.castView(view, R.id.ipfb_pprl3, "field 'ipfbPprl3'", RelativeLayout.class);
    ipfbPprl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IpDiaryLookAuthPopupWindow target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ipfbPpimg1 = null;
    target.ipfbPprl1 = null;
    target.ipfbPpimg2 = null;
    target.ipfbPprl2 = null;
    target.ipfbPpimg3 = null;
    target.ipfbPprl3 = null;

    // Row views are kept in this object's own fields because the target's row fields were nulled
    // above. Removing the listeners stops the views from keeping the target reachable.
    ipfbPprl1View.setOnClickListener(null);
    ipfbPprl1View = null;
    ipfbPprl2View.setOnClickListener(null);
    ipfbPprl2View = null;
    ipfbPprl3View.setOnClickListener(null);
    ipfbPprl3View = null;
  }
}
