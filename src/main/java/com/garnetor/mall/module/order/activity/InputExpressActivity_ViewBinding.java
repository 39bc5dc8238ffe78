/*
 * Connects the express-number input screen's views to the activity's fields and sends clicks from
 * three of those views to the activity's single onClick method, then undoes this in unbind. The
 * constructor looks up each view by id under the source root and stops with an error if a view is
 * missing or has the wrong type. It keeps references to the clickable views so their listeners can
 * be removed later, even after the activity's fields are cleared. unbind can succeed only once,
 * because a second call throws.
 */
package com.garnetor.mall.module.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class InputExpressActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and null means the bindings are already cleared.
   */
  private InputExpressActivity target;

  /**
   * These three references exist only so unbind can detach the click listeners.
   */
  private View scanQrCodeClickView;
  private View chooseExpressClickView;
  private View submitClickView;

  public InputExpressActivity_ViewBinding(InputExpressActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public InputExpressActivity_ViewBinding(final InputExpressActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message raised when the id is missing or
    // the view is the wrong type.
    view = Utils.findRequiredView(source, R.id.img_scan_qr_code, "field 'imgScanQrCode' and method 'onClick'");
    target.imgScanQrCode = Utils.castView(view, R.id.img_scan_qr_code, "field 'imgScanQrCode'", ImageView.class);
    scanQrCodeClickView = view;
    // ButterKnife's debouncing listener ignores a click that comes in before the previous click
    // has finished on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three views share this handler, so the activity must tell them apart by the clicked
        // view's id.
        target.onClick(clickedView);
      }
    });
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_express_company, "field 'llChooseExpressCompany' and method 'onClick'");
    target.llChooseExpressCompany = Utils.castView(view, R.id.ll_choose_express_company, "field 'llChooseExpressCompany'", LinearLayout.class);
    chooseExpressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etExpressNum = Utils.findRequiredViewAsType(source, R.id.et_express_num, "field 'etExpressNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InputExpressActivity target = this.target;
    // Stops a second unbind from dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgScanQrCode = null;
    target.tvExpressName = null;
    target.llChooseExpressCompany = null;
    target.etExpressNum = null;
    target.tvSubmit = null;

    // Removing the listeners breaks the link from each view to the anonymous classes, which hold
    // the activity.
    scanQrCodeClickView.setOnClickListener(null);
    scanQrCodeClickView = null;
    chooseExpressClickView.setOnClickListener(null);
    chooseExpressClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
