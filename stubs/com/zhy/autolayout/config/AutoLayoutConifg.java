// Stands in for AutoLayout's config.AutoLayoutConifg: the design size that AutoUtils scales from.
package com.zhy.autolayout.config;

public class AutoLayoutConifg {
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    // 以设备尺寸为设计尺寸，比例为 1，AutoUtils 不缩放
    public void useDeviceSize() {
    }
}
