/*
 * Pages come from a list of views built beforehand. Each page object is the view itself, which is
 * why isViewFromObject only checks identity. A view is added to the container when its page is
 * instantiated and removed when the page is destroyed. The same instance is added again if the
 * page returns.
 */
package com.garnetor.mall.module.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a fixed list of already inflated pages.
 */
public class BannerAdapter extends PagerAdapter {
    private final List<View> viewList;

    public BannerAdapter(List<View> viewList) {
        // The list is kept as given rather than copied, so changes to it are visible to getCount.
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = viewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
