/*
 * Serializable holder for level and next-level strings with matching int ranks, a date string, an
 * int identityType, several double sales and earnings figures and several int headcounts. Every
 * field is a plain getter and setter pair. No value is checked against another or computed here,
 * so callers keep related fields consistent themselves.
 */
package com.garnetor.mall.module.inside.entity;

import java.io.Serializable;

public class TeamPerformanceHeaderBean implements Serializable {
    /**
     * level and nextLevel are free text and are not tied to levelRank and nextLevelRank; setting
     * level alone leaves both ranks at 0.
     */
    private String level;
    private String nextLevel;
    /**
     * The date is kept as a string with no parsing or format check.
     */
    private String lastLevelDate;
    private double selfSalesMoney;
    private int agentNum;
    /**
     * This count is not bounded by agentNum: an agentMeetNum of 7 with an agentNum of 5 is stored
     * as is.
     */
    private int agentMeetNum;
    /**
     * The four sales-money fields start at 0.0 and are only stored; none is summed into
     * selfSalesMoney or into any amount field.
     */
    private double managerSelfSalesMoney;
    private double managerFirstAgentSalesMoney;
    private double directorSelfSalesMoney;
    private double directorFirstManagerSalesMoney;

    private double managerAmount;
    private double directorAmount;
    /**
     * This value is not kept as managerAmount plus directorAmount: with 3.0 and 4.0 set,
     * getTotalEarend returns 0.0 until setTotalEarend is called.
     */
    private double totalEarend;

    /**
     * These counts start at 0 and accept any int, including negatives; managerMeetNum is not
     * limited by managerNum.
     */
    private int managerNum;
    private int managerFirstAgentNum;
    private int managerMeetNum;

    private int directorFirstManagerNum;

    /**
     * The ranks are plain ints with no ordering enforced, so nextLevelRank may be set lower than
     * or equal to levelRank.
     */
    private int levelRank;
    private int nextLevelRank;

    /**
     * Any int is accepted; no set of allowed values is enforced here.
     */
    private int identityType;

    public int getManagerNum() {
        return managerNum;
    }

    public void setManagerNum(int managerNum) {
        this.managerNum = managerNum;
    }

    public int getManagerMeetNum() {
        return managerMeetNum;
    }

    public void setManagerMeetNum(int managerMeetNum) {
        this.managerMeetNum = managerMeetNum;
    }

    public int getLevelRank() {
        return levelRank;
    }

    public void setLevelRank(int levelRank) {
        this.levelRank = levelRank;
    }

    public int getNextLevelRank() {
        return nextLevelRank;
    }

    public void setNextLevelRank(int nextLevelRank) {
        this.nextLevelRank = nextLevelRank;
    }

    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }


    public double getDirectorFirstManagerSalesMoney() {
        return directorFirstManagerSalesMoney;
    }

    public void setDirectorFirstManagerSalesMoney(double directorFirstManagerSalesMoney) {
        this.directorFirstManagerSalesMoney = directorFirstManagerSalesMoney;
    }

    public int getManagerFirstAgentNum() {
        return managerFirstAgentNum;
    }

    public void setManagerFirstAgentNum(int managerFirstAgentNum) {
        this.managerFirstAgentNum = managerFirstAgentNum;
    }

    public int getDirectorFirstManagerNum() {
        return directorFirstManagerNum;
    }

    public void setDirectorFirstManagerNum(int directorFirstManagerNum) {
        this.directorFirstManagerNum = directorFirstManagerNum;
    }

    public String getLastLevelDate() {
        return lastLevelDate;
    }

    public void setLastLevelDate(String lastLevelDate) {
        this.lastLevelDate = lastLevelDate;
    }

    public double getManagerAmount() {
        return managerAmount;
    }

    public void setManagerAmount(double managerAmount) {
        this.managerAmount = managerAmount;
    }

    public double getDirectorAmount() {
        return directorAmount;
    }

    public void setDirectorAmount(double directorAmount) {
        this.directorAmount = directorAmount;
    }

    public double getTotalEarend() {
        return totalEarend;
    }

    public void setTotalEarend(double totalEarend) {
        this.totalEarend = totalEarend;
    }


    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(String nextLevel) {
        this.nextLevel = nextLevel;
    }

    public double getSelfSalesMoney() {
        return selfSalesMoney;
    }

    public void setSelfSalesMoney(double selfSalesMoney) {
        this.selfSalesMoney = selfSalesMoney;
    }

    public double getManagerSelfSalesMoney() {
        return managerSelfSalesMoney;
    }

    public void setManagerSelfSalesMoney(double managerSelfSalesMoney) {
        this.managerSelfSalesMoney = managerSelfSalesMoney;
    }

    public int getAgentNum() {
        return agentNum;
    }

    public void setAgentNum(int agentNum) {
        this.agentNum = agentNum;
    }

    public int getAgentMeetNum() {
        return agentMeetNum;
    }

    public void setAgentMeetNum(int agentMeetNum) {
        this.agentMeetNum = agentMeetNum;
    }

    public double getDirectorSelfSalesMoney() {
        return directorSelfSalesMoney;
    }

    public void setDirectorSelfSalesMoney(double directorSelfSalesMoney) {
        this.directorSelfSalesMoney = directorSelfSalesMoney;
    }

    public double getManagerFirstAgentSalesMoney() {
        return managerFirstAgentSalesMoney;
    }

    /**
     * Like every setter in this class, it overwrites only its own field and leaves the other sales
     * figures unchanged.
     */
    public void setManagerFirstAgentSalesMoney(double managerFirstAgentSalesMoney) {
        this.managerFirstAgentSalesMoney = managerFirstAgentSalesMoney;
    }
}
