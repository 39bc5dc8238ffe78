/*
 * Downloads the image at a URL to a local file through Glide, then hands that file's URI to a
 * SubsamplingScaleImageView, which decodes it in tiles instead of as one full bitmap. The listener
 * is optional. Only the success path is handled, so the listener is called only after the image
 * source has been set.
 */
package com.garnetor.mall.utils;

import android.content.Context;
import android.net.Uri;

import com.bqj.mall.subscalimage.SubsamplingScaleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;

import java.io.File;

/**
 * 长图加载：Glide下载原图文件后交给SubsamplingScaleImageView分块显示
 */
public class LoadLargeImageUtils {

    public interface OnLoadListenner {
        void onComplete();
    }

    public static void loadLargeImage(Context context, String url, SubsamplingScaleImageView imageView, OnLoadListenner listenner) {
        Glide.with(context)
                .asFile()
                .load(url)
                .into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        // Passing a file URI rather than a decoded bitmap lets the view read
                        // regions of the file on demand.
                        imageView.setImage(ImageSource.uri(Uri.fromFile(resource)));
                        if (listenner != null) {
                            listenner.onComplete();
                        }
                    }
                });
    }
}
