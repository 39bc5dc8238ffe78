/*
 * Read-only holder for one joinable group: its activity and group ids, the starter's avatar and
 * nickname, the seats still missing and the seconds left. It is Serializable, and every field is a
 * String or a primitive.
 */
package com.garnetor.mall.module.main.entity;

import java.io.Serializable;

/**
 * 乐拼可参与的团
 */
public class PieceGroupBean implements Serializable {
    private String actId;
    private String groupId;
    private String avatar;
    private String nickName;
    private int leftPit;//还差人数
    private long leftEffectiveCountDown;//剩余有效时间(秒)

    public String getActId() {
        return actId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public int getLeftPit() {
        return leftPit;
    }

    public long getLeftEffectiveCountDown() {
        return leftEffectiveCountDown;
    }
}
