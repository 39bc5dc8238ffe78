/*
 * Downloads videos through the system DownloadManager and then adds each finished file to the
 * MediaStore video table so the gallery can list it. onStartCommand takes either one URL or a list
 * of URLs. Each URL is enqueued as its own download with its own completion receiver, which is
 * kept in a shared list. When a receiver sees its own download id, it unregisters itself through
 * downloadFinished, shows a toast and inserts the MediaStore row. The service stops itself once
 * that list is empty, and onDestroy unregisters any receivers still left.
 */
package com.garnetor.mall.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;

import com.garnetor.mall.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownLoadService extends Service {

    public static final String STATR_ACTION = "start_action";
    public static final String STATR_ACTION_FOR_LIST = "start_action_for_list";
    public static final String DOWNLOAD_URL = "download_url";
    public static final String DOWNLOAD_URL_LIST = "download_url_list";

    /**
     * Holds one receiver per download still pending, in the order they were enqueued. Its
     * emptiness decides when the service stops.
     */
    private final List<BroadcastReceiver> broadcastReceivers = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent means there is no action to run, so the call goes straight to the
        // superclass.
        if (intent == null) return super.onStartCommand(intent, flags, startId);
        String action = intent.getAction();
        switch (action) {
            case STATR_ACTION_FOR_LIST:
                List<String> list = intent.getStringArrayListExtra(DOWNLOAD_URL_LIST);
                if (list != null && list.size() > 0) {
                    // Counts from one, so i equals list.size() only on the last URL. For a
                    // three-URL list, only the third call gets isLast true.
                    int i = 0;
                    for (String url : list) {
                        i++;
                        // Only the receiver for the final URL in the list shows the success toast.
                        // Earlier URLs download silently apart from the system notification.
                        startDownloadList(url, i == list.size() ? true : false);
                    }
                }
                break;
            case STATR_ACTION:
                String url = intent.getStringExtra(DOWNLOAD_URL);
                startDownload(url);
                break;

        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Same steps as startDownload, except that the toast is shown only when isLast is true.
     */
    private void startDownloadList(String url, boolean isLast) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(false);
        request.setTitle("示例商城下载视频");
        request.setDescription("示例商城正在下载视频");
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);
        // Saves into the app's external Downloads folder under a name taken from the URL, so two
        // URLs with the same last path segment map to the same file.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), getFileNameByUrl(url));
        request.setDestinationUri(Uri.fromFile(file));
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // The id returned by enqueue is captured by the receiver below, which uses it to recognise
        // its own completion.
        long downloadID = downloadManager.enqueue(request);
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // ACTION_DOWNLOAD_COMPLETE is broadcast for every finished download, so each receiver
        // ignores ids other than its own.
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long downLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (downLoadId == downloadID) {
                    // Must run before the toast and the insert; it may call stopSelf when this was
                    // the last pending download.
                    downloadFinished(this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isLast)
                                ToastUtils.showShortToast(DownLoadService.this, "视频下载成功，请前往相册中查看");
                        }
                    }, 100);
                    // The row is added only after completion, because getVideoContentValues
                    // records file.length() at the moment it is called.
                    ContentResolver resolver = getContentResolver();
                    ContentValues contentValues = getVideoContentValues(DownLoadService.this, file, System.currentTimeMillis());
                    resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
                }
            }
        };

        registerReceiver(broadcastReceiver, intentFilter);
        // Tracking the receiver lets downloadFinished know when nothing is pending and lets
        // onDestroy unregister receivers that never fired.
        broadcastReceivers.add(broadcastReceiver);

    }

    /**
     * Enqueues a single download. Its receiver always shows the success toast when its own id
     * completes.
     */
    private void startDownload(String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(false);
        request.setTitle("示例商城下载视频");
        request.setDescription("示例商城正在下载短视频");
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), getFileNameByUrl(url));
        request.setDestinationUri(Uri.fromFile(file));
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        long downloadID = downloadManager.enqueue(request);
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long downLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (downLoadId == downloadID) {
                    downloadFinished(this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShortToast(DownLoadService.this, "视频下载成功，请前往相册中查看");
                        }
                    }, 100);
                    ContentResolver resolver = getContentResolver();
                    ContentValues contentValues = getVideoContentValues(DownLoadService.this, file, System.currentTimeMillis());
                    resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
                }
            }
        };

        registerReceiver(broadcastReceiver, intentFilter);
        broadcastReceivers.add(broadcastReceiver);


    }

    /**
     * Releases the receiver of a finished download; the service stops once no download is waiting.
     */
    private void downloadFinished(BroadcastReceiver receiver) {
        unregisterReceiver(receiver);
        broadcastReceivers.remove(receiver);
        // With two downloads pending, the first completion leaves one receiver in the list, so the
        // service only stops after the second.
        if (broadcastReceivers.isEmpty()) {
            stopSelf();
        }
    }

    /**
     * Builds MediaStore columns for a video row. Title and display name come from the file name,
     * all three dates are the given time in milliseconds, the path goes in _data, and the size is
     * the file length at the time of this call.
     */
    public static ContentValues getVideoContentValues(Context context, File file, long time) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("title", file.getName());
        contentValues.put("_display_name", file.getName());
        // The MIME type is fixed and does not depend on the file's extension.
        contentValues.put("mime_type", "video/3gp");
        contentValues.put("datetaken", time);
        contentValues.put("date_modified", time);
        contentValues.put("date_added", time);
        contentValues.put("_data", file.getAbsolutePath());
        // Because File.length() returns 0 for a missing file, a file that is absent at this point
        // is recorded with size 0.
        contentValues.put("_size", file.length());
        return contentValues;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only receivers whose downloads have not completed; finished ones were
        // already removed by downloadFinished.
        for (BroadcastReceiver receiver : broadcastReceivers) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Takes the text after the last slash and drops any query string. For a URL ending in
     * /media/clip.mp4?sig=ab, this gives clip.mp4?sig=ab and then clip.mp4.
     */
    private static final String getFileNameByUrl(String url) {
        // If there is no slash, lastIndexOf returns -1 and substring(0) keeps the whole string.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        fileName = fileName.substring(0,
                fileName.indexOf("?") == -1 ? fileName.length()
                        : fileName.indexOf("?"));
        return fileName;
    }


}
