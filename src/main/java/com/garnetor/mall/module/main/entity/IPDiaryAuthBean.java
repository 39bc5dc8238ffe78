/*
 * Carries two independent boolean flags, both false until set, with a getter and setter for each
 * and no other logic.
 */
package com.garnetor.mall.module.main.entity;

import java.io.Serializable;

public class IPDiaryAuthBean implements Serializable {

    private boolean diaryAuth;
    private boolean officialFlag;

    public boolean isDiaryAuth() {
        return diaryAuth;
    }

    public void setDiaryAuth(boolean diaryAuth) {
        this.diaryAuth = diaryAuth;
    }

    public boolean isOfficialFlag() {
        return officialFlag;
    }

    public void setOfficialFlag(boolean officialFlag) {
        this.officialFlag = officialFlag;
    }
}
