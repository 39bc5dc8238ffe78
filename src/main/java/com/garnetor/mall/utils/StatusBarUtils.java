/*
 * Adjusts the window's status bar in three ways: a transparent bar with content drawn underneath,
 * a solid color from a resource, or light/dark icons. The color methods clear the translucent flag
 * and enable system bar backgrounds, so the window itself paints the bar color. transparencyBar
 * and setLightStatusBar both replace the decor view's whole system UI flag set, so whichever runs
 * last decides the layout flags.
 */
package com.garnetor.mall.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏：透明、着色、深色图标（Android M及以上）
 */
public class StatusBarUtils {

    /**
     * 全屏透明状态栏，内容延伸到状态栏下
     */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag would keep setStatusBarColor from taking effect, and
        // DRAWS_SYSTEM_BAR_BACKGROUNDS must be on for the window to paint the bar at all.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps the
        // reported insets steady while bars show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * @param colorId 颜色资源id
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }

    /**
     * @param dark       状态栏图标是否用深色
     * @param fullScreen 是否全屏（内容延伸到状态栏下）
     */
    public static void setLightStatusBar(Activity activity, boolean dark, boolean fullScreen) {
        // When fullScreen is false the base is SYSTEM_UI_FLAG_VISIBLE, which is zero. Calling this
        // after transparencyBar therefore drops its layout-fullscreen flags.
        int flags = fullScreen ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE : View.SYSTEM_UI_FLAG_VISIBLE;
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
