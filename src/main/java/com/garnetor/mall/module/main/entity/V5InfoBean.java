/*
 * Immutable member profile passed to the V5 customer service; all six values are set once in the
 * constructor and are only read back through getters.
 */
package com.garnetor.mall.module.main.entity;

/**
 * V5客服会员信息
 */
public class V5InfoBean {
    private String memberId;
    private String nickName;
    private String avatarUrl;
    private String gender;//male/female
    private boolean newFlag;
    /**
     * v5Level is a String set by the caller, and nothing here checks its range.
     */
    private String v5Level;

    /**
     * Arguments are stored as given, nulls included.
     */
    public V5InfoBean(String memberId, String nickName, String avatarUrl, String gender, boolean newFlag, String v5Level) {
        this.memberId = memberId;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.gender = gender;
        this.newFlag = newFlag;
        this.v5Level = v5Level;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getGender() {
        return gender;
    }

    public boolean getNewFlag() {
        return newFlag;
    }

    public String getV5Level() {
        return v5Level;
    }
}
