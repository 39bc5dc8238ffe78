/*
 * Holds a user's share details as a Serializable bean: two invite codes, an agent flag, a nickname
 * and a store id, each behind a plain getter and setter. getUserInviteCode is the one method that
 * reads fields together, using agentFlag to pick which code to share.
 */
package com.garnetor.mall.module.main.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class ShareInfoBean implements Serializable {

    private String agentInviteCode;
    private String inviteCode;
    private boolean agentFlag;
    private String nickName;

    private String storeId;

    // 根据代理标识选择邀请码，均为空时返回默认值
    public String getUserInviteCode() {
        // When agentFlag is true, only inviteCode is checked. agentInviteCode is skipped even if
        // inviteCode is null or empty, so the method falls through to the fixed literal.
        if (agentFlag  && !TextUtils.isEmpty(inviteCode)){
            return inviteCode;
        }

        // When agentFlag is false, only agentInviteCode is checked. For example, agentFlag false,
        // agentInviteCode null and inviteCode "A1" returns "9999", not "A1".
        if (!agentFlag && !TextUtils.isEmpty(agentInviteCode)){
            return agentInviteCode;

        }

        return "9999";

    }



    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isAgentFlag() {
        return agentFlag;
    }

    public void setAgentFlag(boolean agentFlag) {
        this.agentFlag = agentFlag;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getAgentInviteCode() {
        return agentInviteCode;
    }

    public void setAgentInviteCode(String agentInviteCode) {
        this.agentInviteCode = agentInviteCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
