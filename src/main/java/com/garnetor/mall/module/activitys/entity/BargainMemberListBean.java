/*
 * Read-only record of one member who helped cut a price; time and amount stay as strings, with
 * getters only.
 */
package com.garnetor.mall.module.activitys.entity;

import java.io.Serializable;

/**
 * 帮砍成员
 */
public class BargainMemberListBean implements Serializable {
    private String nickName;
    private String avatarImg;
    private String cutTime;
    private String cutPrice;

    public String getNickName() {
        return nickName;
    }

    public String getAvatarImg() {
        return avatarImg;
    }

    public String getCutTime() {
        return cutTime;
    }

    public String getCutPrice() {
        return cutPrice;
    }
}
