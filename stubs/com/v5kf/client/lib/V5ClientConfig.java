// Stand-in for V5KF's V5ClientConfig: keeps the values the app sets; no worker ever serves here.
package com.v5kf.client.lib;

import android.content.Context;

import org.json.JSONObject;

public class V5ClientConfig {
    public static boolean USE_HTTPS;
    public static int SOCKET_TIMEOUT;

    private static V5ClientConfig sInstance;

    private String avatar;
    private JSONObject baseInfo;
    private String deviceToken;
    private int gender;
    private String nickname;
    private String openId;
    private boolean heartBeatEnable;
    private int heartBeatTime;
    private int logLevel;
    private boolean showLog;

    /**
     * This stub ignores the context. The setters below only store their values, which nothing in
     * this stub reads or sends anywhere.
     */
    public static synchronized V5ClientConfig getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new V5ClientConfig();
        }
        return sInstance;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBaseInfo(JSONObject baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setHeartBeatEnable(boolean heartBeatEnable) {
        this.heartBeatEnable = heartBeatEnable;
    }

    public void setHeartBeatTime(int heartBeatTime) {
        this.heartBeatTime = heartBeatTime;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void setShowLog(boolean showLog) {
        this.showLog = showLog;
    }

    /**
     * Always empty in this stub, since no worker ever serves.
     */
    public String getWorkerName() {
        return "";
    }
}
