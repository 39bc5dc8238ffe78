/*
 * Hides the soft keyboard for an activity and guesses whether it is shown by comparing the visible
 * frame with the root view height.
 */
package com.garnetor.mall.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示判断与隐藏
 */
public class KeyboardUtil {

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view's window token is used so the hide request
            // still targets this window.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 可见区域比整个窗口矮出四分之一以上，视为软键盘正在显示
     */
    public static boolean isShowSoftInput(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int height = decorView.getRootView().getHeight();
        // On a 2000 px root, a visible bottom of 1400 leaves 600 hidden, more than 500, so the
        // keyboard counts as shown.
        return height - rect.bottom > height / 4;
    }
}
