/*
 * Wires the search activity's views and clicks. The constructor looks up each required view in
 * `source` (the window's decor view when only the activity is given), stores it in the activity's
 * package-visible fields, and routes back and search taps to target.onClick through debouncing
 * listeners. unbind must run once after binding. It clears the fields and detaches both listeners,
 * and a second call throws.
 */
package com.garnetor.mall.module.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GroupOrderSearchActivity_ViewBinding implements Unbinder {
  private GroupOrderSearchActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View imgSerachBackView;

  private View tvSearchView;

  @UiThread
  public GroupOrderSearchActivity_ViewBinding(GroupOrderSearchActivity target) {
    // Using the decor view as the root makes the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupOrderSearchActivity_ViewBinding(final GroupOrderSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is missing or the
    // view has the wrong type.
    target.llOrderSearchContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_search_container, "field 'llOrderSearchContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_serach_back, "field 'imgSerachBack' and method 'onClick'");
    target.imgSerachBack = Utils.castView(view, R.id.img_serach_back, "field 'imgSerachBack'", ImageView.class);
    imgSerachBackView = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSerachKeyword = Utils.findRequiredViewAsType(source, R.id.et_serach_keyword, "field 'etSerachKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchToolbar = Utils.findRequiredViewAsType(source, R.id.search_toolbar, "field 'searchToolbar'", Toolbar.class);
    target.rcySeach = Utils.findRequiredViewAsType(source, R.id.rcy_seach, "field 'rcySeach'", RecyclerView.class);
    target.swrSearch = Utils.findRequiredViewAsType(source, R.id.swr_search, "field 'swrSearch'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupOrderSearchActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOrderSearchContainer = null;
    target.imgSerachBack = null;
    target.etSerachKeyword = null;
    target.tvSearch = null;
    target.searchToolbar = null;
    target.rcySeach = null;
    target.swrSearch = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    imgSerachBackView.setOnClickListener(null);
    imgSerachBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
