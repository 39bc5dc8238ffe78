/*
 * Carries the response for the evaluation screen: two score summaries of the same type and a
 * container of comment rows. The outer getters return the nested objects as stored, so any of them
 * is null when the source leaves it out. Callers such as MineEvaluatePresenter check commentScore
 * and commentContent before using them. Every class here has only getters, so the values arrive
 * through reflection or deserialization.
 */
package com.garnetor.mall.module.inside.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 客服评分与评价列表
 */
public class MineEvaluateBean implements Serializable {
    private CommentScoreBean commentScore;
    /**
     * Reuses CommentScoreBean, so it carries the same score fields as commentScore; which of those
     * fields the source fills is not fixed here.
     */
    private CommentScoreBean myStaffInfo;
    private CommentContentBean commentContent;

    public CommentScoreBean getCommentScore() {
        return commentScore;
    }

    public CommentScoreBean getMyStaffInfo() {
        return myStaffInfo;
    }

    public CommentContentBean getCommentContent() {
        return commentContent;
    }

    /**
     * Score summary made of identity strings, one int score and six double scores; no total or
     * average is computed here, they are read as given.
     */
    public static class CommentScoreBean implements Serializable {
        private String nickName;
        private String avatarImg;
        private String inviteCode;
        private String inviterNickName;
        private int honorScore;
        private double replySpeed;
        private double handleQuestion;
        private double handleManner;
        private double returnVisit;
        private double averageScore;
        private double totalScore;

        public String getNickName() {
            return nickName;
        }

        public String getAvatarImg() {
            return avatarImg;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getInviterNickName() {
            return inviterNickName;
        }

        public int getHonorScore() {
            return honorScore;
        }

        public double getReplySpeed() {
            return replySpeed;
        }

        public double getHandleQuestion() {
            return handleQuestion;
        }

        public double getHandleManner() {
            return handleManner;
        }

        public double getReturnVisit() {
            return returnVisit;
        }

        public double getAverageScore() {
            return averageScore;
        }

        public double getTotalScore() {
            return totalScore;
        }
    }

    public static class CommentContentBean implements Serializable {
        /**
         * May be null; MineEvaluatePresenter passes an empty list to the view instead when it is.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Serializable {
            private String nickName;
            private String avatarImg;
            private String content;
            private String commentTime;

            public String getNickName() {
                return nickName;
            }

            public String getAvatarImg() {
                return avatarImg;
            }

            public String getContent() {
                return content;
            }

            public String getCommentTime() {
                return commentTime;
            }
        }
    }
}
