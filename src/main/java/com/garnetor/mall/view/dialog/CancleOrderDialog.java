/*
 * A bottom PopupWindow for cancelling an order, built from a layout that holds a RadioGroup of
 * reasons. While the popup is open, the host activity's window is dimmed. showAtLocation lowers
 * the window alpha, and every dismiss path, whether cancel, confirm or a tap outside, goes through
 * the overridden dismiss, which restores it. Confirm passes the text of the checked radio button
 * to the listener.
 */
package com.garnetor.mall.view.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garnetor.mall.R;
import com.garnetor.mall.utils.ToastUtils;

/**
 * 取消订单：底部弹出，选一个取消原因后确认。
 */
public class CancleOrderDialog extends PopupWindow {
    /**
     * The host activity, kept so its window can be dimmed and the toast can be shown.
     */
    private final Activity mContext;

    public CancleOrderDialog(Activity context, OnCancleBtnClickListenner onCancleBtnClickListenner) {
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancle_order, null);
        RadioGroup rgReason = view.findViewById(R.id.rg_reason);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.LikeCommentStyle);
        // Focusable plus outside-touchable lets a tap outside the popup close it.
        setFocusable(true);
        setOutsideTouchable(true);

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // With nothing checked, getCheckedRadioButtonId returns -1 and findViewById(-1)
            // returns null, which sends the user to the toast branch below.
            RadioButton checked = view.findViewById(rgReason.getCheckedRadioButtonId());
            if (checked == null) {
                ToastUtils.showShortToast(mContext, "请选择取消原因");
                return;
            }
            // The popup is closed, and the background brightness restored, before the listener
            // receives the reason.
            dismiss();
            onCancleBtnClickListenner.onCancle(checked.getText().toString());
        });
    }

    /**
     * Only this way of showing the popup dims the background; showAsDropDown is not overridden and
     * leaves the window as it is.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        backgroundAlpha(1f);
    }

    /**
     * Sets the alpha of the activity's whole window: 0.5 while the popup is shown and 1 once it is
     * dismissed.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    public interface OnCancleBtnClickListenner {
        void onCancle(String reason);
    }
}
