/*
 * Checks through the package manager whether given client packages are installed, and launches one
 * of them.
 */
package com.garnetor.mall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * 第三方客户端检测与打开
 */
public class DeviceUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static void openWechatApp(Activity activity) {
        // A null launch intent means the package is missing or has no launcher entry, so the user
        // gets a toast instead.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (intent == null) {
            ToastUtils.showShortToast(activity, "您还没有安装微信，请先安装微信客户端");
            return;
        }
        activity.startActivity(intent);
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, WECHAT_PACKAGE);
    }

    public static boolean isQQClientAvailable(Context context) {
        // True if either of the two client package names is installed.
        return isInstalled(context, "com.tencent.mobileqq") || isInstalled(context, "com.tencent.qqlite");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks only for basic info; a missing package throws NameNotFoundException,
            // which maps to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
