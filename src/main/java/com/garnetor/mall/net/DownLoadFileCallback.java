/*
 * Downloads a file to the given directory and file name through the OkGo file callback, with a
 * loading dialog that reports progress. onStart shows the dialog, downloadProgress rewrites its
 * text with a whole percentage, and onFinish dismisses it and shows a completion toast when a
 * context was given.
 */
package com.garnetor.mall.net;

import android.content.Context;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.dialog.LoadingDialog;

import java.io.File;

public abstract class DownLoadFileCallback extends FileCallback {

    private LoadingDialog dialog;
    private final Context mContext;

    private void initDialog(Context activity) {
        dialog = new LoadingDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setLoadingText("正在下载");
    }

    public DownLoadFileCallback(Context context, String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
        this.mContext = context;
        initDialog(context);
    }

    @Override
    public void onStart(Request<File, ? extends Request> request) {
        super.onStart(request);

        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void downloadProgress(Progress progress) {
        super.downloadProgress(progress);

        // fraction runs from 0 to 1 and the cast truncates, so 0.457 becomes 45 and the text reads
        // 下载中45%.
        int progressValue = (int) (progress.fraction * 100);
        dialog.setLoadingText("下载中" + progressValue + "%");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // The completion toast is skipped when the callback was built with a null context.
        if (mContext != null) {
            ToastUtils.showShortToast(mContext, "下载完成");
        }
    }

}
