/*
 * The comment list of a diary: one page of rows, each holding author, text, time, like count,
 * liked and deletable flags, and nested replies. Only the like count and the liked flag have
 * setters, so they are the only comment fields that can change after the object is filled.
 */
package com.garnetor.mall.module.main.entity;

import java.util.List;

/**
 * IP日记评论列表
 */
public class DiaryCommentBean {
    /**
     * Comments of one requested page.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        /**
         * This id is what the details screen sends for likes, replies and deletion.
         */
        private String commentId;
        private String avatarImg;
        private String nickName;
        private String content;
        private String commentTime;
        private int likeCount;
        private boolean focusComment;//是否已点赞
        /**
         * Marks whether the current user may delete this comment.
         */
        private boolean delComment;//是否可删除
        /**
         * Replies nested under this comment.
         */
        private List<ReplyBean> reply;

        public String getCommentId() {
            return commentId;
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

        public String getCommentTime() {
            return commentTime;
        }

        public int getLikeCount() {
            return likeCount;
        }

        /**
         * Paired with setFocusComment so the like count and liked state can be changed on an
         * existing row.
         */
        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public boolean isFocusComment() {
            return focusComment;
        }

        public void setFocusComment(boolean focusComment) {
            this.focusComment = focusComment;
        }

        public boolean isDelComment() {
            return delComment;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        /**
         * One reply: its sender with the sender's id, its recipient, the text and the time.
         */
        public static class ReplyBean {
            private String from;
            private String fromId;
            private String to;
            private String content;
            private String replyTime;

            public String getFrom() {
                return from;
            }

            public String getFromId() {
                return fromId;
            }

            public String getTo() {
                return to;
            }

            public String getContent() {
                return content;
            }

            public String getReplyTime() {
                return replyTime;
            }
        }
    }
}
