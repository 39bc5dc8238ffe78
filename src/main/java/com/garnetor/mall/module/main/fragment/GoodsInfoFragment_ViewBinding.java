/*
 * Connects the fragment's view fields to the inflated layout by id and routes clicks on the follow
 * button and the rule panel to its onClick method. The constructor does the lookups; unbind clears
 * them along with the two click listeners and may run only once per binding.
 */
package com.garnetor.mall.module.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class GoodsInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which marks the binding as cleared.
   */
  private GoodsInfoFragment target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View view7f0905b7;

  private View view7f0904bb;

  /**
   * Each required lookup fails with an exception naming the field if the id is absent from source
   * or the view has a different type.
   */
  public GoodsInfoFragment_ViewBinding(final GoodsInfoFragment target, View source) {
    this.target = target;

    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onClick'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    view7f0905b7 = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onClick, which
    // limits duplicate follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvExpressPrice = Utils.findRequiredViewAsType(source, R.id.tv_express_price, "field 'tvExpressPrice'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.rcyGoodsLable = Utils.findRequiredViewAsType(source, R.id.rcy_goods_lable, "field 'rcyGoodsLable'", RecyclerView.class);
    target.llSalesPrice = Utils.findRequiredViewAsType(source, R.id.ll_sales_price, "field 'llSalesPrice'", LinearLayout.class);
    target.tvSuperGroupFlag = Utils.findRequiredViewAsType(source, R.id.tv_super_group, "field 'tvSuperGroupFlag'", TextView.class);
    target.llOneTeamPrice = Utils.findRequiredViewAsType(source, R.id.ll_one_team_price, "field 'llOneTeamPrice'", LinearLayout.class);
    target.tvOneTeamPrice = Utils.findRequiredViewAsType(source, R.id.tv_one_team_price, "field 'tvOneTeamPrice'", TextView.class);
    target.tvCostPrice = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tvCostPrice'", TextView.class);
    target.tvOneTeamCount = Utils.findRequiredViewAsType(source, R.id.tv_one_team_count, "field 'tvOneTeamCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_one_team_count_and_rule, "field 'rlOneTeamCountAndRule' and method 'onClick'");
    target.rlOneTeamCountAndRule = Utils.castView(view, R.id.rl_one_team_count_and_rule, "field 'rlOneTeamCountAndRule'", RelativeLayout.class);
    view7f0904bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOneTeamRule = Utils.findRequiredViewAsType(source, R.id.tv_one_team_rule, "field 'tvOneTeamRule'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsInfoFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its layout is gone. The
    // fragment must not touch these fields after unbind.
    target.tvActivity = null;
    target.tvGoodsName = null;
    target.tvAttention = null;
    target.tvExpressPrice = null;
    target.tvSales = null;
    target.tvStock = null;
    target.rcyGoodsLable = null;
    target.llSalesPrice = null;
    target.tvSuperGroupFlag = null;
    target.llOneTeamPrice = null;
    target.tvOneTeamPrice = null;
    target.tvCostPrice = null;
    target.tvOneTeamCount = null;
    target.rlOneTeamCountAndRule = null;
    target.tvOneTeamRule = null;
    target.tvPrice = null;
    target.tvMarketPrice = null;

    // Removing the listeners drops their references to the fragment held by the views.
    view7f0905b7.setOnClickListener(null);
    view7f0905b7 = null;
    view7f0904bb.setOnClickListener(null);
    view7f0904bb = null;
  }
}
