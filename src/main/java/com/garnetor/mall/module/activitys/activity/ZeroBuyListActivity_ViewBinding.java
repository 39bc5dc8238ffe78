/*
 * Binds the views of a ZeroBuyListActivity layout into the activity's fields and routes clicks on
 * four of them to the activity's onClick. The constructor looks up each view by id under a source
 * view, casts it and stores it in the target. The four clickable views are also kept here so that
 * unbind can detach their listeners. unbind may be called only once, and after it the target's
 * bound fields are null.
 */
package com.garnetor.mall.module.activitys.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ZeroBuyListActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views; unbind sets it to null, and that is how a second
   * unbind is detected.
   */
  private ZeroBuyListActivity target;

  /**
   * Kept only so that unbind can remove the click listener; the same holds for the other three
   * View fields.
   */
  private View imgBackView;

  private View tvZeroRuleView;

  private View imgJumpToHomeView;

  private View tvZeroBuySuccessRecordView;

  public ZeroBuyListActivity_ViewBinding(ZeroBuyListActivity target) {
    // The window's decor view is the lookup root, so every id must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ZeroBuyListActivity_ViewBinding(final ZeroBuyListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and this description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops rapid repeated clicks. Every bound click ends in the same
    // target.onClick, which must tell the views apart by the View passed to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zero_rule, "field 'tvZeroRule' and method 'onClick'");
    target.tvZeroRule = Utils.castView(view, R.id.tv_zero_rule, "field 'tvZeroRule'", TextView.class);
    tvZeroRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click binding are looked up and cast in a single call and are not kept in this
    // class.
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolBar'", RelativeLayout.class);
    target.llZeroBuyOrder = Utils.findRequiredViewAsType(source, R.id.ll_zero_buy_order, "field 'llZeroBuyOrder'", LinearLayout.class);
    target.rcvZeroBuyOrder = Utils.findRequiredViewAsType(source, R.id.rcv_zero_buy_order, "field 'rcvZeroBuyOrder'", RecyclerView.class);
    target.rcvZeroGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_zero_goods_list, "field 'rcvZeroGoodsList'", RecyclerView.class);
    target.rcvRecommendList = Utils.findRequiredViewAsType(source, R.id.rcv_recommend_list, "field 'rcvRecommendList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_jump_to_home, "field 'imgJumpToHome' and method 'onClick'");
    target.imgJumpToHome = Utils.castView(view, R.id.img_jump_to_home, "field 'imgJumpToHome'", ImageView.class);
    imgJumpToHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llZeroBuyOrderAndGoodsEmpty = Utils.findRequiredViewAsType(source, R.id.ll_zero_buy_order_and_goods_empty, "field 'llZeroBuyOrderAndGoodsEmpty'", LinearLayout.class);
    target.nsZeroBuyList = Utils.findRequiredViewAsType(source, R.id.ns_zero_buy_list, "field 'nsZeroBuyList'", NestedScrollView.class);
    target.srfZeroList = Utils.findRequiredViewAsType(source, R.id.srf_zero_list, "field 'srfZeroList'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_zero_buy_success_record, "field 'tvZeroBuySuccessRecord' and method 'onClick'");
    target.tvZeroBuySuccessRecord = Utils.castView(view, R.id.tv_zero_buy_success_record, "field 'tvZeroBuySuccessRecord'", TextView.class);
    tvZeroBuySuccessRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZeroBuyListActivity target = this.target;
    // A second unbind fails here because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvZeroRule = null;
    target.rlToolBar = null;
    target.llZeroBuyOrder = null;
    target.rcvZeroBuyOrder = null;
    target.rcvZeroGoodsList = null;
    target.rcvRecommendList = null;
    target.imgJumpToHome = null;
    target.llZeroBuyOrderAndGoodsEmpty = null;
    target.nsZeroBuyList = null;
    target.srfZeroList = null;
    target.tvZeroBuySuccessRecord = null;

    // Clearing the listeners releases the anonymous listeners, which hold the activity through the
    // captured target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvZeroRuleView.setOnClickListener(null);
    tvZeroRuleView = null;
    imgJumpToHomeView.setOnClickListener(null);
    imgJumpToHomeView = null;
    tvZeroBuySuccessRecordView.setOnClickListener(null);
    tvZeroBuySuccessRecordView = null;
  }
}
