/*
 * Creates the fragment for one of five integer tab keys (0 to 4) and records it in a static
 * SparseArray under that key. Each call builds a new instance and replaces whatever was stored for
 * that key before.
 */
package com.garnetor.mall.utils;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.garnetor.mall.base.KBaseFragment;
import com.garnetor.mall.module.main.fragment.ClassifyFragment;
import com.garnetor.mall.module.main.fragment.HomePageFragment;
import com.garnetor.mall.module.main.fragment.IPDiaryFragment;
import com.garnetor.mall.module.main.fragment.MeFragment;
import com.garnetor.mall.module.main.fragment.ShoppingCartFragment;

public class FragmentUtils {

    /**
     * Shared by all callers for the life of the process and holds only the latest fragment created
     * for each key.
     */
    private static SparseArray<Fragment> fragments = new SparseArray<>();

    // 用常量标记fragment，可根据常量创建不同的fragment
    private static final int FRAGMENT_HOME = 0;
    private static final int FRAGMENT_CLASS = 1;
    private static final int FRAGMENT_DIARY = 2;
    private static final int FRAGMENT_CARTS = 3;
    private static final int FRAGMENT_ME = 4;


    /**
     * A value outside 0 to 4 matches no case, so fragment stays null and null is both stored under
     * that key and returned.
     */
    public static Fragment createFragment(int res) {
        KBaseFragment fragment = null;
        switch (res) {
            case FRAGMENT_HOME:
                fragment = new HomePageFragment();
                break;
            case FRAGMENT_CLASS:
                fragment = new ClassifyFragment();
                break;
            case FRAGMENT_DIARY: // IP日记 栏目
                fragment = new IPDiaryFragment();
                break;
            case FRAGMENT_CARTS:
                fragment = new ShoppingCartFragment();
                break;
            case FRAGMENT_ME:
                fragment = new MeFragment();
                break;
        }
        // 键值对方式，将创建了的fragment和int相对应
        fragments.put(res, (Fragment) fragment);
        return (Fragment) fragment;
    }

}
