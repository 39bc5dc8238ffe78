/*
 * Looks up the view pager and bottom navigation bar, by default in the activity's decor view, and
 * assigns them to the activity's fields. unbind clears both fields, and a second call throws
 * because target is already null.
 */
package com.garnetor.mall.module.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garnetor.mall.R;

public class MainPageActivity_ViewBinding implements Unbinder {
  private MainPageActivity target;

  @UiThread
  public MainPageActivity_ViewBinding(MainPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainPageActivity_ViewBinding(MainPageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // field name appears in the message.
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager2.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHome = null;
    target.bottomNavigationView = null;
  }
}
