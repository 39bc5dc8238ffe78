/*
 * Returns the current display width in pixels from the context's resources.
 */
package com.garnetor.mall.old.MyUtils;

import android.content.Context;

/**
 * 屏幕宽度
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
