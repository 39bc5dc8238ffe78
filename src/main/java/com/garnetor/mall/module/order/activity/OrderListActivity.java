/*
 * Shows the user's orders in a tabbed pager. The "isNormalOrder" intent extra chooses between
 * normal order lists and group order lists, and the "tabItem" extra chooses the starting tab.
 * initData builds parallel title and fragment lists for FragmentAdapter, and the tab layout
 * mirrors the pager. The date filter popup stores the chosen condition in the static
 * orderFilterTime and posts an OrderFilterEvent tagged "order_date_filter". onDestroy resets
 * orderFilterTime to empty, and the search button opens normal or group search based on the same
 * extra.
 */
package com.garnetor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.lxj.xpopup.XPopup;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.event.OrderFilterEvent;
import com.garnetor.mall.module.order.contact.OrderListView;
import com.garnetor.mall.module.order.fragment.GroupOrderFragment;
import com.garnetor.mall.module.order.fragment.OrderFragment;
import com.garnetor.mall.module.order.presenter.OrderListPresenter;
import com.garnetor.mall.view.entity.OrderFilterConditionBean;
import com.garnetor.mall.view.popupwindow.OnFilterConfirmListenner;
import com.garnetor.mall.view.popupwindow.OrderFilterPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class OrderListActivity extends KBaseActivity<OrderListPresenter> implements OrderListView {


    @BindView(R.id.order_tab)
    XTabLayout orderTab;
    @BindView(R.id.order_vp)
    ViewPager orderVp;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_filter_date)
    TextView tvFilterDate;


    /**
     * Last confirmed filter condition, handed back to the popup on each open so it can show the
     * current choice; null means no filter is active.
     */
    private OrderFilterConditionBean defaultChoose = null;

    /**
     * Holds the type of the confirmed filter, or "" when none is set. Because it is static, it is
     * shared across the process and outlives this activity, which is why onDestroy resets it.
     */
    public static String orderFilterTime = "";

    /**
     * tabItem is the pager index to show first, and isNormalOrder picks the lists; for example
     * (activity, 2, true) opens the "待发货" tab, whose fragment lists "payed" orders.
     */
    public static void launcheActivity(Activity activity, int tabItem, boolean isNormalOrder) {
        Intent intent = new Intent(activity, OrderListActivity.class);
        intent.putExtra("tabItem", tabItem);
        intent.putExtra("isNormalOrder", isNormalOrder);
        activity.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared filter so the next opening of this screen starts unfiltered, matching
        // defaultChoose, which is lost with this instance.
        orderFilterTime = "";
        orderTab.removeAllTabs();
        orderVp.removeAllViews();
    }

    @Override
    public OrderListPresenter initPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    protected void initView() {

    }

    private int getTabItem() {
        // Defaults to 0, so a launch without the extra opens the first tab, "全部".
        return getIntent().getIntExtra("tabItem", 0);
    }

    private boolean isNormalOrder() {
        // Defaults to false, so a launch without the extra shows the group order tabs.
        return getIntent().getBooleanExtra("isNormalOrder", false);
    }

    @OnClick({R.id.img_back, R.id.ll_search, R.id.tv_filter_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_search:
                if (isNormalOrder()) {
                    OrderSearchActivity.jumpOrderSearchActivity(this);
                } else {
                    GroupOrderSearchActivity.jumpGroupOrderSearchActivity(this);
                }
                break;
            case R.id.tv_filter_date:
                // The popup is given the current defaultChoose, so a reopened filter starts from
                // the last confirmed condition.
                new XPopup.Builder(this)
                        .asCustom(new OrderFilterPopupWindow(this, defaultChoose, new OnFilterConfirmListenner() {
                            @Override
                            public void onConfirm(OrderFilterConditionBean bean) {
                                // A non-null bean means a filter was confirmed, and null means it
                                // was cleared. Both branches post the same empty event, so
                                // receivers must read orderFilterTime to learn the current filter.
                                if (null != bean) {
                                    defaultChoose = bean;
                                    orderFilterTime = bean.getType();
                                    tvFilterDate.setText("已筛选");
                                    EventBus.getDefault().post(new OrderFilterEvent(), "order_date_filter");
                                } else {
                                    defaultChoose = null;
                                    tvFilterDate.setText("筛选");
                                    orderFilterTime = "";
                                    EventBus.getDefault().post(new OrderFilterEvent(), "order_date_filter");
                                }
                            }
                        }))
                        .show();
                break;
        }
    }

    @Override
    protected void initData() {
        // Titles and fragments must match in count and order: getCount uses the title count while
        // getItem indexes the fragment list, so an extra title would make getItem throw
        // IndexOutOfBoundsException.
        List<String> mTitles = new ArrayList<>();
        List<Fragment> fragmentLists = new ArrayList<>();

        if (isNormalOrder()) {
            mTitles.add("全部");
            mTitles.add("待付款");
            mTitles.add("待发货");
            mTitles.add("待收货");
            mTitles.add("待评价");
            mTitles.add("已完成");

            // The first tab passes all six statuses joined by commas, and each later tab passes a
            // single status in the same order as its title.
            fragmentLists.add(OrderFragment.newInstance("canceled,pending,payed,posted_out,received,closed"));
            fragmentLists.add(OrderFragment.newInstance("pending"));
            fragmentLists.add(OrderFragment.newInstance("payed"));
            fragmentLists.add(OrderFragment.newInstance("posted_out"));
            fragmentLists.add(OrderFragment.newInstance("received"));
            fragmentLists.add(OrderFragment.newInstance("closed"));
        } else {
            mTitles.add("全部");
            mTitles.add("待开团");
            mTitles.add("待成团");
            mTitles.add("已成团");
            mTitles.add("未成团");
            // Group tabs pass "all" for the first tab, unlike the normal list, which spells out
            // every status.
            fragmentLists.add(GroupOrderFragment.getInstances("all"));
            fragmentLists.add(GroupOrderFragment.getInstances("to_start"));
            fragmentLists.add(GroupOrderFragment.getInstances("to_complete"));
            fragmentLists.add(GroupOrderFragment.getInstances("completed"));
            fragmentLists.add(GroupOrderFragment.getInstances("disbanded"));
        }


        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mTitles, fragmentLists);
        orderVp.setAdapter(adapter);
        // The tab index is not range-checked here; ViewPager clamps it to the adapter's range, so
        // for example 9 with five group tabs selects the last tab.
        orderVp.setCurrentItem(getTabItem());
        // ViewPager raises an offscreen limit below 1 to 1, so neighbouring pages are still
        // created.
        orderVp.setOffscreenPageLimit(0);
        // Called after the adapter and current item are set, so the tabs take their labels from
        // getPageTitle and start on the selected page.
        orderTab.setupWithViewPager(orderVp);
    }


    /**
     * Serves prebuilt fragments by position. As a state pager adapter it may destroy pages that
     * scroll away and keep only their saved state.
     */
    public class FragmentAdapter extends FragmentStatePagerAdapter {

        private final List<String> mTitles;
        private final List<Fragment> fragmentList;

        public FragmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragmentList) {
            super(fm);
            this.mTitles = titles;
            this.fragmentList = fragmentList;
        }

        @Override
        public int getCount() {
            // The page count comes from the titles, which is why the fragment list must be at
            // least as long.
            return mTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }
}
