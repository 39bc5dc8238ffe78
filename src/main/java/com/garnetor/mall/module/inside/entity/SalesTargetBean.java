/*
 * Holds the monthly and yearly sales targets, the amounts earned against them and the fireworks
 * flags, as returned by the sales-target request. InsideCenterPresenter passes it to
 * bindSalesTargetDataToUI after a response with status 200 and code 0. The bean only stores values
 * and computes no progress.
 */
package com.garnetor.mall.module.inside.entity;

import java.io.Serializable;

/**
 * 销售目标与烟花状态的Bean
 */

public class SalesTargetBean implements Serializable{

    private String memberSalesId;
    /**
     * agentId, month, year and lastUpdatedOn are typed Object and keep whatever type the parser
     * produced, so readers must check the type before casting.
     */
    private Object agentId;
    private Object month;
    /**
     * Targets and earned amounts are doubles. A caller computing monthEarned / monthTarget gets,
     * for example, 1500 / 3000 = 0.5, but a zero target gives Infinity or NaN rather than
     * throwing.
     */
    private double monthTarget;
    /**
     * monthModify is a boolean, while yearModify below is an int, so the year flag has to be
     * compared as a number.
     */
    private boolean monthModify;
    /**
     * The fireworks status flags and the monthFired/yearFired flags are separate fields. Nothing
     * here keeps them consistent with each other.
     */
    private boolean monthFireworksSatus;
    private Object year;
    private double yearTarget;
    private boolean yearFireworksSatus;
    private int yearModify;
    private double monthEarned;
    private double yearEarned;
    private Object lastUpdatedOn;
    private boolean yearFired;
    private boolean monthFired;

    /**
     * The no-argument constructor lets an empty instance be created and then filled field by field
     * through the setters.
     */
    public SalesTargetBean() {
    }

    public String getMemberSalesId() {
        return memberSalesId;
    }

    public void setMemberSalesId(String memberSalesId) {
        this.memberSalesId = memberSalesId;
    }

    public Object getAgentId() {
        return agentId;
    }

    public void setAgentId(Object agentId) {
        this.agentId = agentId;
    }

    public Object getMonth() {
        return month;
    }

    public void setMonth(Object month) {
        this.month = month;
    }

    public double getMonthTarget() {
        return monthTarget;
    }

    public void setMonthTarget(double monthTarget) {
        this.monthTarget = monthTarget;
    }

    public boolean isMonthModify() {
        return monthModify;
    }

    public void setMonthModify(boolean monthModify) {
        this.monthModify = monthModify;
    }

    public boolean isMonthFireworksSatus() {
        return monthFireworksSatus;
    }

    public void setMonthFireworksSatus(boolean monthFireworksSatus) {
        this.monthFireworksSatus = monthFireworksSatus;
    }

    public Object getYear() {
        return year;
    }

    public void setYear(Object year) {
        this.year = year;
    }

    public double getYearTarget() {
        return yearTarget;
    }

    public void setYearTarget(double yearTarget) {
        this.yearTarget = yearTarget;
    }

    public int getYearModify() {
        return yearModify;
    }

    public void setYearModify(int yearModify) {
        this.yearModify = yearModify;
    }

    public boolean isYearFireworksSatus() {
        return yearFireworksSatus;
    }

    public void setYearFireworksSatus(boolean yearFireworksSatus) {
        this.yearFireworksSatus = yearFireworksSatus;
    }

    public double getMonthEarned() {
        return monthEarned;
    }

    public void setMonthEarned(double monthEarned) {
        this.monthEarned = monthEarned;
    }

    public double getYearEarned() {
        return yearEarned;
    }

    public void setYearEarned(double yearEarned) {
        this.yearEarned = yearEarned;
    }

    public Object getLastUpdatedOn() {
        return lastUpdatedOn;
    }

    public void setLastUpdatedOn(Object lastUpdatedOn) {
        this.lastUpdatedOn = lastUpdatedOn;
    }

    public boolean isYearFired() {
        return yearFired;
    }

    public void setYearFired(boolean yearFired) {
        this.yearFired = yearFired;
    }

    public boolean isMonthFired() {
        return monthFired;
    }

    public void setMonthFired(boolean monthFired) {
        this.monthFired = monthFired;
    }
}
