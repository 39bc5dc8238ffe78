/*
 * Centred popup asking whether to abandon payment. Giving up dismisses it and finishes the host
 * activity, while the other button only dismisses it.
 */
package com.garnetor.mall.view.popupwindow.bargain;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;

public class CancelPayPopupWindow extends CenterPopupView {
    @BindView(R.id.tv_give_up)
    TextView tvGiveUp;
    @BindView(R.id.tv_own_at_once)
    TextView tvOwnAtOnce;

    public CancelPayPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_cancel_pay;
    }

    @OnClick({R.id.tv_give_up, R.id.tv_own_at_once})
    public void onClick(View view) {
        // Ids of any other views fall through with no action.
        switch (view.getId()) {
            case R.id.tv_give_up:
                dismiss();
                ((Activity) getContext()).finish();
                break;
            case R.id.tv_own_at_once:
                dismiss();
                break;
        }
    }
}
