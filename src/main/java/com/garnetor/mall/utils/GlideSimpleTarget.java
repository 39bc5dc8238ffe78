/*
 * Forwards Glide's bitmap load events to an ImageWatcher load callback, so a viewer can follow one
 * image's start, failure and completion. Bitmaps are wrapped as Drawables before they are handed
 * on.
 */
package com.garnetor.mall.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.ImageWatcher;

/**
 * <p>
 * 图片加载完成的通知
 */
public class GlideSimpleTarget extends SimpleTarget<Bitmap> {
    /**
     * May be null; each override checks it before forwarding, so a null callback makes every event
     * a no-op.
     */
    private ImageWatcher.LoadCallback mLoadCallback;

    public GlideSimpleTarget(ImageWatcher.LoadCallback loadCallback) {
        this.mLoadCallback = loadCallback;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        if (mLoadCallback != null) {
            mLoadCallback.onLoadStarted(placeholder);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        if (mLoadCallback != null) {
            mLoadCallback.onLoadFailed(errorDrawable);
        }
    }


    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The wrap happens even when there is no callback, because ImageWatcher's callback accepts
        // a Drawable rather than a Bitmap.
        Drawable drawable = new BitmapDrawable(resource);
        if (mLoadCallback != null) {
            mLoadCallback.onResourceReady(drawable);
        }
    }
}
