/*
 * Connects SearchEggPopupWindow's @BindView fields and @OnClick handler to the views of its layout
 * for ButterKnife, and undoes that in unbind. The constructor looks up each of the eight views by
 * id, casts it and assigns it to the target's field. The five clickable views get a
 * DebouncingOnClickListener that forwards to target.onClick. Those five are also kept here so that
 * unbind can remove their listeners after clearing the target's fields.
 */
package com.garnetor.mall.view.popupwindow;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class SearchEggPopupWindow_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as cleared.
   */
  private SearchEggPopupWindow target;

  private View imgCloseView;

  private View imgSearchEggCloseView;

  private View imgSearchEggStartView;

  private View imgFinishStrokeView;

  private View imgCoaxBackView;

  @UiThread
  public SearchEggPopupWindow_ViewBinding(SearchEggPopupWindow target) {
    // The popup is itself the View that is searched for its child ids.
    this(target, target);
  }

  @UiThread
  public SearchEggPopupWindow_ViewBinding(final SearchEggPopupWindow target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the source. The description string names
    // the field and method for that error.
    View view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing listener ignores a repeat click that arrives while an earlier one is still
    // pending, then calls target.onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up and cast, and are not stored in this
    // object.
    target.flSearchEgg = Utils.findRequiredViewAsType(source, R.id.fl_search_egg, "field 'flSearchEgg'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_search_egg_close, "field 'imgSearchEggClose' and method 'onClick'");
    target.imgSearchEggClose = Utils.castView(view, R.id.img_search_egg_close, "field 'imgSearchEggClose'", ImageView.class);
    imgSearchEggCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search_egg_start, "field 'imgSearchEggStart' and method 'onClick'");
    target.imgSearchEggStart = Utils.castView(view, R.id.img_search_egg_start, "field 'imgSearchEggStart'", ImageView.class);
    imgSearchEggStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearchEggGiveUp = Utils.findRequiredViewAsType(source, R.id.ll_search_egg_give_up, "field 'llSearchEggGiveUp'", LinearLayout.class);
    target.imgSearchEggGiveUp = Utils.findRequiredViewAsType(source, R.id.img_search_egg_give_up, "field 'imgSearchEggGiveUp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_finish_stroke, "field 'imgFinishStroke' and method 'onClick'");
    target.imgFinishStroke = Utils.castView(view, R.id.img_finish_stroke, "field 'imgFinishStroke'", ImageView.class);
    imgFinishStrokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_coax_back, "field 'imgCoaxBack' and method 'onClick'");
    target.imgCoaxBack = Utils.castView(view, R.id.img_coax_back, "field 'imgCoaxBack'", ImageView.class);
    imgCoaxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchEggPopupWindow target = this.target;
    // A second unbind call fails here instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.flSearchEgg = null;
    target.imgSearchEggClose = null;
    target.imgSearchEggStart = null;
    target.llSearchEggGiveUp = null;
    target.imgSearchEggGiveUp = null;
    target.imgFinishStroke = null;
    target.imgCoaxBack = null;

    // Removing each listener drops its reference to the target, so these views no longer forward
    // clicks to the popup.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgSearchEggCloseView.setOnClickListener(null);
    imgSearchEggCloseView = null;
    imgSearchEggStartView.setOnClickListener(null);
    imgSearchEggStartView = null;
    imgFinishStrokeView.setOnClickListener(null);
    imgFinishStrokeView = null;
    imgCoaxBackView.setOnClickListener(null);
    imgCoaxBackView = null;
  }
}
