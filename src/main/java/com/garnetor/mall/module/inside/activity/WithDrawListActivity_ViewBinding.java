/*
 * Butter Knife binding that assigns the activity's tab strip and pager from the layout by id and
 * clears both fields on unbind.
 */
package com.garnetor.mall.module.inside.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.garnetor.mall.R;

public class WithDrawListActivity_ViewBinding implements Unbinder {
    private WithDrawListActivity target;

    public WithDrawListActivity_ViewBinding(WithDrawListActivity target) {
        // Uses the window's decor view as the search root, which requires the content view to be
        // set first.
        this(target, target.getWindow().getDecorView());
    }

    public WithDrawListActivity_ViewBinding(WithDrawListActivity target, View source) {
        this.target = target;

        // Throws when the id is absent or the view cannot be cast to the requested type.
        target.tabWithDrawList = Utils.findRequiredViewAsType(source, R.id.tab_with_draw_list, "field 'tabWithDrawList'", XTabLayout.class);
        target.vpWithDraw = Utils.findRequiredViewAsType(source, R.id.vp_with_draw, "field 'vpWithDraw'", ViewPager.class);
    }

    @Override
    public void unbind() {
        WithDrawListActivity target = this.target;
        // The first unbind nulls target, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabWithDrawList = null;
        target.vpWithDraw = null;
    }
}
