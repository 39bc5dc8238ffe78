// Stands in for XPopup 2.x impl.ConfirmPopupView: a centred title, message, cancel and confirm.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title;
    private final CharSequence content;
    private final OnConfirmListener confirmListener;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, OnConfirmListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmListener = listener;
    }

    @Override
    protected View createContent() {
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(padding, padding, padding, padding);
        layout.setMinimumWidth(getResources().getDisplayMetrics().widthPixels * 4 / 5);
        TextView tvTitle = new TextView(getContext());
        tvTitle.setText(title);
        tvTitle.setTextSize(18);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(tvTitle);
        TextView tvContent = new TextView(getContext());
        tvContent.setText(content);
        tvContent.setPadding(0, padding / 2, 0, padding);
        layout.addView(tvContent);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        TextView tvCancel = new TextView(getContext());
        tvCancel.setText("取消");
        tvCancel.setOnClickListener(v -> dismiss());
        buttons.addView(tvCancel);
        TextView tvConfirm = new TextView(getContext());
        tvConfirm.setText("确定");
        tvConfirm.setPadding(padding, 0, 0, 0);
        tvConfirm.setOnClickListener(v -> {
            // This stub always dismisses, and does so before onConfirm runs; the library calls
            // onConfirm first and then dismisses only when autoDismiss is on.
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        buttons.addView(tvConfirm);
        layout.addView(buttons);
        return layout;
    }
}
