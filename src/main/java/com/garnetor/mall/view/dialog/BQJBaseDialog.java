/*
 * Builds a dialog with the given theme and sets its layout right away, so subclass constructors
 * can call findViewById immediately after calling super.
 */
package com.garnetor.mall.view.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 按主题和布局创建的对话框，构造后即可 findViewById。
 */
public class BQJBaseDialog extends Dialog {

    public BQJBaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
