// Stand-in for the JPush SDK (cn.jiguang.sdk:jpush): no push service here, so the device never registers.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** What the push service sends when the user taps a notification; the notification's extras (JSON) are in EXTRA_EXTRA. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean pushStopped;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** Empty: without a push service there is no registration id. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /** No push server to hold an alias. */
    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }
}
