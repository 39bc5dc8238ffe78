/*
 * Connects an InputExpressDialog to its layout. It looks up each required view by id, stores it in
 * the dialog's field, and wires the three clickable views to the dialog's single onClick, which
 * tells them apart by id. References to those three views are kept so that unbind can detach their
 * listeners and clear every field it set.
 */
package com.garnetor.mall.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class InputExpressDialog_ViewBinding implements Unbinder {
  private InputExpressDialog target;

  private View view1015;

  private View view1003;

  private View view1039;

  public InputExpressDialog_ViewBinding(InputExpressDialog target) {
    // The dialog is itself the root view that is searched for the ids.
    this(target, target);
  }

  public InputExpressDialog_ViewBinding(final InputExpressDialog target, View source) {
    this.target = target;

    View view;
    target.etExpressName = Utils.findRequiredViewAsType(source, R.id.et_express_name, "field 'etExpressName'", EditText.class);
    target.etExpressNum = Utils.findRequiredViewAsType(source, R.id.et_express_num, "field 'etExpressNum'", EditText.class);
    // The lookup fails with the quoted description if the id is absent, so the layout ids and
    // these fields must stay in step.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view1015 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on submit does
    // not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view1003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan_qr_code, "field 'imgScanQrCode' and method 'onClick'");
    target.imgScanQrCode = Utils.castView(view, R.id.img_scan_qr_code, "field 'imgScanQrCode'", ImageView.class);
    view1039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputExpressDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etExpressName = null;
    target.etExpressNum = null;
    target.btnCancel = null;
    target.btnSubmit = null;
    target.imgScanQrCode = null;

    // Removing the listeners drops the anonymous classes' hold on the dialog.
    view1015.setOnClickListener(null);
    view1015 = null;
    view1003.setOnClickListener(null);
    view1003 = null;
    view1039.setOnClickListener(null);
    view1039 = null;
  }
}
