/*
 * Wires the annotated fields and click handler of SuperGroupNoticePopupWindow to the inflated
 * views. The constructor looks up each view by id under the source view and casts it into the
 * target's field. For the three clickable views it also installs a debouncing listener that
 * forwards to target.onClick. unbind later clears both the fields and those listeners, and may run
 * only once per binding.
 */
package com.garnetor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class SuperGroupNoticePopupWindow_ViewBinding implements Unbinder {
  private SuperGroupNoticePopupWindow target;

  private View startSuperGroupView;
  private View joinSuperGroupView;
  private View imgCloseView;


  @UiThread
  public SuperGroupNoticePopupWindow_ViewBinding(SuperGroupNoticePopupWindow target) {
    // With no separate source, the popup itself is the root searched for the child ids.
    this(target, target);
  }

  @UiThread
  public SuperGroupNoticePopupWindow_ViewBinding(final SuperGroupNoticePopupWindow target, View source) {
    this.target = target;

    target.tvNotiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNotiveTitle'", TextView.class);
    View view;
    // The same local view is reused for each clickable id; the copy kept in the matching field is
    // what lets unbind detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_start_super_group, "field 'tvStartSuperGroup' and method 'onClick'");
    target.tvStartSuperGroup = Utils.castView(view, R.id.tv_start_super_group, "field 'tvStartSuperGroup'", TextView.class);
    startSuperGroupView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_super_group, "field 'tvJoinSuperGroup' and method 'onClick'");
    target.tvJoinSuperGroup = Utils.castView(view, R.id.tv_join_super_group, "field 'tvJoinSuperGroup'", TextView.class);
    joinSuperGroupView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperGroupNoticePopupWindow target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotiveTitle = null;
    target.tvStartSuperGroup = null;
    target.tvJoinSuperGroup = null;
    target.imgClose = null;

    // Listeners are removed so the views no longer hold a reference back to the popup through the
    // forwarding listeners.
    startSuperGroupView.setOnClickListener(null);
    startSuperGroupView = null;
    joinSuperGroupView.setOnClickListener(null);
    joinSuperGroupView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;

  }
}
