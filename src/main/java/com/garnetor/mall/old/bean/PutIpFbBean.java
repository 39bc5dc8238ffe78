/*
 * Write-only request body for publishing a diary post: text fields, two boolean switches, an int
 * category, an optional share image and video URL, and a list of ImagesBean entries, each set
 * through a setter with no getters.
 */
package com.garnetor.mall.old.bean;

import java.util.List;

/**
 * 发布IP日记的请求体
 */
public class PutIpFbBean {

    private String content;
    private String diaryTitle;
    private String forwardTitle;
    private String watchAuth;
    /**
     * The primitive flags and category default to false and 0 when their setters are never called,
     * so a serializer sees those values rather than null, unlike unset String fields.
     */
    private boolean pushFlag;
    private boolean commentFlag;
    private int category;
    private String shareImgUrl;
    private String videoUrl;
    private List<ImagesBean> imagesList;

    public void setContent(String content) {
        this.content = content;
    }

    public void setDiaryTitle(String diaryTitle) {
        this.diaryTitle = diaryTitle;
    }

    public void setForwardTitle(String forwardTitle) {
        this.forwardTitle = forwardTitle;
    }

    public void setWatchAuth(String watchAuth) {
        this.watchAuth = watchAuth;
    }

    public void setPushFlag(boolean pushFlag) {
        this.pushFlag = pushFlag;
    }

    public void setCommentFlag(boolean commentFlag) {
        this.commentFlag = commentFlag;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * The list is stored as passed, so later changes the caller makes to it show up in the body.
     */
    public void setImagesList(List<ImagesBean> imagesList) {
        this.imagesList = imagesList;
    }

    /**
     * One attached media entry: a path in three sizes plus width and height, with separate
     * videoWidth and videoHeight fields that default to 0 when unset.
     */
    public static class ImagesBean {
        private String imagePath;
        private String imagePathMiddle;
        private String imagePathSmall;
        private int width;
        private int height;
        private int videoWidth;
        private int videoHeight;

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImagePathMiddle(String imagePathMiddle) {
            this.imagePathMiddle = imagePathMiddle;
        }

        public void setImagePathSmall(String imagePathSmall) {
            this.imagePathSmall = imagePathSmall;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setVideoWidth(int videoWidth) {
            this.videoWidth = videoWidth;
        }

        public void setVideoHeight(int videoHeight) {
            this.videoHeight = videoHeight;
        }
    }
}
