// Stands in for LuckSiege uCrop's UCrop: starts UCropActivity, which hands back the cropped image's Uri.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class UCrop {
    // 结果的键与 PictureSelector 读取的一致
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX";
    static final String EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY";

    // Activity 拿不到引擎对象，经静态变量交给它
    static UCropImageEngine imageEngine;

    private final Intent cropIntent = new Intent();

    private UCrop(Uri source, Uri destination) {
        cropIntent.putExtra(EXTRA_INPUT_URI, source);
        cropIntent.putExtra(EXTRA_OUTPUT_URI, destination);
    }

    /**
     * @param dataSource 多图裁剪的列表，这里一次只裁 source 一张
     */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    /**
     * 选项都是交互裁剪界面的手势和状态栏设置，这里的裁剪界面没有手势
     */
    public UCrop withOptions(Options options) {
        // The options are dropped here, so none of them reaches the crop screen, while uCrop puts
        // them into the launch intent as extras.
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        imageEngine = engine;
    }

    public UCrop withAspectRatio(float x, float y) {
        cropIntent.putExtra(EXTRA_ASPECT_RATIO_X, x);
        cropIntent.putExtra(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        cropIntent.putExtra(EXTRA_MAX_SIZE_X, width);
        cropIntent.putExtra(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        cropIntent.setClass(context, UCropActivity.class);
        fragment.startActivityForResult(cropIntent, requestCode);
    }

    public static class Options {
        public void isCropDragSmoothToCenter(boolean smooth) {
        }

        public void isDragCropImages(boolean drag) {
        }

        public void isDarkStatusBarBlack(boolean black) {
        }
    }
}
