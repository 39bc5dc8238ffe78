/*
 * A centred popup that explains, with the given title and text, why a permission is needed. Cancel
 * only closes it. The settings button opens this app's details page in the system settings, where
 * the user can grant the permission, and then closes the popup.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;

/**
 * 权限被拒后的说明弹窗：说明用途，可去系统设置页开启权限。
 */
public class PremissionPopupWindow extends CenterPopupView {
    private final String title;
    private final String content;

    public PremissionPopupWindow(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_premission;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_setting).setOnClickListener(v -> {
            // The package URI points the settings screen at this app's own details page rather
            // than the general app list.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getContext().getPackageName(), null));
            getContext().startActivity(intent);
            dismiss();
        });
    }
}
