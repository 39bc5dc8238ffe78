/*
 * Connects ShareGoodsPopupWindow's bound fields and click handler to the views under a root view.
 * The constructor looks up each id, and unbind undoes that. Every id is required, so a layout that
 * lacks one fails at bind time with a message naming the field. The five clickable views share one
 * forwarding path to target.onClick and are also kept in fields so that unbind can detach their
 * listeners. unbind may run once per instance; a second call throws.
 */
package com.garnetor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.garnetor.mall.R;

public class ShareGoodsPopupWindow_ViewBinding implements Unbinder {
  private ShareGoodsPopupWindow target;

  private View viewLlShareWx;

  private View viewLlSaveScreenShot;

  private View viewLlCopyLink;

  private View viewTvCancel;

  private View viewTvSaveQrCode;

  /**
   * The single-argument form treats the popup itself as the root view to search.
   */
  public ShareGoodsPopupWindow_ViewBinding(ShareGoodsPopupWindow target) {
    this(target, target);
  }

  /**
   * source must already hold the inflated layout. Each lookup throws if the id is missing or the
   * view has another type.
   */
  public ShareGoodsPopupWindow_ViewBinding(final ShareGoodsPopupWindow target, View source) {
    this.target = target;

    View view;
    target.imgGoodsPic = Utils.findRequiredViewAsType(source, R.id.img_goods_pic, "field 'imgGoodsPic'", YLCircleImageView.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", ConstraintLayout.class);
    target.imgGoodsQrCode = Utils.findRequiredViewAsType(source, R.id.img_goods_qr_code, "field 'imgGoodsQrCode'", ImageView.class);
    target.llQrCode = Utils.findRequiredViewAsType(source, R.id.ll_qr_code, "field 'llQrCode'", LinearLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvSalesCount = Utils.findRequiredViewAsType(source, R.id.tv_sales_count, "field 'tvSalesCount'", TextView.class);
    // Click-bound views are first found untyped, so the same View can be stored for unbind, then
    // cast to the field's type.
    view = Utils.findRequiredView(source, R.id.ll_share_wx, "field 'llShareWx' and method 'onClick'");
    target.llShareWx = Utils.castView(view, R.id.ll_share_wx, "field 'llShareWx'", LinearLayout.class);
    viewLlShareWx = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks. The clicks that pass go to
    // target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_screen_shot, "field 'llSaveScreenShot' and method 'onClick'");
    target.llSaveScreenShot = Utils.castView(view, R.id.ll_save_screen_shot, "field 'llSaveScreenShot'", LinearLayout.class);
    viewLlSaveScreenShot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy_link, "field 'llCopyLink' and method 'onClick'");
    target.llCopyLink = Utils.castView(view, R.id.ll_copy_link, "field 'llCopyLink'", LinearLayout.class);
    viewLlCopyLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_qr_code, "field 'tvSaveQrCode' and method 'onClick'");
    target.tvSaveQrCode = Utils.castView(view, R.id.tv_save_qr_code, "field 'tvSaveQrCode'", TextView.class);
    viewTvSaveQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views need no listener and are assigned directly.
    target.llGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_info, "field 'llGoodsInfo'", LinearLayout.class);
    target.cslShareCache = Utils.findRequiredViewAsType(source, R.id.csl_share_cache, "field 'cslShareCache'", ConstraintLayout.class);
    target.imgCacheGoodsPic = Utils.findRequiredViewAsType(source, R.id.img_cache_goods_pic, "field 'imgCacheGoodsPic'", YLCircleImageView.class);
    target.tvSuperisePriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_suprise_price_title, "field 'tvSuperisePriceTitle'", TextView.class);
    target.tvSuperisePrice = Utils.findRequiredViewAsType(source, R.id.tv_suprise_price, "field 'tvSuperisePrice'", TextView.class);
    target.tvRunOn = Utils.findRequiredViewAsType(source, R.id.tv_run_on, "field 'tvRunOn'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.imgVideoFlag = Utils.findRequiredViewAsType(source, R.id.img_video_flag, "field 'imgVideoFlag'", ImageView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled first, so a second call hits the null
    // check and throws IllegalStateException.
    ShareGoodsPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the popup's view fields, so any code reading them afterwards gets null.
    target.imgGoodsPic = null;
    target.imgLayout = null;
    target.imgGoodsQrCode = null;
    target.llQrCode = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.llPrice = null;
    target.tvSalesCount = null;
    target.llShareWx = null;
    target.llSaveScreenShot = null;
    target.llCopyLink = null;
    target.tvCancel = null;
    target.tvSaveQrCode = null;
    target.llGoodsInfo = null;
    target.cslShareCache = null;
    target.imgCacheGoodsPic = null;
    target.tvSuperisePriceTitle = null;
    target.tvSuperisePrice = null;
    target.tvRunOn = null;
    target.tvMarketPrice = null;
    target.imgVideoFlag = null;

    // Listeners are removed through the stored views, because the popup's own fields were nulled
    // above.
    viewLlShareWx.setOnClickListener(null);
    viewLlShareWx = null;
    viewLlSaveScreenShot.setOnClickListener(null);
    viewLlSaveScreenShot = null;
    viewLlCopyLink.setOnClickListener(null);
    viewLlCopyLink = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvSaveQrCode.setOnClickListener(null);
    viewTvSaveQrCode = null;
  }
}
