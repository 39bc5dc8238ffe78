/*
 * Holds a response with a code, message and status, plus a data object describing one staff
 * member. That object has the staff id, invite code, avatar URL, a breakdown of rating scores, a
 * total score, an apply status and whether the staff member is a system staff. All members are
 * plain getters and setters with no checks, so any field stays null or zero until it is set.
 */
package com.garnetor.mall.old.bean;

public class KeFuBean {

    private int code;
    private String message;
    private int status;
    /**
     * data stays null until it is set, so callers must check it before reading the staff fields.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Staff record nested in the response, with the per-aspect ratings held in CommentInfoBean.
     */
    public static class DataBean {

        private String staffId;
        /**
         * The invite code is stored as an int, so any leading zeros in it are not kept.
         */
        private int inviteCode;
        private String avatarUrl;
        private CommentInfoBean commentInfo;
        /**
         * The total score is a double, separate from averageScore in CommentInfoBean; nothing here
         * derives one from the other.
         */
        private double totalScore;

        /**
         * 寻求/接管
         */
        private String applyStatus;

        /**
         * Defaults to false until it is set.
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

        public CommentInfoBean getCommentInfo() {
            return commentInfo;
        }

        public void setCommentInfo(CommentInfoBean commentInfo) {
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
         * Per-aspect staff ratings (reply speed, return visit, manner, question handling) and
         * their average, all as doubles, keyed by staffCode.
         */
        public static class CommentInfoBean {

            private String staffCode;
            private double replySpeed;
            private double returnVisit;
            /**
             * The average is stored as given, not computed here from the four other scores.
             */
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
}
