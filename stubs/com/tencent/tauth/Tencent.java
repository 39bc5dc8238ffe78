// Stand-in for the Tencent QQ SDK: QQ is not installed here, so no result is ever QQ's and a handed-over one reports cancel.
package com.tencent.tauth;

import android.content.Intent;

public class Tencent {
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static void handleResultData(Intent data, IUiListener listener) {
        listener.onCancel();
    }
}
