/*
 * Serializable holder for an overall double total, an int total, a date string and a list of
 * entries, each entry holding its own date string, double value and int count. The outer totals
 * are set independently of the list, and both classes only store and return what callers pass in.
 */
package com.garnetor.mall.module.inside.entity;

import java.io.Serializable;
import java.util.List;

public class TeamPerformanceBean implements Serializable{
    private double earnedTotal;
    private int orderTotal;
    private String lastLevelDate;
    /**
     * The list is null until set. The setter keeps the caller's list reference and the getter
     * returns that same reference, so changes either side makes to it are seen by the other.
     * Serializing the bean also requires the list's runtime class to be serializable.
     */
    private List<PerformanceListBean> performanceList;

    public double getEarnedTotal() {
        return earnedTotal;
    }

    public void setEarnedTotal(double earnedTotal) {
        this.earnedTotal = earnedTotal;
    }

    public int getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(int orderTotal) {
        this.orderTotal = orderTotal;
    }

    public String getLastLevelDate() {
        return lastLevelDate;
    }

    public void setLastLevelDate(String lastLevelDate) {
        this.lastLevelDate = lastLevelDate;
    }

    public List<PerformanceListBean> getPerformanceList() {
        return performanceList;
    }

    public void setPerformanceList(List<PerformanceListBean> performanceList) {
        this.performanceList = performanceList;
    }

    /**
     * This nested class implements Serializable, so a TeamPerformanceBean with a non-empty list
     * can be serialized.
     */
    public static class PerformanceListBean implements Serializable {
        private String pfDate;
        private double earned;
        private int orderCount;

        public String getPfDate() {
            return pfDate;
        }

        public void setPfDate(String pfDate) {
            this.pfDate = pfDate;
        }

        public double getEarned() {
            return earned;
        }

        public void setEarned(double earned) {
            this.earned = earned;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }
    }
}
