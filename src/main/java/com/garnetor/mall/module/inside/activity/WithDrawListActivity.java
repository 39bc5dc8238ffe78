/*
 * Presents withdrawals under five status tabs. Five titles are paired by index with five
 * WithDrawListFragment instances, each created with a status key. A FragmentPagerAdapter backs the
 * ViewPager and the XTabLayout follows the pager. The activity has no presenter and its initData
 * does nothing, so it sends no requests of its own.
 */
package com.garnetor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.garnetor.mall.R;
import com.garnetor.mall.base.BasePresenter;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.inside.fragment.WithDrawListFragment;
import com.garnetor.mall.module.user.adapter.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现明细主页面
 */
public class WithDrawListActivity extends KBaseActivity {
    @BindView(R.id.tab_with_draw_list)
    XTabLayout tabWithDrawList;
    @BindView(R.id.vp_with_draw)
    ViewPager vpWithDraw;
    /**
     * 标题队列
     */
    private final List<String> titles = new ArrayList<String>();
    /**
     * 碎片队列
     */
    private final List<Fragment> fragments = new ArrayList<Fragment>();


    public static void jumpWithDrawListActivity(Activity activity) {
        Intent intent = new Intent(activity, WithDrawListActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_with_draw_list;
    }


    @Override
    protected void initView() {
        initToolBar(true, "提现明细");
        // Titles and fragments are paired by index, so both lists must keep the same order and
        // length: title i labels fragment i.
        titles.add("所有");
        titles.add("待审核");
        titles.add("待打款");
        titles.add("已打款");
        titles.add("无效");

        // Each fragment receives the status key for its tab, in the same order as the titles
        // above.
        fragments.add(WithDrawListFragment.getInstance("all"));
        fragments.add(WithDrawListFragment.getInstance("applying"));
        fragments.add(WithDrawListFragment.getInstance("nopay"));
        fragments.add(WithDrawListFragment.getInstance("successed"));
        fragments.add(WithDrawListFragment.getInstance("failed"));

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vpWithDraw.setAdapter(adapter);
        vpWithDraw.setCurrentItem(0);
        // With five pages, a limit of 5 covers the four pages that are ever off screen, so no page
        // is torn down when the user switches tabs.
        vpWithDraw.setOffscreenPageLimit(5);
        // Called after setAdapter, so the tabs are built from the pager's adapter and stay in step
        // with page swipes.
        tabWithDrawList.setupWithViewPager(vpWithDraw);
    }

    @Override
    protected void initData() {

    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter: all requests come from the fragments.
        return null;
    }
}
