// Stand-in for Bugly's crash-report SDK (com.tencent.bugly.crashreport.CrashReport), a service that
// can't be reached here: initialising it reports nothing anywhere.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
