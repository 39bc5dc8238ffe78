/*
 * Wraps Android's DownloadManager. downloadFile builds a request that saves to the public
 * Downloads directory under a name guessed from the URL, Content-Disposition and MIME type. It
 * enqueues that request through the activity's system service and registers an inner receiver for
 * ACTION_DOWNLOAD_COMPLETE. The receiver ignores completions whose id differs, shows a toast with
 * the same guessed name, and unregisters itself. The receiver is an inner class that reads and
 * re-sets the outer activityWeakReference, so the two share one activity reference.
 */
package com.garnetor.mall.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class TDownloadUtil {
    private String url;
    private String contentDisposition;
    private String mimetype;
    private WeakReference<Activity> activityWeakReference;

    public TDownloadUtil(Activity activity, String url, String contentDisposition, String mimetype) {
        activityWeakReference = new WeakReference<>(activity);
        this.url = url;
        this.contentDisposition = contentDisposition;
        this.mimetype = mimetype;
    }

    /**
     * 下载文件
     */
    public void downloadFile(){
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        //允许媒体扫描，并在通知栏中显示
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        //不允许在计费网络下下载
        request.setAllowedOverMetered(false);
        // 在系统下载界面中可见
        request.setVisibleInDownloadsUi(true);
        // 允许漫游时下载
        request.setAllowedOverRoaming(true);
        // 允许Wi-Fi和移动网络下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // The receiver repeats this same call with the same three fields, so the toast shows the
        // name used for the saved file.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        //更改文件保存位置
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,fileName);

        // The request is already built at this point. If the activity has been collected, it
        // returns here and the request is never enqueued.
        final Activity activity = activityWeakReference.get();
        if(activity == null){
            return;
        }
        //通过DownloadManager提交下载请求
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if(downloadManager == null){
            return;
        }
        // enqueue returns the id of this download. The receiver keeps it so that it can ignore
        // completion broadcasts for other downloads.
        long    downloadId =downloadManager.enqueue(request);
        Log.d("downloadId", String.valueOf(downloadId));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        DownloadCompleteReceiver downloadCompleteReceiver = new TDownloadUtil.DownloadCompleteReceiver(activity,downloadId);
        // The receiver is registered on the activity and stays there until onReceive unregisters
        // it.
        activity.registerReceiver(downloadCompleteReceiver, intentFilter);
    }

    private class DownloadCompleteReceiver extends BroadcastReceiver {
        private long downloadId;

        public DownloadCompleteReceiver(Activity activity,long downloadId) {
            // This assigns the enclosing TDownloadUtil's field, because the receiver has no
            // activityWeakReference of its own.
            activityWeakReference = new WeakReference<>(activity);
            this.downloadId = downloadId;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Activity activity = activityWeakReference.get();
            // If the activity has been collected, this returns before reaching unregisterReceiver.
            if(activity == null){
                return;
            }
            if (null != intent&&DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                // The id falls back to -1 when the extra is absent.
                long completeDownLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                Log.d("downloadId", String.valueOf(completeDownLoadId));
                // A completion for another download returns here, before unregistering, so the
                // receiver keeps waiting for its own id.
                if (this.downloadId != completeDownLoadId) {
                    return;
                }
                DownloadManager downManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                if(downManager == null){
                    return;
                }
                String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                Toast.makeText(context,"下载成功 "+fileName,Toast.LENGTH_SHORT).show();
            }
            // This is reached for the matching id, and also for a null intent, another action or a
            // missing DownloadManager. After it runs, the receiver gets no further broadcasts.
            activity.unregisterReceiver(this);
        }
    }
}
