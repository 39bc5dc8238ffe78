/*
 * Binds SearchAgentActivity's views by id from a root view and routes its back and search buttons
 * to the activity's single onClick handler. Views are looked up once, when the binding is built.
 * unbind reverses the binding: it clears the activity's fields and detaches both click listeners,
 * and it may run only once.
 */
package com.garnetor.mall.module.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchAgentActivity_ViewBinding implements Unbinder {
  private SearchAgentActivity target;

  /**
   * Kept so unbind can detach the back button's listener; the search button's view is held the
   * same way below.
   */
  private View viewImgSerachBack;

  private View viewTvSearch;

  public SearchAgentActivity_ViewBinding(SearchAgentActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchAgentActivity_ViewBinding(final SearchAgentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.img_serach_back, "field 'imgSerachBack' and method 'onClick'");
    target.imgSerachBack = Utils.castView(view, R.id.img_serach_back, "field 'imgSerachBack'", ImageView.class);
    viewImgSerachBack = view;
    // Debouncing drops further clicks until the main thread's next pass, so a rapid double tap
    // runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same onClick, which must tell them apart by the view passed in.
        target.onClick(p0);
      }
    });
    target.etSerachKeyword = Utils.findRequiredViewAsType(source, R.id.et_serach_keyword, "field 'etSerachKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcySeach = Utils.findRequiredViewAsType(source, R.id.rcy_seach, "field 'rcySeach'", RecyclerView.class);
    target.swrSearch = Utils.findRequiredViewAsType(source, R.id.swr_search, "field 'swrSearch'", SmartRefreshLayout.class);
    target.llOrderSearchContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_search_container, "field 'llOrderSearchContainer'", LinearLayout.class);
    target.searchToolbar = Utils.findRequiredViewAsType(source, R.id.search_toolbar, "field 'searchToolbar'", Toolbar.class);
    target.rlMineAgentToolbar = Utils.findRequiredViewAsType(source, R.id.rl_mine_agent_toolbar, "field 'rlMineAgentToolbar'", RelativeLayout.class);
    // Bound as a plain View, so no type cast is applied.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  public void unbind() {
    SearchAgentActivity target = this.target;
    // A second unbind fails here instead of touching state that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSerachBack = null;
    target.etSerachKeyword = null;
    target.tvSearch = null;
    target.rcySeach = null;
    target.swrSearch = null;
    target.llOrderSearchContainer = null;
    target.searchToolbar = null;
    target.rlMineAgentToolbar = null;
    target.viewDivider = null;

    // Detaching the listeners stops the views from calling into the activity after unbinding.
    viewImgSerachBack.setOnClickListener(null);
    viewImgSerachBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
