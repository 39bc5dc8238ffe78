/*
 * Binds GoodsSearchActivity's views to its fields, sends clicks on three of them to the activity's
 * onClick handlers, and undoes all of this in unbind. The constructor finds each required view
 * under the source view and stores it in the target's fields. The three clickable views are also
 * kept in this object's own fields, so unbind can still reach them to remove their listeners after
 * the target's references are cleared. unbind may run only once per instance.
 */
package com.garnetor.mall.module.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsSearchActivity_ViewBinding implements Unbinder {
  private GoodsSearchActivity target;
  /**
   * Clickable views are held here as well as in the target, so unbind can detach their listeners
   * after the target's fields are nulled.
   */
  private View imgSerachBackView;
  private View tvSearchView;
  private View imgClearHistoryView;
  
  /**
   * Searches from the window's decor view, so every id must be in the activity's content
   * hierarchy.
   */
  public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }
  
  public GoodsSearchActivity_ViewBinding(final GoodsSearchActivity target, View source) {
    this.target = target;
    
    View view;
    // findRequiredView fails with a message naming the field and method if the id is missing from
    // the layout; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_serach_back, "field 'imgSerachBack' and method 'onClick'");
    target.imgSerachBack = Utils.castView(view, R.id.img_serach_back, "field 'imgSerachBack'", ImageView.class);
    imgSerachBackView = view;
    // Debouncing listener, so a fast double tap reaches the activity's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSerachKeyword = Utils.findRequiredViewAsType(source, R.id.et_serach_keyword, "field 'etSerachKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchToolbar = Utils.findRequiredViewAsType(source, R.id.search_toolbar, "field 'searchToolbar'", Toolbar.class);
    target.rcySeach = Utils.findRequiredViewAsType(source, R.id.rcy_seach, "field 'rcySeach'", RecyclerView.class);
    target.swrSearch = Utils.findRequiredViewAsType(source, R.id.swr_search, "field 'swrSearch'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_clear_history, "field 'imgClearHistory' and method 'onClick'");
    target.imgClearHistory = Utils.castView(view, R.id.img_clear_history, "field 'imgClearHistory'", ImageView.class);
    imgClearHistoryView = view;
    // Unlike the other two listeners, this one calls the activity's no-argument onClick, so the
    // clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.llHistoryRecord = Utils.findRequiredViewAsType(source, R.id.ll_history_record, "field 'llHistoryRecord'", LinearLayout.class);
  }
  
  @Override
  public void unbind() {
    // Clearing this.target first means a second unbind throws instead of touching the activity
    // again.
    GoodsSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imgSerachBack = null;
    target.etSerachKeyword = null;
    target.tvSearch = null;
    target.searchToolbar = null;
    target.rcySeach = null;
    target.swrSearch = null;
    target.imgClearHistory = null;
    target.flowlayout = null;
    target.llHistoryRecord = null;
    
    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    imgSerachBackView.setOnClickListener(null);
    imgSerachBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    imgClearHistoryView.setOnClickListener(null);
    imgClearHistoryView = null;
  }
}
