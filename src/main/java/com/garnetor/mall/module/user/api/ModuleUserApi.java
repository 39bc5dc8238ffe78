/*
 * Wraps the user-module HTTP endpoints as static methods that each build one OkGo request, start
 * it and return nothing. Each call is asynchronous: the result, typed by the BQJResponse generic
 * on the callback, arrives only through that callback, so callers must read data there and not
 * right after the call. Data goes out as query or form parameters, as a JSON body built by Gson or
 * passed in as a string, or as values formatted into a UrlConfig template or appended to BASE_URL.
 * The class keeps no fields, so nothing is shared between calls; any ordering, such as requesting
 * an auth code before checking it, lies with the callers. Most paged lists fix the page size at 20
 * and take the page index from the caller.
 */
package com.garnetor.mall.module.user.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.inside.entity.MineEvaluateBean;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.module.order.entity.UploadFileBean;
import com.garnetor.mall.module.user.entity.AddAddressResultBean;
import com.garnetor.mall.module.user.entity.AddressBean;
import com.garnetor.mall.module.user.entity.AgentProcessBean;
import com.garnetor.mall.module.user.entity.ApplyAgentBean;
import com.garnetor.mall.module.user.entity.HelpDocBean;
import com.garnetor.mall.module.user.entity.InviteListBean;
import com.garnetor.mall.module.user.entity.InviteFriendBannerBean;
import com.garnetor.mall.module.user.entity.LoginBean;
import com.garnetor.mall.module.user.entity.LogoutFailBean;
import com.garnetor.mall.module.user.entity.MemberStaffBean;
import com.garnetor.mall.module.user.entity.MessageDetailsBean;
import com.garnetor.mall.module.user.entity.MessageTypeBean;
import com.garnetor.mall.module.user.entity.MineCouponBean;
import com.garnetor.mall.module.user.entity.MineCouponCountBean;
import com.garnetor.mall.module.user.entity.MineTeamBean;
import com.garnetor.mall.module.user.entity.ModifyUserInfoBean;
import com.garnetor.mall.module.user.entity.OneKeyAddressBean;
import com.garnetor.mall.module.user.entity.OrderCountBean;
import com.garnetor.mall.module.user.entity.PerformanceTotalBean;
import com.garnetor.mall.module.user.entity.SubmitWishListLeaveBean;
import com.garnetor.mall.module.user.entity.SystemSettingBean;
import com.garnetor.mall.module.user.entity.UserConditionBean;
import com.garnetor.mall.module.user.entity.UserInfoBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.net.UrlConfig;
import com.garnetor.mall.old.MyUtils.PutAddressBean;
import com.garnetor.mall.old.MyUtils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ModuleUserApi {


    /**
     * Sends a GET to the remark template with userId formatted in, passing the team member's mid
     * as a query parameter; the reply is parsed into a single RowsBean, the same type
     * addTeamRemark reads its fields from.
     */
    public static void queryTeamRemark(String userId, String mid, DialogCallback<BQJResponse<MineTeamBean.RowsBean>> jsonCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("mid", mid);
        OkGo.<BQJResponse<MineTeamBean.RowsBean>>get(String.format(UrlConfig.REMARK_QUERY, userId))
                .params(map)
                .execute(jsonCallBack);
    }

    /**
     * Both following and unfollowing POST to the same /member/{userid}/focus path that focusList
     * reads with GET; only the action form field differs, "cancel" when isCancle is true and
     * "focus" otherwise, and the price is sent as given.
     */
    public static void goodsAttention(String userid, String goodsId, String price, boolean isCancle, JsonCallback<BQJResponse<Object>> jsonCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("mainGoodsId", goodsId);
        map.put("price", price);
        map.put("action", isCancle ? "cancel" : "focus");
        OkGo.<BQJResponse<Object>>post(UrlConfig.BASE_URL + "/member/" + userid + "/focus")
                .params(map)
                .execute(jsonCallBack);
    }

    /**
     * Reads the profile from the USER_INFO template; modifyUserInfo writes to the same template
     * with PUT.
     */
    public static void getUserInfo(String userId, JsonCallback<BQJResponse<UserInfoBean>> callback) {
        OkGo.<BQJResponse<UserInfoBean>>get(String.format(UrlConfig.USER_INFO, userId))
                .execute(callback);
    }

    /**
     * Packs the text, category and already uploaded file descriptors into one bean, which Gson
     * serializes as the JSON request body, so images must be uploaded beforehand and only their
     * UploadFileBean records are sent.
     */
    public static void submitWishLeave(String context, String cate, List<UploadFileBean> urlList, DialogCallback<BQJResponse<Object>> callback) {
        SubmitWishListLeaveBean bean = new SubmitWishListLeaveBean();
        bean.setCate(cate);
        bean.setContext(context);
        bean.setImages(urlList);
        OkGo.<BQJResponse<Object>>post(UrlConfig.WISH_MESSAGE_SAVE)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(bean)))
                .execute(callback);
    }

    /**
     * The type form field is always the string "4"; callers cannot choose another value through
     * this method.
     */
    public static void integralReceiver(JsonCallback<BQJResponse<Object>> jsonCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(4));
        OkGo.<BQJResponse<Object>>post(UrlConfig.INTEGRAL_RECEIVER)
                .params(map)
                .execute(jsonCallback);
    }

    /**
     * Always queries the settings endpoint with the single key "WISH_CATE", and the reply is
     * parsed as a list of SystemSettingBean.
     */
    public static void getSystemSetting(JsonCallback<BQJResponse<List<SystemSettingBean>>> jsonCallback) {
        OkGo.<BQJResponse<List<SystemSettingBean>>>get(UrlConfig.SYSTEM_SETTINGS)
                .params("key", "WISH_CATE")
                .execute(jsonCallback);
    }

    /**
     * Looks up an invite code for the given mobile number through a GET query parameter; the code
     * comes back as a plain string in the response data.
     */
    public static void getRegisterInviteCode(String mobile, JsonCallback<BQJResponse<String>> jsonCallback) {
        OkGo.<BQJResponse<String>>get(UrlConfig.REGISTER_INVITE_CODE)
                .params("mobile", mobile)
                .execute(jsonCallback);
    }

    /**
     * Sends the free-text address to the server for parsing and receives structured fields in a
     * OneKeyAddressBean.
     */
    public static void oneKeyParseAddress(String addressInfo, DialogCallback<BQJResponse<OneKeyAddressBean>> jsonCallback) {
        OkGo.<BQJResponse<OneKeyAddressBean>>get(UrlConfig.ADDRESS_ONE_KEY_PARSE)
                .params("addressInfo", addressInfo)
                .execute(jsonCallback);
    }


    /**
     * Editing an address uses PUT with the whole PutAddressBean serialized as JSON, while
     * addNewAddress POSTs form fields to the same template, so the HTTP method is what tells the
     * two operations apart.
     */
    public static void modifyAddress(String userId, PutAddressBean putAddressBean, DialogCallback<BQJResponse<AddAddressResultBean>> jsonCallback) {
        OkGo.<BQJResponse<AddAddressResultBean>>put(String.format(UrlConfig.ADDRESS_ADD_OR_MODIFY, userId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(putAddressBean)))
                .execute(jsonCallback);
    }

    /**
     * Every entry of the caller's map becomes a form field; the map's keys must already match the
     * server's field names because nothing here renames them.
     */
    public static void addNewAddress(String userId, HashMap<String, String> map, DialogCallback<BQJResponse<AddAddressResultBean>> jsonCallback) {
        OkGo.<BQJResponse<AddAddressResultBean>>post(String.format(UrlConfig.ADDRESS_ADD_OR_MODIFY, userId))
                .params(map)
                .execute(jsonCallback);
    }

    /**
     * Account cancellation: POSTs the reason and member id as form fields, and the reply is read
     * as a list of LogoutFailBean. This is separate from logout, which only PUTs to the LOGOUT
     * template.
     */
    public static void userLogout(String reason, String memberId, DialogCallback<BQJResponse<List<LogoutFailBean>>> jsonCallback) {
        OkGo.<BQJResponse<List<LogoutFailBean>>>post(UrlConfig.USER_LOG_OUT)
                .params("cancelReason", reason)
                .params("memberId", memberId)
                .execute(jsonCallback);
    }

    /**
     * The feedback is always tagged with comefrom "Android".
     */
    public static void feedBack(String userId, String content, List<String> imgUrlList, DialogCallback<BQJResponse<Object>> jsonCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("comefrom", "Android");
        // The urlList field is added only when there is at least one image; a null or empty list
        // leaves it out entirely.
        if (imgUrlList != null && imgUrlList.size() > 0) {
            // The list is flattened with List.toString, so ["a.jpg", "b.jpg"] is sent as the
            // single string "[a.jpg, b.jpg]".
            map.put("urlList", imgUrlList.toString());
        }
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.FEEDBACK, userId))
                .params(map)
                .execute(jsonCallback);
    }

    /**
     * Searches by keyword in the searchWord query parameter, with userId formatted into the URL;
     * the result shares MineEvaluateBean with mineAgent.
     */
    public static void searchAgent(String keyword, String userId, DialogCallback<BQJResponse<MineEvaluateBean>> jsonCallback) {
        OkGo.<BQJResponse<MineEvaluateBean>>get(String.format(UrlConfig.SEARCH_AGENT, userId))
                .params("searchWord", keyword)
                .execute(jsonCallback);
    }

    /**
     * Paging is fixed at page 1 with size 100, so one request returns at most 100 entries and
     * later ones cannot be fetched through this method.
     */
    public static void mineAgent(String userId, DialogCallback<BQJResponse<MineEvaluateBean>> jsonCallback) {
        OkGo.<BQJResponse<MineEvaluateBean>>get(String.format(UrlConfig.MINE_AGENT, userId))
                .params("pageIndex", 1)
                .params("pageSize", 100)
                .execute(jsonCallback);
    }

    /**
     * Takes no parameters; the help documents come back as a list.
     */
    public static void getHelpDoc(DialogCallback<BQJResponse<List<HelpDocBean>>> jsonCallback) {
        OkGo.<BQJResponse<List<HelpDocBean>>>get(UrlConfig.HELP_DOC)
                .execute(jsonCallback);
    }

    /**
     * Registration POSTs all five values as form fields under the server's names, for example
     * invitecode and registerInvitecodeType in that exact lowercase and camel spelling.
     */
    public static void userRegister(String phone, String password, String invitecode, String userName, String registerInvitecodeType, DialogCallback<BQJResponse<Object>> jsonCallback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("invitecode", invitecode);
        map.put("registerInvitecodeType", registerInvitecodeType);
        map.put("userName", userName);
        OkGo.<BQJResponse<Object>>post(UrlConfig.USER_REGISTER)
                .params(map)
                .execute(jsonCallback);
    }

    /**
     * Exchanges a one-key login token together with the device registrationId for a LoginBean, the
     * same reply type as the password, QQ and WeChat logins.
     */
    public static void oneKeyLogin(String registrationId, String loginToken, DialogCallback<BQJResponse<LoginBean>> jsonCallback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("registrationId", registrationId);
        map.put("loginToken", loginToken);
        OkGo.<BQJResponse<LoginBean>>post(UrlConfig.ONE_KEY_LOGIN)
                .params(map)
                .execute(jsonCallback);
    }

    /**
     * The caller's userName is sent under the lowercase key username, and type is always "member".
     */
    public static void login(String userName, String password, String registrationId, DialogCallback<BQJResponse<LoginBean>> jsonCallback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("username", userName);
        map.put("password", password);
        map.put("registrationId", registrationId);
        map.put("type", "member");
        OkGo.<BQJResponse<LoginBean>>post(UrlConfig.USER_LOGIN)
                .params(map)
                .execute(jsonCallback);
    }


    /**
     * PUTs the Gson JSON of the bean to the MODIFY_PASSWORD template, the same request
     * modifyPassword builds; by Gson's default, fields left null are omitted, so the fields the
     * caller sets decide what the request carries.
     */
    public static void bindWithDrawAccount(String userId, ModifyUserInfoBean modifyUserInfoBean, DialogCallback<BQJResponse<Object>> jsonCallback) {
        OkGo.<BQJResponse<Object>>put(String.format(UrlConfig.MODIFY_PASSWORD, userId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(modifyUserInfoBean)))
                .execute(jsonCallback);

    }

    /**
     * The new password data travels as a JSON body built by Gson from the bean, not as form
     * fields.
     */
    public static void modifyPassword(String userId, ModifyUserInfoBean putBean, DialogCallback<BQJResponse<Object>> jsonCallback) {
        OkGo.<BQJResponse<Object>>put(String.format(UrlConfig.MODIFY_PASSWORD, userId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(putBean)))
                .execute(jsonCallback);
    }

    /**
     * The phone goes into the URL template and the code the user typed goes into the form field
     * code.
     */
    public static void checkAuthCode(String phone, String authCode, DialogCallback<BQJResponse<Object>> jsonCallback) {
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.CHECK_AUTH_CODE, phone))
                .params("code", authCode)
                .execute(jsonCallback);
    }

    /**
     * Resets the password in one POST with mobile, code and newPassword; the code is the one
     * requested through getAuthCode for the same phone.
     */
    public static void forgetPassword(String phone, String authCode, String newPassword, DialogCallback<BQJResponse<Object>> jsonCallback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", authCode);
        map.put("newPassword", newPassword);
        OkGo.<BQJResponse<Object>>post(UrlConfig.FORGET_PASSWORD)
                .params(map)
                .execute(jsonCallback);
    }

    /**
     * typeFlag is sent as the text "true" or "false", and refusedReason is posted as given.
     */
    public static void modifyAgent(String userId, String applyId, String refusedReason, boolean typeFlag, JsonCallback<BQJResponse<Object>> jsonCallback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("applyId", applyId);
        map.put("refusedReason", refusedReason);
        map.put("typeFlag", String.valueOf(typeFlag));
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.APPALY_MODIFY_AGENT, userId))
                .params(map)
                .execute(jsonCallback);
    }

    /**
     * Requests one page of 20 applications, with the caller's page index converted to a string.
     */
    public static void applyModifyAgent(String userId, int pageIndex, JsonCallback<BQJResponse<ApplyAgentBean>> jsonCallback) {
        OkGo.<BQJResponse<ApplyAgentBean>>get(String.format(UrlConfig.APPALY_MODIFY_AGENT_LIST, userId))
                .params("pageIndex", String.valueOf(pageIndex))
                .params("pageSize", String.valueOf(20))
                .execute(jsonCallback);
    }

    /**
     * Registers a phone account after a third-party login: posts to the same endpoint as bindPhone
     * but with typeMark "regist", plus the invite code type. The overload below sends the same
     * fields without registerInvitecodeType.
     */
    public static void wechatLoginRegister(String phone, String authCode, String inviteCode, String nickName, String password, String registerInvitecodeType, DialogCallback<BQJResponse<LoginBean>> jsonCallback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", authCode);
        map.put("invitecode", inviteCode);
        map.put("userName", nickName);
        map.put("registerInvitecodeType", registerInvitecodeType);
        map.put("password", password);
        map.put("from", "Android");
        map.put("typeMark", "regist");
        OkGo.<BQJResponse<LoginBean>>post(UrlConfig.WXCHAT_LOGIN_BIND_PHONE)
                .params(map)
                .execute(jsonCallback);
    }

    /**
     * Requests a verification code for the phone in the URL; the POST carries no parameters, and
     * the code is later sent back through checkAuthCode, forgetPassword, bindPhone or
     * wechatLoginRegister.
     */
    public static void getAuthCode(String phone, DialogCallback<BQJResponse<Object>> jsonCallback) {
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.GET_AUTH_CODE, phone))
                .execute(jsonCallback);
    }

    /**
     * Takes no user id; the reply is parsed as InviteFriendBannerBean.
     */
    public static void getInviteCode(JsonCallback<BQJResponse<InviteFriendBannerBean>> callback) {
        OkGo.<BQJResponse<InviteFriendBannerBean>>get(UrlConfig.INVITE_FRIEND_BANNER)
                .execute(callback);
    }

    /**
     * 客服信息
     *
     * @param userId
     * @param callback
     */
    public static void memberStaff(String userId, JsonCallback<BQJResponse<MemberStaffBean>> callback) {
        OkGo.<BQJResponse<MemberStaffBean>>get(String.format(UrlConfig.MEMBER_STAFF, userId))
                .execute(callback);
    }

    /**
     * Reads the agent application progress for the user id formatted into the AGENT_PROCESS
     * template.
     */
    public static void agentProcess(String userId, JsonCallback<BQJResponse<AgentProcessBean>> callback) {
        OkGo.<BQJResponse<AgentProcessBean>>get(String.format(UrlConfig.AGENT_PROCESS, userId))
                .execute(callback);
    }

    /**
     * The caller supplies the JSON body as a finished string and it is sent unchanged, so its
     * structure must already match what the endpoint expects.
     */
    public static void modifyClientService(String userId, String json, JsonCallback<BQJResponse<Object>> callback) {
        OkGo.<BQJResponse<Object>>put(String.format(UrlConfig.MODIFY_CLIENT_SERVICES, userId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, json))
                .execute(callback);
    }


    /**
     * Sign-out is a PUT with no body, with memberId formatted into the LOGOUT template.
     */
    public static void logout(String memberId, DialogCallback<BQJResponse<Object>> jsonCallback) {
        OkGo.<BQJResponse<Object>>put(String.format(UrlConfig.LOGOUT, memberId))
                .execute(jsonCallback);
    }

    /**
     * Copies seven fields of the team row into form fields; level is an int converted with
     * String.valueOf, so a level of 3 is posted as "3".
     */
    public static void addTeamRemark(MineTeamBean.RowsBean rowsBean, String userId, DialogCallback<BQJResponse<Object>> jsonCallback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", rowsBean.getMid());
        map.put("level", String.valueOf(rowsBean.getLevel()));
        map.put("remarkname", rowsBean.getRemarkname());
        map.put("remarklabel", rowsBean.getRemarklabel());
        map.put("remarkmobile", rowsBean.getRemarkmobile());
        map.put("remarkaddress", rowsBean.getRemarkaddress());
        map.put("remarkinfo", rowsBean.getRemarkinfo());
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.TEAM_ADD_REMARK, userId))
                .params(map)
                .execute(jsonCallback);
    }

    /**
     * Builds the team query from optional and fixed filters, with a page size of 20.
     */
    public static void getMineTeamCount(String userId, int type, boolean isVip, String keyWord, int page, String orderByField, String orderByDirection, JsonCallback<BQJResponse<MineTeamBean>> jsonCallback) {
        HashMap<String, String> map = new HashMap<>();
        // A type of -1 means no type filter, so the field is left out rather than sent as "-1".
        if (type != -1)
            map.put("type", String.valueOf(type));
        // TextUtils.isEmpty treats both null and "" as empty, so a blank keyword adds no keyWord
        // field. For example, type 2, keyword "" and page 1 send type=2, agentFlag, pageIndex=1,
        // pageSize=20 and both ordering fields.
        if (!TextUtils.isEmpty(keyWord))
            map.put("keyWord", keyWord);
        // isVip is always sent as agentFlag "true" or "false", so the list is always narrowed by
        // that flag.
        map.put("agentFlag", String.valueOf(isVip));
        map.put("pageIndex", String.valueOf(page));
        map.put("pageSize", String.valueOf(20));
        map.put("orderByField", orderByField);
        map.put("orderByDirection", orderByDirection);
        OkGo.<BQJResponse<MineTeamBean>>get(String.format(UrlConfig.MINE_TEAM, userId))
                .params(map)
                .execute(jsonCallback);
    }


    /**
     * The address id is appended to the URL by hand as ?addressId=, so the DELETE carries it in
     * the query string and has no body.
     */
    public static void deleteAddress(String userId, String addressId, JsonCallback<BQJResponse<Object>> jsonCallback) {
        OkGo.<BQJResponse<Object>>delete(String.format(UrlConfig.ADDRESS_LIST, userId) + "?addressId=" + addressId)
                .execute(jsonCallback);
    }

    /**
     * Changing the default flag PUTs to the list template, not to ADDRESS_ADD_OR_MODIFY, with a
     * bean holding only addressId and the def value.
     */
    public static void setDefaultAddress(String userId, String addressId, boolean isDef, JsonCallback<BQJResponse<Object>> jsonCallback) {
        PutAddressBean bean = new PutAddressBean();
        bean.setAddressId(addressId);
        bean.setDef(isDef);
        String json = new Gson().toJson(bean);
        OkGo.<BQJResponse<Object>>put(String.format(UrlConfig.ADDRESS_LIST, userId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, json))
                .execute(jsonCallback);
    }

    /**
     * keyWord is put into the map even when it is null or empty, unlike getMineTeamCount, which
     * drops a blank keyword.
     */
    public static void getAddressList(String userId, String keyWord, int page, JsonCallback<BQJResponse<BQJListResponse<AddressBean>>> jsonCallback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("keyWord", keyWord);
        map.put("pageIndex", String.valueOf(page));
        map.put("pageSize", String.valueOf(20));
        OkGo.<BQJResponse<BQJListResponse<AddressBean>>>get(String.format(UrlConfig.ADDRESS_LIST, userId))
                .params(map)
                .execute(jsonCallback);
    }

    /**
     * The user id is appended to PERFORMTOTAL by string concatenation, not formatting. The request
     * is tagged with the context so it can be cancelled through OkGo by that tag.
     */
    public static void getPerformanceTotal(Context context, String userId, JsonCallback<BQJResponse<PerformanceTotalBean>> callback) {
        OkGo.<BQJResponse<PerformanceTotalBean>>get(UrlConfig.PERFORMTOTAL + userId)
                .tag(context)
                .execute(callback);
    }

    /**
     * Returns the per-period performance entries for the given year, with the same tagging by
     * context so it can be cancelled together with getPerformanceTotal.
     */
    public static void getPerformanceList(Context context, String userId, String year, JsonCallback<BQJResponse<List<PerformanceTotalBean>>> callback) {
        OkGo.<BQJResponse<List<PerformanceTotalBean>>>get(UrlConfig.PERFORM_LIST + userId)
                .params("year", year)
                .tag(context)
                .execute(callback);
    }

    /**
     * The QQ user id is posted under the key openId, and the path is appended to BASE_URL here
     * instead of coming from UrlConfig.
     */
    public static void qqLogin(String registrationId, String qqUserId, JsonCallback<BQJResponse<LoginBean>> jsonCallback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("registrationId", registrationId);
        map.put("openId", qqUserId);
        OkGo.<BQJResponse<LoginBean>>post(UrlConfig.BASE_URL + "/shm/qqLogin")
                .params(map)
                .execute(jsonCallback);
    }

    /**
     * Posts both the unionId and the openId returned by WeChat authorization, together with the
     * device registrationId.
     */
    public static void wechatLogin(String registrationId, String unionId, String openId, JsonCallback<BQJResponse<LoginBean>> jsonCallback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("registrationId", registrationId);
        map.put("unionId", unionId);
        map.put("openId", openId);
        OkGo.<BQJResponse<LoginBean>>post(UrlConfig.BASE_URL + "/shm/wechatLogin")
                .params(map)
                .execute(jsonCallback);
    }

    //微信/QQ授权登陆绑定手机号
    public static void bindPhone(String phone, String authCode, String openId, String unionId, DialogCallback<BQJResponse<LoginBean>> jsonCallback) {
        // typeMark "bind" is what separates binding a phone from registering through the same URL,
        // which wechatLoginRegister calls with "regist".
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", authCode);
        map.put("openId", openId);
        map.put("unionId", unionId);
        map.put("from", "Android");
        map.put("typeMark", "bind");
        OkGo.<BQJResponse<LoginBean>>post(UrlConfig.WXCHAT_LOGIN_BIND_PHONE)
                .params(map)
                .execute(jsonCallback);
    }

    /**
     * Same request as the overload above except registerInvitecodeType is never sent.
     */
    public static void wechatLoginRegister(String phone, String authCode, String inviteCode, String nickName, String password, DialogCallback<BQJResponse<LoginBean>> jsonCallback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", authCode);
        map.put("invitecode", inviteCode);
        map.put("userName", nickName);
        map.put("password", password);
        map.put("from", "Android");
        map.put("typeMark", "regist");
        OkGo.<BQJResponse<LoginBean>>post(UrlConfig.WXCHAT_LOGIN_BIND_PHONE)
                .params(map)
                .execute(jsonCallback);
    }

    /**
     * Writes the profile with a PUT of the caller's prepared JSON string to the USER_INFO template
     * that getUserInfo reads with GET.
     */
    public static void modifyUserInfo(String userId, String json, JsonCallback<BQJResponse<Object>> callback) {
        OkGo.<BQJResponse<Object>>put(String.format(UrlConfig.USER_INFO, userId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, json))
                .execute(callback);
    }

    //职业类型
    public static void getJobTypes(String userId, JsonCallback<BQJResponse<List<String>>> callback) {
        // Job types come back as a plain list of strings.
        OkGo.<BQJResponse<List<String>>>get(UrlConfig.BASE_URL + "/member/" + userId + "/jobs")
                .execute(callback);
    }

    /**
     * Fetches the order counters for the user from /member/{userId}/order/count; the reply is
     * parsed into OrderCountBean.
     */
    public static void getOrderCount(String userId, JsonCallback<BQJResponse<OrderCountBean>> callback) {
        OkGo.<BQJResponse<OrderCountBean>>get(UrlConfig.BASE_URL + "/member/" + userId + "/order/count")
                .execute(callback);
    }

    //升级代理的条件
    public static void getUserCondition(String userId, JsonCallback<BQJResponse<UserConditionBean>> callback) {
        // The conditions are read from the APPLY_AGENT template with a plain GET and no
        // parameters.
        OkGo.<BQJResponse<UserConditionBean>>get(String.format(UrlConfig.APPLY_AGENT, userId))
                .execute(callback);
    }

    /**
     * Lists the followed goods written by goodsAttention, 20 per page, parsed through
     * BQJListResponse.
     */
    public static void focusList(String userId, int page, JsonCallback<BQJResponse<BQJListResponse<BaseGoodsInfoBean>>> jsonCallback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(page));
        map.put("pageSize", String.valueOf(20));
        OkGo.<BQJResponse<BQJListResponse<BaseGoodsInfoBean>>>get(UrlConfig.BASE_URL + "/member/" + userId + "/focus")
                .params(map)
                .execute(jsonCallback);
    }

    /**
     * Pages through the users this member invited, 20 per page.
     */
    public static void getInviteList(String userId, int page, JsonCallback<BQJResponse<InviteListBean>> jsonCallback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(page));
        map.put("pageSize", String.valueOf(20));
        OkGo.<BQJResponse<InviteListBean>>get(UrlConfig.BASE_URL + "/member/" + userId + "/invite")
                .params(map)
                .execute(jsonCallback);
    }

    /**
     * status filters the coupons, and paging uses 20 per page.
     */
    public static void getMineCoupon(String userId, String status, int page, JsonCallback<BQJResponse<BQJListResponse<MineCouponBean>>> jsonCallback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("status", status);
        map.put("pageIndex", String.valueOf(page));
        map.put("pageSize", String.valueOf(20));
        OkGo.<BQJResponse<BQJListResponse<MineCouponBean>>>get(UrlConfig.BASE_URL + "/member/" + userId + "/coupon")
                .params(map)
                .execute(jsonCallback);
    }

    /**
     * Sends the same status and paging fields as getMineCoupon but to the /coupon/count path, and
     * the reply is parsed into MineCouponCountBean instead of a list.
     */
    public static void getMineCouponCount(String userId, String status, int page, JsonCallback<BQJResponse<MineCouponCountBean>> jsonCallback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("status", status);
        map.put("pageIndex", String.valueOf(page));
        map.put("pageSize", String.valueOf(20));
        OkGo.<BQJResponse<MineCouponCountBean>>get(UrlConfig.BASE_URL + "/member/" + userId + "/coupon/count")
                .params(map)
                .execute(jsonCallback);
    }

    //消息中心分类
    public static void getSystemMessage(String userId, JsonCallback<BQJResponse<List<MessageTypeBean>>> callback) {
        // Returns the message categories as a list of MessageTypeBean with no paging.
        OkGo.<BQJResponse<List<MessageTypeBean>>>get(UrlConfig.BASE_URL + "/member/" + userId + "/message")
                .execute(callback);
    }

    /**
     * An empty msgType marks every type as read.
     */
    public static void messageRead(String userId, String msgType, JsonCallback<BQJResponse<Object>> callback) {
        // msgType is posted as given, with no check before sending.
        OkGo.<BQJResponse<Object>>post(UrlConfig.BASE_URL + "/member/" + userId + "/message/read")
                .params("msgType", msgType)
                .execute(callback);
    }

    /**
     * Loads one page of 20 messages of the chosen type.
     */
    public static void getMessageDetailsByMsgType(String userId, String msgType, int page, DialogCallback<BQJResponse<MessageDetailsBean>> callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("msgType", msgType);
        map.put("pageIndex", String.valueOf(page));
        map.put("pageSize", String.valueOf(20));
        OkGo.<BQJResponse<MessageDetailsBean>>get(UrlConfig.BASE_URL + "/member/" + userId + "/message/detail")
                .params(map)
                .execute(callback);
    }

    /**
     * Clears messages of one type through a POST to /message/clear, sending msgType as given, the
     * same way messageRead sends it.
     */
    public static void clearMsgByType(String userId, String msgType, DialogCallback<BQJResponse<Object>> callback) {
        OkGo.<BQJResponse<Object>>post(UrlConfig.BASE_URL + "/member/" + userId + "/message/clear")
                .params("msgType", msgType)
                .execute(callback);
    }
}
