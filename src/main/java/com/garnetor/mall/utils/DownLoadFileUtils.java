/*
 * Saves remote media for the user: videos are downloaded by OkGo into the download folder and then
 * announced to the media scanner, and images are loaded as bitmaps by Glide and written to the
 * album.
 */
package com.garnetor.mall.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garnetor.mall.net.DownLoadFileCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;

/**
 * 下载视频/图片到相册
 */
public class DownLoadFileUtils {

    /**
     * 下载文件（视频）到相册目录，完成后通知相册刷新
     */
    public static void downLoadFile(Activity activity, String url) {
        String fileName = Uri.parse(url).getLastPathSegment();
        if (fileName == null || fileName.isEmpty()) {
            // A URL with no path or ending in a slash has no last segment, so a timestamp-based
            // .mp4 name is used.
            fileName = System.currentTimeMillis() + ".mp4";
        }
        // The DownLoadFileCallback subclass is given the target folder and file name; only the
        // success path is overridden here.
        OkGo.<File>get(url).execute(new DownLoadFileCallback(activity, CommonUtils.createDownloadFile().getPath(), fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                // The scan broadcast makes the new file appear in gallery apps.
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(response.body())));
            }
        });
    }

    /**
     * 下载图片并保存到相册
     */
    public static void downLoadImg(Activity activity, String url) {
        Glide.with(activity)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Runs only when the bitmap loads; a failed load shows no message.
                        SaveUtils.saveBitmapToAlbum(activity, resource);
                        ToastUtils.showShortToast(activity, "图片已保存到相册");
                    }
                });
    }
}
