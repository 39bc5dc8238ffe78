// Stands in for CheckVersionLib 2.x's v2.callback.CustomVersionDialogListener: the app's own update dialog.
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomVersionDialogListener {
    /**
     * 对话框中 id 为 versionchecklib_version_dialog_commit 的按钮开始下载，
     * versionchecklib_version_dialog_cancel 的按钮关闭对话框
     */
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
