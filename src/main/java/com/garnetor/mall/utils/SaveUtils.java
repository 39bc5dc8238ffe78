/*
 * Inserts a bitmap into the system image gallery through MediaStore, titled "IMG_" plus the
 * current millisecond timestamp, with an empty description.
 */
package com.garnetor.mall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * 图片保存到系统相册
 */
public class SaveUtils {

    public static void saveBitmapToAlbum(Context context, Bitmap bitmap) {
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), "");
    }
}
