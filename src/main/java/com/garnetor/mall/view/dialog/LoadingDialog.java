/*
 * A themed loading dialog with a spinner and a text line. The text can be changed at any time
 * after the dialog is built through setLoadingText.
 */
package com.garnetor.mall.view.dialog;

import android.content.Context;
import android.widget.TextView;

import com.garnetor.mall.R;

/**
 * 加载中对话框：转圈加一行提示文字。
 */
public class LoadingDialog extends BQJBaseDialog {
    private final TextView tvLoadingText;

    public LoadingDialog(Context context) {
        super(context, R.style.BQJDialog, R.layout.dialog_loading);
        tvLoadingText = findViewById(R.id.tv_loading_text);
    }

    public void setLoadingText(String text) {
        tvLoadingText.setText(text);
    }
}
