/*
 * Provides keyboard helpers: one hides the soft keyboard for the activity window and for a given
 * view, and the other tests whether a touch lands outside an EditText.
 */
package com.garnetor.mall.old.MyUtils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SfyC {
    /**
     * Hides the keyboard for the activity's decor view first and then for v. It returns what the
     * second call reports.
     */
    public static Boolean hideInputMethod(Context context, View v, Activity activity) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getWindow().getDecorView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * 判断输入框所在的坐标与触摸的点坐标的位置，最终决定要不要隐藏键盘
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // A null or non-EditText view gives false. The bounds are strict, so a touch exactly on an
        // edge counts as outside. Example: a field at left 100 with width 200 and a touch at x 300
        // returns true.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
