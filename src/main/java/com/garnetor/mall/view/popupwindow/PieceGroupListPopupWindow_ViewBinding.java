/*
 * Binds PieceGroupListPopupWindow's close image and list by id from a source view; the popup sets
 * its own click handling, so no listeners are wired here, and unbind only clears the two fields.
 */
package com.garnetor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class PieceGroupListPopupWindow_ViewBinding implements Unbinder {
  private PieceGroupListPopupWindow target;

  @UiThread
  public PieceGroupListPopupWindow_ViewBinding(PieceGroupListPopupWindow target) {
    // The popup is its own source view.
    this(target, target);
  }

  @UiThread
  public PieceGroupListPopupWindow_ViewBinding(PieceGroupListPopupWindow target, View source) {
    this.target = target;

    // Either lookup throws if the id is missing or the view has another type.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.rcvPieceGroup = Utils.findRequiredViewAsType(source, R.id.rcv_piece_group, "field 'rcvPieceGroup'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PieceGroupListPopupWindow target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.rcvPieceGroup = null;
  }
}
