/*
 * Request body for changing private account data: mobile with code, login password, original
 * password, pay password, real name, and WeChat account, avatar and nickname. Each change sets
 * only the fields it needs and leaves the rest null. Only originalPassword and payPassword can be
 * read back; every other field is set-only.
 */
package com.garnetor.mall.module.user.entity;

import java.io.Serializable;

/**
 * 修改账户隐私信息 (密码、支付密码、手机号、提现账户)
 */
public class ModifyUserInfoBean implements Serializable {
    private String mobile;
    private String code;
    private String password;
    private String originalPassword;
    private String payPassword;
    private String realname;
    private String weixin;
    private String imgWechat;
    private String nicknameWechat;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOriginalPassword() {
        return originalPassword;
    }

    public void setOriginalPassword(String originalPassword) {
        this.originalPassword = originalPassword;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public void setImgWechat(String imgWechat) {
        this.imgWechat = imgWechat;
    }

    public void setNicknameWechat(String nicknameWechat) {
        this.nicknameWechat = nicknameWechat;
    }
}
