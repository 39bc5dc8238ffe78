/*
 * Wraps JsonCallback so that a request shows a modal loading dialog while it runs. The constructor
 * builds the dialog from the given context. onStart attaches the stored token as the Authorization
 * header and shows the dialog, and onFinish dismisses it.
 */
package com.garnetor.mall.net;

import android.content.Context;

import com.lzy.okgo.request.base.Request;
import com.garnetor.mall.MyApplication;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.view.dialog.LoadingDialog;

/**
 * 有弹出框的callback
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private LoadingDialog dialog;
    private final Context mContext;

    private void initDialog(Context activity) {
        dialog = new LoadingDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setLoadingText("拼命加载中");
    }

    public DialogCallback(Context context) {
        super(context);
        this.mContext = context;
        initDialog(context);
    }


    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // Sets the header itself instead of calling super.onStart, and falls back to the
        // application context when no context was passed.
        if (mContext != null) {
            request.headers("Authorization", MarcoSPUtils.getToken(mContext));
        } else {
            request.headers("Authorization", MarcoSPUtils.getToken(MyApplication.getContext()));
        }
        // The isShowing check keeps a repeated onStart from calling show on a dialog that is
        // already open.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
