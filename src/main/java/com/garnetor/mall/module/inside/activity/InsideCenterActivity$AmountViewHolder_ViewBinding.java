/*
 * Connects the views of an InsideCenterActivity.AmountViewHolder to the layout passed in as
 * source. The constructor looks up each view by id and writes it into the holder's fields. The two
 * tappable views also get debounced listeners that forward to the holder's onClick. Those two
 * views are kept in fields of this object so that unbind can detach their listeners later. unbind
 * clears both the holder fields and the listeners, and it works only once per binding.
 */
package com.garnetor.mall.module.inside.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class InsideCenterActivity$AmountViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the binding has already been released.
   */
  private InsideCenterActivity.AmountViewHolder target;

  private View imgAmountDecalerView;

  private View tvWithDrawView;

  public InsideCenterActivity$AmountViewHolder_ViewBinding(
      final InsideCenterActivity.AmountViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // The view is fetched untyped first so that the same View can be cast into the holder field
    // and also kept in imgAmountDecalerView for removing the listener later.
    view = Utils.findRequiredView(source, R.id.img_amount_decaler, "field 'imgAmountDecaler' and method 'onClick'");
    target.imgAmountDecaler = Utils.castView(view, R.id.img_amount_decaler, "field 'imgAmountDecaler'", ImageView.class);
    imgAmountDecalerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_with_draw, "field 'tvWithDraw' and method 'onClick'");
    target.tvWithDraw = Utils.castView(view, R.id.tv_with_draw, "field 'tvWithDraw'", TextView.class);
    tvWithDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYesterdayCommision = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_commision, "field 'tvYesterdayCommision'", TextView.class);
    target.tvTodayCommision = Utils.findRequiredViewAsType(source, R.id.tv_today_commision, "field 'tvTodayCommision'", TextView.class);
    target.tvTotalCommision = Utils.findRequiredViewAsType(source, R.id.tv_total_commision, "field 'tvTotalCommision'", TextView.class);
  }

  @Override
  public void unbind() {
    InsideCenterActivity.AmountViewHolder target = this.target;
    // A second unbind call fails here instead of running again on views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.imgAmountDecaler = null;
    target.tvWithDraw = null;
    target.tvYesterdayCommision = null;
    target.tvTodayCommision = null;
    target.tvTotalCommision = null;

    // Listeners are removed through the stored views, because the holder fields were set to null
    // just above.
    imgAmountDecalerView.setOnClickListener(null);
    imgAmountDecalerView = null;
    tvWithDrawView.setOnClickListener(null);
    tvWithDrawView = null;
  }
}
