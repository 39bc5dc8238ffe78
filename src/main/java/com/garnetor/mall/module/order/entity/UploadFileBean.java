/*
 * A read-only upload result: three image paths of different sizes plus image and video dimensions.
 * Widths and heights are held as strings, so callers must parse them before doing arithmetic. The
 * class assigns none of its fields.
 */
package com.garnetor.mall.module.order.entity;

/**
 * 文件上传结果
 */
public class UploadFileBean {
    private String imagePath;
    private String imagePathMiddle;
    private String imagePathSmall;
    private String width;
    private String height;
    private String videoWidth;
    private String videoHeight;

    public String getImagePath() {
        return imagePath;
    }

    public String getImagePathMiddle() {
        return imagePathMiddle;
    }

    public String getImagePathSmall() {
        return imagePathSmall;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getVideoWidth() {
        return videoWidth;
    }

    public String getVideoHeight() {
        return videoHeight;
    }
}
