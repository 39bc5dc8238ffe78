/*
 * Binds GroupPlusListActivity's ten view fields to their layout ids and routes clicks on four of
 * them to the activity's onClick; unbind later reverses both. Each clickable view is stored in its
 * own field because unbind must detach its listener, and every listener captures the activity.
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

public class GroupPlusListActivity_ViewBinding implements Unbinder {
  private GroupPlusListActivity target;

  /**
   * Kept only so unbind can remove the click listener from each view.
   */
  private View jumpToHomeClickView;
  private View backClickView;
  private View changeNextClickView;
  private View ruleClickView;

  public GroupPlusListActivity_ViewBinding(GroupPlusListActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GroupPlusListActivity_ViewBinding(final GroupPlusListActivity target, View source) {
    this.target = target;

    target.rcvGroupPlusList = Utils.findRequiredViewAsType(source, R.id.rcv_group_plus_list, "field 'rcvGroupPlusList'", RecyclerView.class);
    // findRequiredView throws if the id is absent; castView then checks that the view is an
    // ImageView before assigning the field.
    View view = Utils.findRequiredView(source, R.id.img_jump_to_home, "field 'imgJumpToHome' and method 'onClick'");
    target.imgJumpToHome = Utils.castView(view, R.id.img_jump_to_home, "field 'imgJumpToHome'", ImageView.class);
    jumpToHomeClickView = view;
    // DebouncingOnClickListener guards against rapid repeated clicks; each accepted click passes
    // the clicked view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGroupPlusGoodsEmpty = Utils.findRequiredViewAsType(source, R.id.ll_group_plus_goods_empty, "field 'llGroupPlusGoodsEmpty'", LinearLayout.class);
    target.rcvRecommendList = Utils.findRequiredViewAsType(source, R.id.rcv_recommend_list, "field 'rcvRecommendList'", RecyclerView.class);
    target.nsGroupPlusList = Utils.findRequiredViewAsType(source, R.id.ns_group_plus_list, "field 'nsGroupPlusList'", NestedScrollView.class);
    target.srfGroupPlusList = Utils.findRequiredViewAsType(source, R.id.srf_group_plus_list, "field 'srfGroupPlusList'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_change_next, "field 'imgChangeNext' and method 'onClick'");
    target.imgChangeNext = Utils.castView(view, R.id.img_change_next, "field 'imgChangeNext'", ImageView.class);
    changeNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_plus_rule, "field 'tvGroupPlusRule' and method 'onClick'");
    target.tvGroupPlusRule = Utils.castView(view, R.id.tv_group_plus_rule, "field 'tvGroupPlusRule'", TextView.class);
    ruleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GroupPlusListActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGroupPlusList = null;
    target.imgJumpToHome = null;
    target.llGroupPlusGoodsEmpty = null;
    target.rcvRecommendList = null;
    target.nsGroupPlusList = null;
    target.srfGroupPlusList = null;
    target.imgBack = null;
    target.imgChangeNext = null;
    target.tvGroupPlusRule = null;
    target.rlToolbar = null;

    // Listeners are removed because each holds the activity, and the views could otherwise keep it
    // reachable after unbind.
    jumpToHomeClickView.setOnClickListener(null);
    jumpToHomeClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    changeNextClickView.setOnClickListener(null);
    changeNextClickView = null;
    ruleClickView.setOnClickListener(null);
    ruleClickView = null;
  }
}
