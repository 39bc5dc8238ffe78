/*
 * Binds twenty-six view fields of MutilSkuChooseDialog to the views under a source root, and
 * routes taps on nine of them to the dialog's single OnClick(View) method. Each clickable view is
 * also stored in its own field so that unbind can remove its listener; the other seventeen are
 * only looked up and type-checked. unbind reverses both steps: it clears the dialog's fields,
 * detaches the nine listeners and drops the stored views. After that the binding cannot be used
 * again.
 */
package com.garnetor.mall.view.popupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.garnetor.mall.R;
import com.suke.widget.SwitchButton;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;

public class MutilSkuChooseDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled. It is set in the constructor and cleared first in unbind,
   * which is how a repeated unbind is detected.
   */
  private MutilSkuChooseDialog target;

  /**
   * These nine fields hold the clickable views, one each, in the order their listeners are
   * attached. unbind needs them because it nulls the dialog's own fields before it removes the
   * listeners.
   */
  private View view2131296668;

  private View view2131296667;

  private View view2131296662;

  private View view2131296665;

  private View view2131296664;

  private View view2131296415;

  private View view2131296744;

  private View view2131296433;

  private View view2131296455;

  public MutilSkuChooseDialog_ViewBinding(MutilSkuChooseDialog target) {
    // Uses the dialog as its own root, so every id is looked up among the dialog's descendants.
    this(target, target);
  }

  public MutilSkuChooseDialog_ViewBinding(final MutilSkuChooseDialog target, View source) {
    this.target = target;

    View view;
    // Each clickable view is first found as a plain View so the same reference can be cast into
    // the field, kept for unbind and given a listener. A missing id fails at once with an error
    // naming both the field and OnClick.
    view = Utils.findRequiredView(source, R.id.gwcpp_img, "field 'gwcppImg' and method 'OnClick'");
    target.gwcppImg = Utils.castView(view, R.id.gwcpp_img, "field 'gwcppImg'", YLCircleImageView.class);
    view2131296668 = view;
    // Every listener passes the tapped view to OnClick, so the dialog has to tell the nine apart
    // by view id. Debouncing ignores further taps until clicking is re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gwcpp_goback, "field 'gwcppGoback' and method 'OnClick'");
    target.gwcppGoback = Utils.castView(view, R.id.gwcpp_goback, "field 'gwcppGoback'", ImageView.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Non-clickable views are found and cast in one call, so a wrong widget type in the layout
    // fails here rather than at first use.
    target.gwcppPrice = Utils.findRequiredViewAsType(source, R.id.gwcpp_price, "field 'gwcppPrice'", TextView.class);
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
    target.gwcppXuanze = Utils.findRequiredViewAsType(source, R.id.gwcpp_xuanze, "field 'gwcppXuanze'", TextView.class);
    target.gwcppRl1 = Utils.findRequiredViewAsType(source, R.id.gwcpp_rl1, "field 'gwcppRl1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gwcpp_add, "field 'gwcppAdd' and method 'OnClick'");
    target.gwcppAdd = Utils.castView(view, R.id.gwcpp_add, "field 'gwcppAdd'", TextView.class);
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The EditText between gwcppAdd and gwcppDelete gets no click listener, so taps on it never
    // reach OnClick.
    target.gwcppEdt = Utils.findRequiredViewAsType(source, R.id.gwcpp_edt, "field 'gwcppEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gwcpp_delete, "field 'gwcppDelete' and method 'OnClick'");
    target.gwcppDelete = Utils.castView(view, R.id.gwcpp_delete, "field 'gwcppDelete'", TextView.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.gwcppWywy = Utils.findRequiredViewAsType(source, R.id.gwcpp_wywy, "field 'gwcppWywy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gwcpp_btn, "field 'gwcppBtn' and method 'OnClick'");
    target.gwcppBtn = Utils.castView(view, R.id.gwcpp_btn, "field 'gwcppBtn'", Button.class);
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // btnAddCart shares the same OnClick entry point as gwcppBtn, and inside the dialog the two
    // differ only by id.
    view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'OnClick'");
    target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", Button.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.gwcppBc = Utils.findRequiredViewAsType(source, R.id.gwcpp_bc, "field 'gwcppBc'", LinearLayout.class);
    target.scrollSkuList = Utils.findRequiredViewAsType(source, R.id.scroll_sku_list, "field 'scrollSkuList'", SkuSelectScrollView.class);
    // The field tvActivityDetails is bound to the id spelled tv_acitivity_details, so a rename on
    // either side must keep the pair matched.
    target.tvActivityDetails = Utils.findRequiredViewAsType(source, R.id.tv_acitivity_details, "field 'tvActivityDetails'", TextView.class);
    target.tvSecondZero = Utils.findRequiredViewAsType(source, R.id.tv_second_zero, "field 'tvSecondZero'", TextView.class);
    // Bound as a plain View with no cast, so any widget type under this id satisfies it.
    target.viewBuyCountBottomLine = Utils.findRequiredView(source, R.id.view_buy_count_bottom_line, "field 'viewBuyCountBottomLine'");
    target.llSubscribeNotice = Utils.findRequiredViewAsType(source, R.id.ll_subscribe_notice, "field 'llSubscribeNotice'", LinearLayout.class);
    target.llFullGift = Utils.findRequiredViewAsType(source, R.id.ll_full_gift, "field 'llFullGift'", LinearLayout.class);
    target.tvFullGift = Utils.findRequiredViewAsType(source, R.id.tv_full_gift, "field 'tvFullGift'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_full_gift_declare, "field 'imgFullGiftDeclare' and method 'OnClick'");
    target.imgFullGiftDeclare = Utils.castView(view, R.id.img_full_gift_declare, "field 'imgFullGiftDeclare'", ImageView.class);
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goods_subscribe, "field 'btnGoodsSubscribe' and method 'OnClick'");
    target.btnGoodsSubscribe = Utils.castView(view, R.id.btn_goods_subscribe, "field 'btnGoodsSubscribe'", Button.class);
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sku_subscribe, "field 'btnSkuSubscribe' and method 'OnClick'");
    target.btnSkuSubscribe = Utils.castView(view, R.id.btn_sku_subscribe, "field 'btnSkuSubscribe'", Button.class);
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llRemind = Utils.findRequiredViewAsType(source, R.id.ll_remind, "field 'llRemind'", LinearLayout.class);
    // sbRemind must be a com.suke.widget SwitchButton; the other two remind views must be a
    // LinearLayout and a TextView.
    target.sbRemind = Utils.findRequiredViewAsType(source, R.id.sb_remind, "field 'sbRemind'", SwitchButton.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
  }

  @Override
  public void unbind() {
    MutilSkuChooseDialog target = this.target;
    // Throws on a second call, because this.target is nulled before any other step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-six dialog fields are nulled, so the dialog must not touch its views after
    // unbind.
    target.gwcppImg = null;
    target.gwcppGoback = null;
    target.gwcppPrice = null;
    target.tvInventory = null;
    target.gwcppXuanze = null;
    target.gwcppRl1 = null;
    target.gwcppAdd = null;
    target.gwcppEdt = null;
    target.gwcppDelete = null;
    target.gwcppWywy = null;
    target.gwcppBtn = null;
    target.btnAddCart = null;
    target.gwcppBc = null;
    target.scrollSkuList = null;
    target.tvActivityDetails = null;
    target.tvSecondZero = null;
    target.viewBuyCountBottomLine = null;
    target.llSubscribeNotice = null;
    target.llFullGift = null;
    target.tvFullGift = null;
    target.imgFullGiftDeclare = null;
    target.btnGoodsSubscribe = null;
    target.btnSkuSubscribe = null;
    target.llRemind = null;
    target.sbRemind = null;
    target.tvRemind = null;

    // Listeners are removed through the stored views rather than the dialog fields, since those
    // fields were just set to null. Each stored view is then dropped as well.
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
  }
}
