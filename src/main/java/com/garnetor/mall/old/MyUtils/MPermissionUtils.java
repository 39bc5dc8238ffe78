/*
 * Checks a set of runtime permissions and either reports success through the listener at once or
 * asks the system for only the ones still missing.
 */
package com.garnetor.mall.old.MyUtils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限检查：已全部授权时直接回调；否则向系统申请未授权的权限，用户授权后再次操作即可继续
 */
public class MPermissionUtils {

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        // An empty permissions array also lands here and counts as granted.
        if (deniedPermissions.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            // The listener is not called on this path; the user's answer arrives in the activity's
            // permission result callback under requestCode.
            ActivityCompat.requestPermissions(activity, deniedPermissions.toArray(new String[0]), requestCode);
        }
    }
}
