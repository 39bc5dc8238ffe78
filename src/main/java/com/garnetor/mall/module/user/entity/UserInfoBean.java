/*
 * Read-only member profile: nickname and avatar, assigned staff id, and level name, time, grade,
 * type and display flag. It also carries counts of messages, coupons, follows and staff
 * applications, the balance as a double, agent and agent-application flags, and whether the
 * profile is complete.
 */
package com.garnetor.mall.module.user.entity;

import java.io.Serializable;

/**
 * 会员信息
 */
public class UserInfoBean implements Serializable {
    private String nickName;
    private String avatarUrl;
    private String staffId;//专属客服
    private String level;
    private String levelTime;
    private int levelGradle;
    private int levelType;
    private boolean levelShowFlag;
    private int msgCount;
    private int couponCount;
    private int focusCount;
    private double balance;
    private boolean agent;
    private boolean applyAgent;
    private int staffApplyCount;
    private boolean complete;//资料是否完善

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelTime() {
        return levelTime;
    }

    /**
     * Returned as parsed; the spelling of the name matches the JSON key.
     */
    public int getLevelGradle() {
        return levelGradle;
    }

    public int getLevelType() {
        return levelType;
    }

    public boolean isLevelShowFlag() {
        return levelShowFlag;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public double getBalance() {
        return balance;
    }

    public boolean isAgent() {
        return agent;
    }

    public boolean isApplyAgent() {
        return applyAgent;
    }

    public int getStaffApplyCount() {
        return staffApplyCount;
    }

    public boolean isComplete() {
        return complete;
    }
}
