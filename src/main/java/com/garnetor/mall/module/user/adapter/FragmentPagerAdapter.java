/*
 * Pager adapter over a fixed list of fragments, with a parallel list of titles for the tabs. The
 * page count comes from the fragments, so titles must have at least as many entries.
 */
package com.garnetor.mall.module.user.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * 带标题的 ViewPager 适配器 (TabLayout 的标题取自 titles)
 */
public class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private List<String> titles;
    private final List<Fragment> fragments;

    public FragmentPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        // Only the visible fragment is resumed; the others are held no further than started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
    }

    /**
     * Replaces the tab titles, e.g. once the counts shown in them are known.
     */
    public void setNewTitles(List<String> titles) {
        this.titles = titles;
        // Notifying the change makes the pager refresh, so the new titles are read again through
        // getPageTitle.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexed like fragments; a titles list shorter than fragments throws
        // IndexOutOfBoundsException here.
        return titles.get(position);
    }
}
