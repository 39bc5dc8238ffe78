/*
 * Kills its own process at once when the application's FLAG_DEBUGGABLE flag is set, and otherwise
 * does nothing.
 */
package com.garnetor.mall.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 发布包不可调试：检测到可调试（被篡改或调试包）时直接退出
 */
public class DebugUtils {

    public static void checkDebuggableInNotDebugModel(Context context) {
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }
}
