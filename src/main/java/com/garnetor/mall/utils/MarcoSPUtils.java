/*
 * Persists the signed-in member's session and a set of per-user display flags through
 * SharedPreferencesHelper, opening a helper instance on every call instead of holding one. Most
 * keys live in the "marco" file, while the privacy-dialog and first-enter values live in a
 * separate "setting" file. After sign-in, saveLoginUserData spreads one LoginBean across the
 * individual setters and then pushes the same identity to the Flutter side. isLogin, getToken and
 * getMemberId read those values back later.
 */
package com.garnetor.mall.utils;

import android.content.Context;
import android.text.TextUtils;

import com.garnetor.mall.MarcoMethodChannel;
import com.garnetor.mall.module.user.entity.LoginBean;
import com.garnetor.mall.old.MyUtils.SharedPreferencesHelper;

import java.util.Date;

public class MarcoSPUtils {

    /**
     * Preferences file used by every accessor here except the privacy-dialog and first-enter ones,
     * which use "setting".
     */
    public static final String SP_FILE_NAME = "marco";

    public static final String SP_KEY_ID = "id";
    public static final String SP_KEY_PHONE = "phone";
    public static final String SP_KEY_LOGIN_TIME = "login_time";
    public static final String SP_KEY_TOKEN_TYPE = "token_type";
    public static final String SP_KEY_TOKEN = "token";
    public static final String SP_KEY_INVITE_CODE = "invite_code";
    public static final String SP_KEY_AGENT_FLAG = "agent_flag";

    public static final String SP_SUGGESTED_MATCH_SHOW = "suggested_match_show";



    private static final String SP_PRIVACY_DIALOG_SHOW = "privacy_dialog_show";
    private static final String SP_KEY_FIRST_ENTER = "first_enter";
    public static final String SP_IS_AGENT = "sp_is_agent";
    /**
     * 保存员工id  默认为9999
     */
    public static final String SP_STAFF_ID = "staff_id";

    /**
     * 通知中心消息通知
     */
    public static final String SP_NOTICE_MSG = "sp_notice_msg";
    /**
     * 记录用户订阅通知的日期
     */
    public static final String SP_SUBSCRIBE_NOTICE = "sp_subscribe_notice";
    /**
     * 团队绩效弹窗上次弹出的时间
     */
    public static final String SP_SHOW_DATE = "sp_show_date";
    /**
     * IP日记官方账号标记
     */
    public static final String SP_OFFICIAL_FLAG = "sp_official_flag";

    /**
     * Stores the four identity values one key at a time. Unlike saveLoginUserData, it leaves login
     * time and agent flag untouched and does not notify Flutter.
     */
    public static void login(Context context, String id, String phone, String token_type, String token) {
        SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).put(SP_KEY_ID, id);
        SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).put(SP_KEY_PHONE, phone);
        SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).put(SP_KEY_TOKEN_TYPE, token_type);
        SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).put(SP_KEY_TOKEN, token);
    }

    public static long getSubscibeNoticeDate(Context context){
        // Returns the epoch milliseconds written by setSubscibeNotice, with 0L as fallback. The
        // cast needs the stored value to be a Long.
        return (Long) SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).getValue(SP_SUBSCRIBE_NOTICE, 0L);
    }

    public static void setSubscibeNotice(Context context) {
        // Stamps the current wall-clock time in milliseconds, so callers can compare it against
        // now.
        SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).put(SP_SUBSCRIBE_NOTICE, System.currentTimeMillis());
    }
    public static boolean getNoticeMsg(Context context){
       return  (Boolean) SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).getValue(SP_NOTICE_MSG, false);
    }

    public static void setNoticeMsg(Context context, boolean status){
        SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).put(SP_NOTICE_MSG, status);
    }

    public static String getPhone(Context context) {
        return (String) SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).getValue(SP_KEY_PHONE, "");
    }

    public static int getLoginTime(Context context) {
        Long time = (Long) SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).getValue(SP_KEY_LOGIN_TIME, 0L);
        return time.intValue();
    }

    /**
     * Joins type and token with nothing between them. For example, "Bearer " and "abc" give
     * "Bearer abc" only because the stored type already ends in a space. With neither value
     * stored, the result is the empty string.
     */
    public static String getToken(Context context) {
        String token_type = (String) SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).getValue(SP_KEY_TOKEN_TYPE, "");
        String token = (String) SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).getValue(SP_KEY_TOKEN, "");
        return token_type + token;
    }

    public static String getMemberId(Context context) {
        return (String) SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).getValue(SP_KEY_ID, "");
    }


    /**
     * Counts as logged in only when the id key exists and holds a non-empty string, so an id saved
     * as "" still reads as logged out.
     */
    public static boolean isLogin(Context context) {
        boolean contain = SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).contain(SP_KEY_ID);
        String id = (String) SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).getValue(SP_KEY_ID, "");
        return contain && !TextUtils.isEmpty(id);
    }

    public static void setMemberId(Context context ,String id){
        SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).put(SP_KEY_ID, id);
    }

    public static void setLoginTime(Context context ,long time){
        SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).put(SP_KEY_LOGIN_TIME, time);
    }
    public static void setPhone(Context context ,String phone){
        SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).put(SP_KEY_PHONE, phone);
    }
    public static void setToken(Context context ,String token){
        SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).put(SP_KEY_TOKEN, token);
    }
    public static void setTokenType(Context context ,String tokenType){
        SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).put(SP_KEY_TOKEN_TYPE, tokenType);
    }

    public static void setIsAgent(Context context , boolean isAgent) {SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).put(SP_IS_AGENT, isAgent);}

    /**
     * The primitive cast unboxes the stored Boolean. SP_IS_AGENT is a different key from the one
     * written by setAgentFlag.
     */
    public static boolean isAgent(Context context) {return  (boolean) SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).getValue(SP_IS_AGENT,false);}

    public static void  setStaffId(Context context, String staffId) {SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).put(SP_STAFF_ID, staffId);}

    /**
     * Falls back to "9999" when no staff id was saved.
     */
    public static String getStaffId(Context context) {return (String) SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).getValue(SP_STAFF_ID, "9999");}

    /**
     * 设置是否显示隐私条款弹窗
     */
    public static void setShowPrivacyDialog(Context context, boolean isShow) {
        SharedPreferencesHelper.getInstance(context, "setting").put(SP_PRIVACY_DIALOG_SHOW, isShow);
    }

    /**
     * @return 是否显示隐私条款弹窗，默认弹出
     */
    public static boolean getShowPrivacyDialog(Context context) {
        // Defaults to true, so the dialog shows until setShowPrivacyDialog(false) is stored.
        return (Boolean) SharedPreferencesHelper.getInstance(context, "setting").getValue(SP_PRIVACY_DIALOG_SHOW, true);
    }
    /**
     * @return 获取是否首次进入app数值
     */
    public static int getFirstEnter(Context context) {
        // Reads an int from the "setting" file with 0 as fallback. The Integer cast requires the
        // stored value to have been written as an int, as setFirstEnter does.
        return (Integer) SharedPreferencesHelper.getInstance(context, "setting").getValue(SP_KEY_FIRST_ENTER, 0);
    }
    /**
     * 设置首次进入app
     */
    public static void setFirstEnter(Context context, int value) {
        SharedPreferencesHelper.getInstance(context, "setting").put(SP_KEY_FIRST_ENTER, value);
    }
    /**
     * 设置代理标记
     */
    public static void setAgentFlag(Context context, boolean isAgentFlag) {
        SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).put(SP_KEY_AGENT_FLAG, isAgentFlag);
    }
    /**
     * 获取代理标记
     */
    public static boolean isAgentFlag(Context context) {
        return (Boolean) SharedPreferencesHelper.getInstance(context).getValue(SP_KEY_AGENT_FLAG, false);
    }

    /**
     * 存储登录用户相关数据
     */
    public static void saveLoginUserData(Context context, LoginBean bean) {
        // A null bean writes nothing and sends nothing to Flutter. A non-null bean must carry
        // non-null jwt and user objects, or the chained getters throw.
        if (bean != null) {
            setToken(context, bean.getJwt().getAccess_token());
            setTokenType(context, bean.getJwt().getToken_type());
            setMemberId(context, bean.getUser().getId());
            setAgentFlag(context, bean.getUser().isAgentFlag());
            // Login time is the current epoch milliseconds taken here, not a value from the server
            // response.
            setLoginTime(context, (new Date()).getTime());
            // The user name is what gets stored under the phone key.
            setPhone(context, bean.getUser().getUserName());
            // Runs after every preference write. It passes the same id, the type-plus-token string
            // that getToken would rebuild, and the user name.
            MarcoMethodChannel.getInstance().nativeInvokeFlutterLogin(bean.getUser().getId(), bean.getJwt().getToken_type() + bean.getJwt().getAccess_token(), bean.getUser().getUserName());
        }
    }

    public static void setShowSuggestedMatchDialog(Context context, boolean isShow) {
        SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).put(SP_SUGGESTED_MATCH_SHOW, isShow);
    }

    public static boolean getShowSuggestedMatchDialog(Context context) {
        // Defaults to true like the privacy dialog, so the suggested-match dialog shows until it
        // is explicitly turned off.
        return (Boolean)SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).getValue(SP_SUGGESTED_MATCH_SHOW, true);
    }

    public static long getShowDate(Context context) {
        return (Long) SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).getValue(SP_SHOW_DATE, 0L);
    }

    public static void setShowDate(Context context) {
        // getShowDate returns 0L until this is first called, so callers can treat the popup as
        // never shown.
        SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).put(SP_SHOW_DATE, System.currentTimeMillis());
    }

    public static void setOfficialFlag(Context context, boolean officialFlag) {
        SharedPreferencesHelper.getInstance(context, SP_FILE_NAME).put(SP_OFFICIAL_FLAG, officialFlag);
    }
}
