// Stands in for AutoLayout's utils.AutoUtils: scales a view from the design size to the screen.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {
    // 设计尺寸即设备尺寸（AutoLayoutConifg.useDeviceSize），布局用 dp 写成，无需缩放
    public static void autoSize(View view) {
    }
}
