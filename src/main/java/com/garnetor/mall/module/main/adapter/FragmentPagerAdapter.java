/*
 * Supplies the four pages of a ViewPager2 as one fixed set: three Flutter screens hosted by
 * FlutterBoost fragments and one native cart fragment. The constructor builds every fragment up
 * front and stores it by position; createFragment and getItemCount only read that map, so the page
 * count is always four.
 */
package com.garnetor.mall.module.main.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.idlefish.flutterboost.containers.FlutterBoostFragment;
import com.garnetor.mall.FlutterHomeFragment;
import com.garnetor.mall.FlutterMeFragment;
import com.garnetor.mall.MarcoFlutterBoostFragment;
import com.garnetor.mall.module.main.fragment.ShoppingCartFragment;

import java.util.HashMap;
import java.util.Map;

//fragment 缓存机制
public class FragmentPagerAdapter extends FragmentStateAdapter {
    /**
     * Page fragments keyed by position 0 to 3; filled once by init() and never changed afterwards.
     */
    SparseArray<Fragment> mfragmentList;

    public FragmentPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        init();
    }

    @Override
    public Fragment createFragment(int position) {
        // Hands back the prebuilt instance for the position instead of creating a new one, so each
        // page keeps the same fragment object.
        return mfragmentList.get(position);
    }

    private void init() {
        mfragmentList = new SparseArray<>();
        Fragment fragmentzero = new FlutterBoostFragment.CachedEngineFragmentBuilder(FlutterHomeFragment.class)
                .shouldAttachEngineToActivity(true)
                .destroyEngineWithFragment(true)
                .url("flutterroute://mall/home/tab_home_page")
                .build();

        //通过URL中的参数传递
        Map<String, Object> params = new HashMap<>();
        // Position 1 reuses the same builder options as the other Flutter pages but also passes
        // this "from" value as a URL parameter.
        params.put("from", "tab_diary");
        Fragment fragmentone = new FlutterBoostFragment.CachedEngineFragmentBuilder(MarcoFlutterBoostFragment.class)
                .shouldAttachEngineToActivity(true)
                .destroyEngineWithFragment(true)
                .url("flutterroute://mall/ip/tab_ip_diary_page")
                .urlParams(params)
                .build();
        Fragment fragmentthere = new ShoppingCartFragment();
        Fragment fragmentfore = new FlutterBoostFragment.CachedEngineFragmentBuilder(FlutterMeFragment.class)
                .shouldAttachEngineToActivity(true)
                .destroyEngineWithFragment(true)
                .url("flutterroute://mall/me/tab_me_page")
                .build();

        // These keys define page order and count; getItemCount reports the map size, so adding a
        // page means adding a put here.
        mfragmentList.put(0, fragmentzero);
        mfragmentList.put(1, fragmentone);
        mfragmentList.put(2, fragmentthere);
        mfragmentList.put(3, fragmentfore);
    }



    @Override
    public int getItemCount() {
        return mfragmentList.size();
    }
}
