/*
 * Shows the refund and after-sales list as three tabs (all, in progress, completed) over a
 * ViewPager. Each page is RefundListFragment.getInstance(position), so the tab position 0–2 is
 * what tells the pages apart. The screen has no presenter: initPresenter returns null and initData
 * does nothing.
 */
package com.garnetor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.garnetor.mall.R;
import com.garnetor.mall.base.BasePresenter;
import com.garnetor.mall.base.KBaseActivity;

/**
 * 退款/售后列表，按售后进度分页签(refundProgressType)
 */
public class RefundListActivity extends KBaseActivity {
    /**
     * Title order must match the positions passed to RefundListFragment.getInstance.
     */
    private static final String[] TITLES = {"全部", "处理中", "已完成"};

    public static void jumpRefundListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, RefundListActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_refund_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, "退款/售后");
        ViewPager refundVp = findViewById(R.id.refund_vp);
        XTabLayout refundTab = findViewById(R.id.refund_tab);
        refundVp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }

            @Override
            public Fragment getItem(int position) {
                // Creates a new fragment each time the pager asks; the state adapter may drop
                // off-screen pages and request them again.
                return RefundListFragment.getInstance(position);
            }
        });
        // Tab labels come from getPageTitle, and selecting a tab moves the pager.
        refundTab.setupWithViewPager(refundVp);
    }

    @Override
    protected void initData() {
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
