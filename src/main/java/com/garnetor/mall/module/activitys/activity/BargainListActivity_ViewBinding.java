/*
 * Connects BargainListActivity to its layout. The constructor finds each bound view by ID, stores
 * it in the activity's fields, and wires the four clickable views to the activity's onClick.
 * unbind later clears those fields and click listeners. The binding holds the target and the
 * clickable views between the two calls, so unbind can run only once, after construction.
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

public class BargainListActivity_ViewBinding implements Unbinder {
  private BargainListActivity target;

  /**
   * Clickable views are kept here so unbind can still detach their listeners after the activity's
   * fields are cleared.
   */
  private View imgBackView;

  private View imgJumpToHomeView;

  private View tvBargainRuleView;

  private View tvBargainSuccessRecordView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public BargainListActivity_ViewBinding(BargainListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException when an ID is missing
   * from source or the view has the wrong type. A layout lacking any of these IDs therefore fails
   * here rather than later.
   */
  public BargainListActivity_ViewBinding(final BargainListActivity target, View source) {
    this.target = target;

    target.llBargainIn = Utils.findRequiredViewAsType(source, R.id.ll_bargain_in, "field 'llBargainIn'", LinearLayout.class);
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolBar'", RelativeLayout.class);
    target.srfBargainList = Utils.findRequiredViewAsType(source, R.id.srf_bargain_list, "field 'srfBargainList'", SmartRefreshLayout.class);
    target.rcvBargainIn = Utils.findRequiredViewAsType(source, R.id.rcv_bargain_in, "field 'rcvBargainIn'", RecyclerView.class);
    target.nsBargainList = Utils.findRequiredViewAsType(source, R.id.ns_bargain_list, "field 'nsBargainList'", NestedScrollView.class);
    target.rcvBargainGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_bargain_goods_list, "field 'rcvBargainGoodsList'", RecyclerView.class);
    target.rcvRecommendGoods = Utils.findRequiredViewAsType(source, R.id.rcv_recommend_goods, "field 'rcvRecommendGoods'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, then forwards to the
    // activity's single onClick, which dispatches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_jump_to_home, "field 'imgJumpToHome' and method 'onClick'");
    target.imgJumpToHome = Utils.castView(view, R.id.img_jump_to_home, "field 'imgJumpToHome'", ImageView.class);
    imgJumpToHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bargain_rule, "field 'tvBargainRule' and method 'onClick'");
    target.tvBargainRule = Utils.castView(view, R.id.tv_bargain_rule, "field 'tvBargainRule'", TextView.class);
    tvBargainRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bargain_success_record, "field 'tvBargainSuccessRecord' and method 'onClick'");
    target.tvBargainSuccessRecord = Utils.castView(view, R.id.tv_bargain_success_record, "field 'tvBargainSuccessRecord'", TextView.class);
    tvBargainSuccessRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBargainOrderAndGoodsList = Utils.findRequiredViewAsType(source, R.id.ll_bargain_order_and_goods_list, "field 'llBargainOrderAndGoodsList'", LinearLayout.class);
    target.llBargainOrderAndGoodsEmpty = Utils.findRequiredViewAsType(source, R.id.ll_bargain_order_and_goods_empty, "field 'llBargainOrderAndGoodsEmpty'", LinearLayout.class);
    target.llBargainGoods = Utils.findRequiredViewAsType(source, R.id.ll_bargain_goods, "field 'llBargainGoods'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BargainListActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBargainIn = null;
    target.rlToolBar = null;
    target.srfBargainList = null;
    target.rcvBargainIn = null;
    target.nsBargainList = null;
    target.rcvBargainGoodsList = null;
    target.rcvRecommendGoods = null;
    target.imgBack = null;
    target.imgJumpToHome = null;
    target.tvBargainRule = null;
    target.tvBargainSuccessRecord = null;
    target.llBargainOrderAndGoodsList = null;
    target.llBargainOrderAndGoodsEmpty = null;
    target.llBargainGoods = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // click handlers.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgJumpToHomeView.setOnClickListener(null);
    imgJumpToHomeView = null;
    tvBargainRuleView.setOnClickListener(null);
    tvBargainRuleView = null;
    tvBargainSuccessRecordView.setOnClickListener(null);
    tvBargainSuccessRecordView = null;
  }
}
