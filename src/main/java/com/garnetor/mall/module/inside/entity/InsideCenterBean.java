/*
 * Holds the personal-centre profile and figures that arrive as the data payload of the user-data
 * request. InsideCenterPresenter passes this bean to InsideCenterView.bindInsideCenterDataToUI
 * only when status is 200 and code is 0. It is a plain mutable object with one private field and
 * one getter/setter pair per value, and it has no logic or validation. Being Serializable, it can
 * be put into an Intent or Bundle extra.
 */
package com.garnetor.mall.module.inside.entity;

import java.io.Serializable;

/**
 * 个人中心用户信息的Bean
 */

public class InsideCenterBean implements Serializable {


    /**
     * agentId : 用户Id
     * headImage : 头像
     * nickName : 用户昵称
     * referees : 推荐人
     * level : 用户级别
     * withdrawnTotal : 已提现金额
     * commissionTotal : 已获得佣金
     * totalScore : 服务评分总分
     * averageScore : 服务评分平均分
     * withdrawalNum : 已提现次数
     * orderNum : 订单数目
     * myTeamNum : 我的团队
     * distributionTotal : 累计分销
     * staffApplyCount : 待申请员工数量,
     * todayIncome : 今日收益,
     * yesterdayIncome : 昨日收益,
     * totalIncome : 总收益,
     * warningMessage : 警报
     */

    private String agentId;
    /**
     * The head image is kept only as a String. Nothing in this bean loads it or checks its format.
     */
    private String headImage;
    private String nickName;
    private String referees;
    private String level;
    /**
     * Money amounts are binary doubles, so a sum such as 0.1 + 0.2 yields 0.30000000000000004
     * unless it is rounded when formatted.
     */
    private double withdrawnTotal;
    private double commissionTotal;
    /**
     * scontent and the four doubles after it are not covered by the class header. They are stored
     * exactly as given, with no range check.
     */
    private String scontent;
    private double replySpeed;
    private double handleQuestion;
    private double handleManner;
    private double returnVisit;
    /**
     * totalScore and averageScore are stored independently. Nothing here derives the average from
     * the total, so they agree only if the source sends matching values.
     */
    private double totalScore;
    private double averageScore;
    /**
     * Counts are ints that default to 0 when never set. A 0 can therefore mean either a real zero
     * or a value that was never filled in.
     */
    private int withdrawalNum;
    private int orderNum;
    private int myTeamNum;
    private double distributionTotal;
    /**
     * inviteCode and honorScore are also missing from the header. inviteCode stays null when never
     * set.
     */
    private String inviteCode;
    private int honorScore;
    /**
     * These three income figures are independent fields. totalIncome is not computed from today's
     * and yesterday's values here.
     */
    private double yesterdayIncome;
    private double todayIncome;
    private double totalIncome;
    /**
     * This stays null when no warning was supplied, so callers that show alert text must allow for
     * null.
     */
    private String warningMessage;
    /**
     * A pending count of 0 is indistinguishable from an unset value.
     */
    private int staffApplyCount;

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getReferees() {
        return referees;
    }

    public void setReferees(String referees) {
        this.referees = referees;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public double getWithdrawnTotal() {
        return withdrawnTotal;
    }

    public void setWithdrawnTotal(double withdrawnTotal) {
        this.withdrawnTotal = withdrawnTotal;
    }

    public double getCommissionTotal() {
        return commissionTotal;
    }

    public void setCommissionTotal(double commissionTotal) {
        this.commissionTotal = commissionTotal;
    }

    public String getScontent() {
        return scontent;
    }

    public void setScontent(String scontent) {
        this.scontent = scontent;
    }

    public double getReplySpeed() {
        return replySpeed;
    }

    public void setReplySpeed(double replySpeed) {
        this.replySpeed = replySpeed;
    }

    public double getHandleQuestion() {
        return handleQuestion;
    }

    public void setHandleQuestion(double handleQuestion) {
        this.handleQuestion = handleQuestion;
    }

    public double getHandleManner() {
        return handleManner;
    }

    public void setHandleManner(double handleManner) {
        this.handleManner = handleManner;
    }

    public double getReturnVisit() {
        return returnVisit;
    }

    public void setReturnVisit(double returnVisit) {
        this.returnVisit = returnVisit;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public double getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(double averageScore) {
        this.averageScore = averageScore;
    }

    public int getWithdrawalNum() {
        return withdrawalNum;
    }

    public void setWithdrawalNum(int withdrawalNum) {
        this.withdrawalNum = withdrawalNum;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getMyTeamNum() {
        return myTeamNum;
    }

    public void setMyTeamNum(int myTeamNum) {
        this.myTeamNum = myTeamNum;
    }

    public double getDistributionTotal() {
        return distributionTotal;
    }

    public void setDistributionTotal(double distributionTotal) {
        this.distributionTotal = distributionTotal;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getHonorScore() {
        return honorScore;
    }

    public void setHonorScore(int honorScore) {
        this.honorScore = honorScore;
    }

    public double getYesterdayIncome() {
        return yesterdayIncome;
    }

    public void setYesterdayIncome(double yesterdayIncome) {
        this.yesterdayIncome = yesterdayIncome;
    }

    public double getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(double todayIncome) {
        this.todayIncome = todayIncome;
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getWarningMessage() {
        return warningMessage;
    }

    public void setWarningMessage(String warningMessage) {
        this.warningMessage = warningMessage;
    }

    public int getStaffApplyCount() {
        return staffApplyCount;
    }

    public void setStaffApplyCount(int staffApplyCount) {
        this.staffApplyCount = staffApplyCount;
    }
}
