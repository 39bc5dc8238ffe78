/*
 * Connects OrderSearchActivity to its search screen: it looks up the container, back icon, keyword
 * box, search button, toolbar, list and refresh layout by resource id and stores them in the
 * activity's fields. Clicks on the back icon and the search button both go to the activity's
 * onClick. The activity's fields and the two saved click views are state shared with unbind, which
 * clears all of them and may run only once.
 */
package com.garnetor.mall.module.order.activity;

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

public class OrderSearchActivity_ViewBinding implements Unbinder {
  private OrderSearchActivity target;

  /**
   * Saved so unbind can detach the click listener after it has cleared the activity's field.
   */
  private View imgSerachBackView;

  private View tvSearchView;

  public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
    // Uses the window decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted text names the field in that error.
    target.llOrderSearchContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_search_container, "field 'llOrderSearchContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_serach_back, "field 'imgSerachBack' and method 'onClick'");
    target.imgSerachBack = Utils.castView(view, R.id.img_serach_back, "field 'imgSerachBack'", ImageView.class);
    imgSerachBackView = view;
    // DebouncingOnClickListener ignores repeated clicks that come too quickly; the clicked view is
    // handed to target.onClick.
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
    // The search button uses the same target.onClick as the back icon and receives its own view.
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
  public void unbind() {
    OrderSearchActivity target = this.target;
    // A second call to unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOrderSearchContainer = null;
    target.imgSerachBack = null;
    target.etSerachKeyword = null;
    target.tvSearch = null;
    target.searchToolbar = null;
    target.rcySeach = null;
    target.swrSearch = null;

    // The listeners are removed through the saved views, because the activity's fields were set to
    // null above.
    imgSerachBackView.setOnClickListener(null);
    imgSerachBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
