/*
 * Connects LogiticsPopupWindow's annotated fields and its click handler to the inflated views, and
 * undoes this on unbind. ButterKnife.bind(this) in the popup builds it with the popup as both the
 * target and the view root. The two clickable views are kept in their own fields so that unbind
 * can detach their listeners.
 */
package com.garnetor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class LogiticsPopupWindow_ViewBinding implements Unbinder {
  private LogiticsPopupWindow target;

  private View view2131296725;

  private View view2131297769;

  public LogiticsPopupWindow_ViewBinding(LogiticsPopupWindow target) {
    // The popup is itself a View, so it is the root searched for every id.
    this(target, target);
  }

  public LogiticsPopupWindow_ViewBinding(final LogiticsPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if the id is absent from
    // the layout. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131296725 = view;
    // Debouncing ignores further taps until clicking is re-enabled on the main thread, so a quick
    // double tap runs close or copy once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    view2131297769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvLogistics = Utils.findRequiredViewAsType(source, R.id.rcv_logistics, "field 'rcvLogistics'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogiticsPopupWindow target = this.target;
    // A second unbind throws, because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvExpressName = null;
    target.tvCopy = null;
    target.rcvLogistics = null;

    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131297769.setOnClickListener(null);
    view2131297769 = null;
  }
}
