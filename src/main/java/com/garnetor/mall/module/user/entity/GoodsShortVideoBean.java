/*
 * A short video tied to a goods item, with title, video and cover URLs, owner name and avatar, and
 * like state. Only the like status and count have setters, so a like toggle can be shown locally
 * without reloading.
 */
package com.garnetor.mall.module.user.entity;

import java.io.Serializable;

/**
 * 商品短视频
 */
public class GoodsShortVideoBean implements Serializable {
    private String id;
    private String goodsId;
    private String goodsName;
    private String title;
    private String videoUrlAli;
    private String mainPictureUrlAli;
    private String ownerName;
    private String ownerAvatar;
    /**
     * likeStatus and likeCount are set separately; a caller toggling a like must update both, e.g.
     * true with count 5 to 6.
     */
    private boolean likeStatus;
    private int likeCount;

    public String getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrlAli() {
        return videoUrlAli;
    }

    public String getMainPictureUrlAli() {
        return mainPictureUrlAli;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    public boolean isLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(boolean likeStatus) {
        this.likeStatus = likeStatus;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
