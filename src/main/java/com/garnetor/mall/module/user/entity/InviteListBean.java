/*
 * List of invited friends in rows; DataBean declares no fields, so a parsed row carries nothing
 * beyond its place in the list.
 */
package com.garnetor.mall.module.user.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 我邀请的好友
 */
public class InviteListBean implements Serializable {
    private List<DataBean> rows;

    public List<DataBean> getRows() {
        return rows;
    }

    public static class DataBean implements Serializable {
    }
}
