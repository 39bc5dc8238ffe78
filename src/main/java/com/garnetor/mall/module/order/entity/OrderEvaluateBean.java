/*
 * Serializable holder for an order's evaluation, nesting two parts. An OrderCommentBean holds
 * text, an image list and product star scores, and an AgentCommentBean holds an avatar, text, an
 * invite code and service star scores. Either part may be null when unset, and every score is a
 * double that defaults to 0.0 when absent. Accessors only store and return values, with no
 * validation or copying.
 */
package com.garnetor.mall.module.order.entity;

import java.io.Serializable;
import java.util.List;

public class OrderEvaluateBean implements Serializable {

    /**
     * Comment on the order itself; null until set.
     */
    private OrderCommentBean orderComment;
    /**
     * Comment on the agent; null until set.
     */
    private AgentCommentBean agentComment;


    public OrderCommentBean getOrderComment() {
        return orderComment;
    }

    public void setOrderComment(OrderCommentBean orderComment) {
        this.orderComment = orderComment;
    }

    public AgentCommentBean getAgentComment() {
        return agentComment;
    }

    public void setAgentComment(AgentCommentBean agentComment) {
        this.agentComment = agentComment;
    }


    /**
     * Groups the written text, the image strings and the StartCommentBean scores.
     */
    public static class OrderCommentBean {

        private String content;
        /**
         * A list of image strings that may be null or empty; the getter returns the same list that
         * was set.
         */
        private List<String> images;
        /**
         * StartCommentBean and StarCommentBean are separate types with different score fields, so
         * one cannot be used in place of the other.
         */
        private StartCommentBean startComment;

        public StartCommentBean getStartComment() {
            return startComment;
        }

        public void setStartComment(StartCommentBean startComment) {
            this.startComment = startComment;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        /**
         * Four product scores as doubles. No range is enforced here, so a value such as 4.5, or
         * one outside any expected scale, is stored as given.
         */
        public static class StartCommentBean {

            private double onlineSpeed;
            private double qualityGood;
            private double goodProducts;
            private double fashionBeauty;

            public double getOnlineSpeed() {
                return onlineSpeed;
            }

            public void setOnlineSpeed(double onlineSpeed) {
                this.onlineSpeed = onlineSpeed;
            }

            public double getQualityGood() {
                return qualityGood;
            }

            public void setQualityGood(double qualityGood) {
                this.qualityGood = qualityGood;
            }

            public double getGoodProducts() {
                return goodProducts;
            }

            public void setGoodProducts(double goodProducts) {
                this.goodProducts = goodProducts;
            }

            public double getFashionBeauty() {
                return fashionBeauty;
            }

            public void setFashionBeauty(double fashionBeauty) {
                this.fashionBeauty = fashionBeauty;
            }
        }
    }

    /**
     * Groups the agent's avatar, written text, invite code and StarCommentBean service scores.
     */
    public static class AgentCommentBean {

        private String avatarImg;
        private String content;
        /**
         * A primitive int, so it reads 0 when unset and cannot hold leading zeros.
         */
        private int inviteCode;
        private StarCommentBean starComment;

        public String getAvatarImg() {
            return avatarImg;
        }

        public void setAvatarImg(String avatarImg) {
            this.avatarImg = avatarImg;
        }

        public int getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(int inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public StarCommentBean getStarComment() {
            return starComment;
        }

        public void setStarComment(StarCommentBean starComment) {
            this.starComment = starComment;
        }

        /**
         * Four service scores as doubles, stored without range checks.
         */
        public static class StarCommentBean {

            private double replySpeed;  //回复速度
            private double returnVisit;  //该经销商是否努力帮助解决问题
            private double handleManner;  //帮忙处理问题的态度
            private double handleQuestion;  //处理问题的专业性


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
