/*
 * Diary list data: rows of diary entries with author, text, time, an optional video and images, a
 * visibility setting, flags and counters. Rows and their images implement Serializable so a row
 * can be passed as an intent extra, which IpDiaryDetailsActivity does. The liked flag and the
 * like, forward and reply counts have setters and can change after the row is filled. For example,
 * the details screen adds one to replyCount after a new comment.
 */
package com.garnetor.mall.module.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * IP日记列表
 */
public class IPDiaryBean {
    /**
     * Only the rows are Serializable; this outer type is not, so single rows are passed between
     * screens.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Serializing a row also serializes its imagesList, so ImagesBean must stay Serializable or
     * Java serialization fails.
     */
    public static class RowsBean implements Serializable {
        private String diaryId;
        private String avatarImg;
        private String nickName;
        private String content;
        private String diaryTime;
        /**
         * When this is non-empty, the details screen downloads the video instead of the images.
         */
        private String videoUrl;
        /**
         * MediaPlayerActivity hides its share button for this value.
         */
        private String watchAuth;//agent_auth:仅代理可见
        private boolean officalFlag;
        private boolean commentFlag;//是否可评论
        private boolean focusDiary;//是否已点赞
        private int likeCount;
        private int forwardCount;
        /**
         * Shown count of comments on the diary; the details screen raises it by one after a
         * successful comment.
         */
        private int replyCount;
        /**
         * The details screen uses the first image's path as the share picture, and falls back to
         * an empty string when this list is null or empty.
         */
        private List<ImagesBean> imagesList;

        public String getDiaryId() {
            return diaryId;
        }

        public String getAvatarImg() {
            return avatarImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getContent() {
            return content;
        }

        public String getDiaryTime() {
            return diaryTime;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getWatchAuth() {
            return watchAuth;
        }

        public boolean isOfficalFlag() {
            return officalFlag;
        }

        public boolean isCommentFlag() {
            return commentFlag;
        }

        public boolean isFocusDiary() {
            return focusDiary;
        }

        public void setFocusDiary(boolean focusDiary) {
            this.focusDiary = focusDiary;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getForwardCount() {
            return forwardCount;
        }

        public void setForwardCount(int forwardCount) {
            this.forwardCount = forwardCount;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public List<ImagesBean> getImagesList() {
            return imagesList;
        }

        /**
         * Each image has a full path and a second path named imagePathSmall.
         */
        public static class ImagesBean implements Serializable {
            private String imagePath;
            private String imagePathSmall;

            public String getImagePath() {
                return imagePath;
            }

            public String getImagePathSmall() {
                return imagePathSmall;
            }
        }
    }
}
