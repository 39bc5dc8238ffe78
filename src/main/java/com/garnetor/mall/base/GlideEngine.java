/*
 * Adapts Glide to the picture selector's image engine interface, handed out as one lazily created
 * instance. Every load call and every pause or resume call first runs assertValidRequest. That
 * check unwraps ContextWrappers down to an Activity and drops the request if the activity is
 * finishing or destroyed, because Glide rejects requests for a destroyed activity.
 */
package com.garnetor.mall.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector的Glide图片加载引擎
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    /**
     * 页面已关闭或正在关闭时不能再发起Glide请求
     */
    public static boolean assertValidRequest(Context context) {
        // Walks down the wrapper layers until an Activity is found or the chain ends; for example,
        // a theme wrapper around an Activity yields that Activity.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // With no Activity in the chain, as with the application context, any non-null context is
        // accepted.
        return context != null;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!assertValidRequest(context)) {
            return;
        }
        // Album covers are decoded as bitmaps at a fixed 180 by 180 center crop, while grid cells
        // below use 200 by 200.
        Glide.with(context).asBitmap().load(url).override(180, 180)
                .apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).override(200, 200)
                .apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (assertValidRequest(context)) {
            Glide.with(context).pauseRequests();
        }
    }

    @Override
    public void resumeRequests(Context context) {
        if (assertValidRequest(context)) {
            Glide.with(context).resumeRequests();
        }
    }
}
