/*
 * A serializable data holder for a ranking screen. The outer object carries a count difference, an
 * amount difference, a flag and the list of ranked rows. Each row holds a nickname, an avatar
 * image string, a rank, an order count, an order amount kept as text, and a flag marking the
 * current user's own row. The class has only getters and setters, so any ordering or range rules
 * are up to whoever fills it.
 */
package com.garnetor.mall.view.entity;

import java.io.Serializable;
import java.util.List;

public class RankListBean  implements Serializable{

    private int countDiff;
    private double amountDiff;
    private boolean rankFlag;
    /**
     * Stays null until setSortList is called. The getter returns this same list reference, so
     * callers that change it change the bean's contents.
     */
    private List<RowsBean> sortList;

    public int getCountDiff() {
        return countDiff;
    }

    public void setCountDiff(int countDiff) {
        this.countDiff = countDiff;
    }

    public double getAmountDiff() {
        return amountDiff;
    }

    public void setAmountDiff(double amountDiff) {
        this.amountDiff = amountDiff;
    }

    public boolean isRankFlag() {
        return rankFlag;
    }

    public void setRankFlag(boolean rankFlag) {
        this.rankFlag = rankFlag;
    }

    public List<RowsBean> getSortList() {
        return sortList;
    }

    public void setSortList(List<RowsBean> sortList) {
        this.sortList = sortList;
    }

    /**
     * Non-static inner class, so creating a row with new needs an enclosing RankListBean instance.
     */
    public class RowsBean {

        private String nickName;
        private String avatarImg;
        private int rank;
        private int orderCount;
        /**
         * Kept as a String, unlike the outer amountDiff, which is a double.
         */
        private String orderAmount;
        private boolean selfFlag;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatarImg() {
            return avatarImg;
        }

        public void setAvatarImg(String avatarImg) {
            this.avatarImg = avatarImg;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public boolean isSelfFlag() {
            return selfFlag;
        }

        public void setSelfFlag(boolean selfFlag) {
            this.selfFlag = selfFlag;
        }
    }
}
