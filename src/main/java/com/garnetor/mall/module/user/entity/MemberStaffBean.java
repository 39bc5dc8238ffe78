/*
 * Serializable record of one customer service staff member: id, numeric invite code, avatar link,
 * rating details, overall score, an apply status and a sysStaff flag. The commentInfo field is
 * typed with KeFuBean's nested CommentInfoBean, not with the class of the same name declared
 * inside this file, which keeps its own five double scores. Fields never set keep Java defaults:
 * null strings, 0 and 0.0 numbers, and false.
 */
package com.garnetor.mall.module.user.entity;

import com.garnetor.mall.old.bean.KeFuBean;

import java.io.Serializable;

public class MemberStaffBean implements Serializable {


    /**
     * staffId : 客服ID
     * inviteCode : 邀请码
     * avatarUrl : 头像链接
     * commentInfo : 评论信息
     * totalScore : 总分
     * applyStatus : COMMIT_ERROR
     */

    private String staffId;
    /**
     * Stored as an int, so the invite code is numeric only and reads 0 when never set.
     */
    private int inviteCode;
    private String avatarUrl;
    /**
     * Typed with a nested class of KeFuBean from the old bean package, so a change to that class
     * changes what this field holds.
     */
    private KeFuBean.DataBean.CommentInfoBean commentInfo;
    /**
     * Overall score as a double, 0.0 when unset.
     */
    private double totalScore;
    /**
     * Free-form status string; the field notes give COMMIT_ERROR as one value, and the setter
     * accepts any string.
     */
    private String applyStatus;

    /**
     * Flag not listed in the field notes above; it stays false unless setSysStaff(true) is called.
     */
    private boolean sysStaff;

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public int getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(int inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public KeFuBean.DataBean.CommentInfoBean getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(KeFuBean.DataBean.CommentInfoBean commentInfo) {
        this.commentInfo = commentInfo;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public boolean isSysStaff() {
        return sysStaff;
    }

    public void setSysStaff(boolean sysStaff) {
        this.sysStaff = sysStaff;
    }

    /**
     * Per-staff rating breakdown: a staff code plus five double scores, each shown as 5.0 in the
     * notes below. Unlike its outer class it does not implement Serializable.
     */
    public static class CommentInfoBean {
        /**
         * staffCode : 客服工号
         * replySpeed : 5.0
         * returnVisit : 5.0
         * averageScore : 5.0
         * handleManner : 5.0
         * handleQuestion : 5.0
         */

        private String staffCode;
        private double replySpeed;
        private double returnVisit;
        private double averageScore;
        private double handleManner;
        private double handleQuestion;

        public String getStaffCode() {
            return staffCode;
        }

        public void setStaffCode(String staffCode) {
            this.staffCode = staffCode;
        }

        public double getReplySpeed() {
            return replySpeed;
        }

        public void setReplySpeed(double replySpeed) {
            this.replySpeed = replySpeed;
        }

        public double getReturnVisit() {
            return returnVisit;
        }

        public void setReturnVisit(double returnVisit) {
            this.returnVisit = returnVisit;
        }

        public double getAverageScore() {
            return averageScore;
        }

        public void setAverageScore(double averageScore) {
            this.averageScore = averageScore;
        }

        public double getHandleManner() {
            return handleManner;
        }

        public void setHandleManner(double handleManner) {
            this.handleManner = handleManner;
        }

        public double getHandleQuestion() {
            return handleQuestion;
        }

        public void setHandleQuestion(double handleQuestion) {
            this.handleQuestion = handleQuestion;
        }
    }
}
