/*
 * Reports the screen width and height in pixels from the context's resource display metrics. The
 * status-bar height is delegated to CommonUtils, so this class does no measuring of its own.
 */
package com.garnetor.mall.utils;

import android.app.Activity;
import android.content.Context;

/**
 * 屏幕宽高与状态栏高度
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int calcStatusBarHeight(Activity activity) {
        return CommonUtils.getStatusBarHeight(activity);
    }
}
