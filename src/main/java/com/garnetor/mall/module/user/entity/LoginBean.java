/*
 * Login result holding the user and the issued token as two nested objects.
 */
package com.garnetor.mall.module.user.entity;

import java.io.Serializable;

/**
 * 登录结果：用户信息与令牌
 */
public class LoginBean implements Serializable {
    private UserBean user;
    private JwtBean jwt;

    public UserBean getUser() {
        return user;
    }

    public JwtBean getJwt() {
        return jwt;
    }

    /**
     * User id, user name and whether the user is an agent.
     */
    public static class UserBean implements Serializable {
        private String id;
        private String userName;
        private boolean agentFlag;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isAgentFlag() {
            return agentFlag;
        }
    }

    /**
     * Field names are snake case because they must match the JSON keys without any mapping
     * annotation.
     */
    public static class JwtBean implements Serializable {
        private String access_token;
        private String token_type;

        public String getAccess_token() {
            return access_token;
        }

        public String getToken_type() {
            return token_type;
        }
    }
}
