/*
 * Links RefundOrChangeActivity's fields to layout views by id and sends clicks on the three option
 * rows to its onViewClicked. The constructor looks up each view in source and fails if one is
 * missing or has the wrong type. It keeps the three row views so that unbind can remove their
 * listeners. unbind sets every bound field and listener to null and throws if it is called a
 * second time.
 */
package com.garnetor.mall.module.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class RefundOrChangeActivity_ViewBinding implements Unbinder {
  private RefundOrChangeActivity target;

  private View lxxzRl1View;

  private View lxxzRl2View;

  private View lxxzRl3View;

  public RefundOrChangeActivity_ViewBinding(RefundOrChangeActivity target) {
    // Searches from the window's decor view, so it must run after the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public RefundOrChangeActivity_ViewBinding(final RefundOrChangeActivity target, View source) {
    this.target = target;

    View view;
    target.lxxzRv = Utils.findRequiredViewAsType(source, R.id.lxxz_rv, "field 'lxxzRv'", RecyclerView.class);
    target.lxxzAll = Utils.findRequiredViewAsType(source, R.id.lxxz_all, "field 'lxxzAll'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tuihuanT1img = Utils.findRequiredViewAsType(source, R.id.tuihuan_t1img, "field 'tuihuanT1img'", ImageView.class);
    target.tuihuanT1tv = Utils.findRequiredViewAsType(source, R.id.tuihuan_t1tv, "field 'tuihuanT1tv'", TextView.class);
    // Each row view is looked up once, cast into its field, and stored so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.lxxz_rl1, "field 'lxxzRl1' and method 'onViewClicked'");
    target.lxxzRl1 = Utils.castView(view, R.id.lxxz_rl1, "field 'lxxzRl1'", RelativeLayout.class);
    lxxzRl1View = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tuihuanT2img = Utils.findRequiredViewAsType(source, R.id.tuihuan_t2img, "field 'tuihuanT2img'", ImageView.class);
    target.tuihuanT2tv = Utils.findRequiredViewAsType(source, R.id.tuihuan_t2tv, "field 'tuihuanT2tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lxxz_rl2, "field 'lxxzRl2' and method 'onViewClicked'");
    target.lxxzRl2 = Utils.castView(view, R.id.lxxz_rl2, "field 'lxxzRl2'", RelativeLayout.class);
    lxxzRl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tuihuanT3img = Utils.findRequiredViewAsType(source, R.id.tuihuan_t3img, "field 'tuihuanT3img'", ImageView.class);
    target.tuihuanT3tv = Utils.findRequiredViewAsType(source, R.id.tuihuan_t3tv, "field 'tuihuanT3tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lxxz_rl3, "field 'lxxzRl3' and method 'onViewClicked'");
    target.lxxzRl3 = Utils.castView(view, R.id.lxxz_rl3, "field 'lxxzRl3'", RelativeLayout.class);
    lxxzRl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundOrChangeActivity target = this.target;
    // Setting target to null first makes a second unbind call throw instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lxxzRv = null;
    target.lxxzAll = null;
    target.tvOrderNum = null;
    target.tuihuanT1img = null;
    target.tuihuanT1tv = null;
    target.lxxzRl1 = null;
    target.tuihuanT2img = null;
    target.tuihuanT2tv = null;
    target.lxxzRl2 = null;
    target.tuihuanT3img = null;
    target.tuihuanT3tv = null;
    target.lxxzRl3 = null;

    // Removing the listeners also drops the references they hold to the activity, along with the
    // views.
    lxxzRl1View.setOnClickListener(null);
    lxxzRl1View = null;
    lxxzRl2View.setOnClickListener(null);
    lxxzRl2View = null;
    lxxzRl3View.setOnClickListener(null);
    lxxzRl3View = null;
  }
}
