/*
 * Invite data: the user's invite code, the invite link, and a list of poster entries.
 */
package com.garnetor.mall.module.user.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 邀请好友海报与邀请码
 */
public class InviteFriendBannerBean implements Serializable {
    private String inviteCode;
    private String url;//邀请链接
    private List<PosterBean> poster;

    public String getInviteCode() {
        return inviteCode;
    }

    public String getUrl() {
        return url;
    }

    public List<PosterBean> getPoster() {
        return poster;
    }

    /**
     * Each list element is an object with a single poster string, so it needs its own wrapper.
     */
    public static class PosterBean implements Serializable {
        private String poster;

        public String getPoster() {
            return poster;
        }
    }
}
