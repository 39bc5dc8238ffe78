/*
 * A confirm dialog with a title, a message and Yes/No buttons, set up through chained setters that
 * each return this. The constructor looks up the views once and wires both buttons. Each button
 * closes the dialog and then tells the optional OnClickBottomListener which button was tapped. The
 * listener can be set after the dialog is built, because the click handlers read the field only
 * when a tap happens.
 */
package com.garnetor.mall.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnetor.mall.R;

/**
 * 通用确认框：标题、内容、确定/取消按钮；setSingle(true) 只留确定按钮。点任一按钮先关闭再回调。
 */
public class BQJDialog extends BQJBaseDialog {
    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView tvNo;
    private final TextView tvYes;
    private final View vLine;
    private OnClickBottomListener onClickBottomListener;

    public BQJDialog(Context context) {
        super(context, R.style.BQJDialog, R.layout.dialog_bqj);
        tvTitle = findViewById(R.id.tv_title);
        tvMessage = findViewById(R.id.tv_message);
        tvNo = findViewById(R.id.tv_no);
        tvYes = findViewById(R.id.tv_yes);
        vLine = findViewById(R.id.v_line);
        // dismiss runs before the callback, so the dialog is already closing when the listener
        // runs. If no listener is set, a tap only closes the dialog.
        tvNo.setOnClickListener(v -> {
            dismiss();
            if (onClickBottomListener != null) {
                onClickBottomListener.onNoClick();
            }
        });
        tvYes.setOnClickListener(v -> {
            dismiss();
            if (onClickBottomListener != null) {
                onClickBottomListener.onYesClick();
            }
        });
    }

    public BQJDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public BQJDialog setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    public BQJDialog setYes(String yes) {
        tvYes.setText(yes);
        return this;
    }

    public BQJDialog setNo(String no) {
        tvNo.setText(no);
        return this;
    }

    /**
     * Single mode hides the No button and the divider next to it, which leaves Yes as the only
     * action. Passing false brings both back.
     */
    public BQJDialog setSingle(boolean single) {
        tvNo.setVisibility(single ? View.GONE : View.VISIBLE);
        vLine.setVisibility(single ? View.GONE : View.VISIBLE);
        return this;
    }

    public BQJDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onYesClick();

        void onNoClick();
    }
}
