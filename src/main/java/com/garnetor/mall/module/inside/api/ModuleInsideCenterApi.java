/*
 * Wraps the agent-center HTTP endpoints as static request methods built on OkGo. Each method fills
 * a parameter map or a JSON body from its arguments and picks GET, POST or PUT. It builds the URL
 * either with String.format on a UrlConfig template holding the user id, or by joining BASE_URL
 * with path pieces, and then hands the caller's callback to execute. Calls return at once and the
 * parsed BQJResponse arrives on that callback, so the class keeps no state and needs no call
 * order. One URL can serve several actions, told apart only by the HTTP method.
 */
package com.garnetor.mall.module.inside.api;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.inside.entity.ApplyAgentConditionBean;
import com.garnetor.mall.module.inside.entity.ApplyAgentSubmitInfoBean;
import com.garnetor.mall.module.inside.entity.DistrubutionCommisionBean;
import com.garnetor.mall.module.inside.entity.FireworksCelebrateBean;
import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;
import com.garnetor.mall.module.inside.entity.InsideCenterBean;
import com.garnetor.mall.module.inside.entity.MineEvaluateBean;
import com.garnetor.mall.module.inside.entity.MineTeamDetailsBean;
import com.garnetor.mall.module.inside.entity.SalesTargetBean;
import com.garnetor.mall.module.inside.entity.SellAmountBean;
import com.garnetor.mall.module.inside.entity.SellOrderBean;
import com.garnetor.mall.module.inside.entity.TeamPerformanceBean;
import com.garnetor.mall.module.inside.entity.TeamPerformanceHeaderBean;
import com.garnetor.mall.module.inside.entity.WithDrawAccountBean;
import com.garnetor.mall.module.inside.entity.WithDrawDetailsBean;
import com.garnetor.mall.module.inside.entity.WithDrawListBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.net.UrlConfig;
import com.garnetor.mall.old.MyUtils.StringUtils;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ModuleInsideCenterApi {

    //团队提现
    public static void teamSubsidyWithDraw(String payPassword, String type, DialogCallback<BQJResponse<Object>> dialogCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cashPwd", payPassword);
        // The server's type names differ from the caller's: "to_balance" is sent as is and
        // "with_drawal" becomes "team_subsidy_withdrawal". Any other value, null included, sends
        // no type field at all.
        if("to_balance".equals(type)){
            params.put("type", "to_balance");
        }else if("with_drawal".equals(type)){
            params.put("type", "team_subsidy_withdrawal");
        }
        // A POST with a params map, so OkGo sends the fields form-encoded rather than as JSON.
        OkGo.<BQJResponse<Object>>post(UrlConfig.TEAM_SUBSIDY_WITH_DRAW)
                .params(params)
                .execute(dialogCallback);
    }

    //团队业绩头部
    public static void getTeamPerformanceHeaderData(String userId, JsonCallback<BQJResponse<TeamPerformanceHeaderBean>> jsonCallback) {
        // userId fills the template's placeholder, and no query parameters are sent.
        OkGo.<BQJResponse<TeamPerformanceHeaderBean>>get(String.format(UrlConfig.TEAM_PERFORMANCE_SCHEDULE, userId))
                .execute(jsonCallback);
    }

    //团队业绩
    public static void getTeamPerformance(String userId, int type, String paramDate, JsonCallback<BQJResponse<TeamPerformanceBean>> jsonCallback) {
        HashMap<String, String> params = new HashMap<>();
        // type is sent as its decimal string, so 2 becomes "2", and paramDate passes through
        // unchanged.
        params.put("type", String.valueOf(type));
        params.put("paramDate", paramDate);
        OkGo.<BQJResponse<TeamPerformanceBean>>get(String.format(UrlConfig.TEAM_PERFORMANCE, userId))
                .params(params)
                .execute(jsonCallback);
    }

    //取消申请
    public static void cancelApplyAgent(String userId, String applyAgentId, DialogCallback<BQJResponse<Object>> callback){
        // A fresh bean gets only the apply id, and Gson leaves null fields out by default, so the
        // bean's unset object fields do not appear in the PUT body.
        ApplyAgentSubmitInfoBean applyAgentSubmitInfoBean = new ApplyAgentSubmitInfoBean();
        applyAgentSubmitInfoBean.setApplyId(applyAgentId);
        OkGo.<BQJResponse<Object>>put(String.format(UrlConfig.APPLY_AGENT_CANCEL, userId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(applyAgentSubmitInfoBean)))
                .execute(callback);
    }
    
    /**
     * Sends the form as POST fields to the same URL that getApplyAgentInfo reads with GET and
     * applyAgentModifyInfo updates with PUT.
     */
    public static void applyAgentSubmitInfo(String userId, ApplyAgentSubmitInfoBean applyAgentSubmitInfoBean, DialogCallback<BQJResponse<Object>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("realName", applyAgentSubmitInfoBean.getRealName());
        params.put("gender", applyAgentSubmitInfoBean.getGender());
        params.put("idCard", applyAgentSubmitInfoBean.getIdCard());
        params.put("mobile", applyAgentSubmitInfoBean.getMobile());
        // isMarry is a boolean, so it goes out as the text true or false.
        params.put("isMarry", String.valueOf(applyAgentSubmitInfoBean.isMarry()));
        params.put("education", applyAgentSubmitInfoBean.getEducation());
        params.put("job", applyAgentSubmitInfoBean.getJob());
        params.put("location", applyAgentSubmitInfoBean.getLocation());
        // The picture data is serialized to one JSON string and sent inside a single form field,
        // not as separate fields.
        params.put("idCardPic", new Gson().toJson(applyAgentSubmitInfoBean.getIdCardPic()));
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.APPLY_AGENT_SUBMIT_INFO, userId))
                .params(params)
                .execute(callback);
    }

    //获取最新的审核信息
    public static void getApplyAgentInfo(String userId, DialogCallback<BQJResponse<ApplyAgentSubmitInfoBean>> callback){
        // A GET on the submit-info URL, with no parameters beyond the user id in the path.
        OkGo.<BQJResponse<ApplyAgentSubmitInfoBean>>get(String.format(UrlConfig.APPLY_AGENT_SUBMIT_INFO, userId))
                .execute(callback);
    }

    //修改审核信息
    public static void applyAgentModifyInfo(String userId, ApplyAgentSubmitInfoBean applyAgentSubmitInfoBean, DialogCallback<BQJResponse<Object>> callback) {
        // The variable idCardPic holds the whole bean as JSON and later becomes the PUT body.
        String idCardPic = new Gson().toJson(applyAgentSubmitInfoBean);
        try {
            // The Gson output is parsed into a JSONObject so that keys can be removed before
            // sending.
            JSONObject obj = new JSONObject(idCardPic);
            //移除无需修改的字段
            if(!obj.isNull("idCardPic")){
                obj.remove("idCardPic");
            }
            if(!obj.isNull("agentFlag")){
                obj.remove("agentFlag");
            }
            if(!obj.isNull("failedTime")){
                obj.remove("failedTime");
            }
            if(!obj.isNull("applyTime")){
                obj.remove("applyTime");
            }
            if(!obj.isNull("status")){
                obj.remove("status");
            }
            idCardPic = null;
            idCardPic = obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A PUT with a raw JSON body, unlike the form POST used by applyAgentSubmitInfo on the
        // same URL.
        OkGo.<BQJResponse<Object>>put(String.format(UrlConfig.APPLY_AGENT_SUBMIT_INFO, userId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, idCardPic))
                .execute(callback);
    }

    //申请成为代言人
    public static void applyAgent(String userId, DialogCallback<BQJResponse<ApplyAgentConditionBean>> dialogCallback) {
        // Only the user id in the path is sent, and the reply is parsed as an
        // ApplyAgentConditionBean.
        OkGo.<BQJResponse<ApplyAgentConditionBean>>get(String.format(UrlConfig.APPLY_AGENT, userId))
                .execute(dialogCallback);
    }

    //获取我的评分
    public static void getMineEvaluate(String userId, JsonCallback<BQJResponse<MineEvaluateBean>> callback) {
        OkGo.<BQJResponse<MineEvaluateBean>>get(String.format(UrlConfig.MINE_EALUATE, userId))
                .execute(callback);
    }

    //搜索销售订单数据
    public static void sellOrderSearch(String userId, String keyWord, int page, JsonCallback<BQJResponse<BQJListResponse<SellOrderBean>>> jsonCallback) {
        // Search shares the SELL_ORDER endpoint with getSellOrderList, but pageSize is fixed at 20
        // and commissionLevel is fixed at 5 instead of coming from the caller.
        HashMap<String, String> params = new HashMap<>();
        params.put("keyWord", keyWord);
        params.put("pageIndex", String.valueOf(page));
        params.put("pageSize", String.valueOf(20));
        params.put("commissionLevel", String.valueOf(5));
        OkGo.<BQJResponse<BQJListResponse<SellOrderBean>>>get(String.format(UrlConfig.SELL_ORDER, userId))
                .params(params)
                .execute(jsonCallback);
    }

    //获取销售订单列表
    public static void getSellOrderList(String userId, int page, String type, String saleDate, JsonCallback<BQJResponse<BQJListResponse<SellOrderBean>>> callback) {
        // Here the caller's type string becomes commissionLevel and saleDate is sent as well,
        // while page goes out as pageIndex with 20 rows per page.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(page));
        params.put("commissionLevel", type);
        params.put("pageSize", String.valueOf(20));
        params.put("saleDate", saleDate);
        OkGo.<BQJResponse<BQJListResponse<SellOrderBean>>>get(String.format(UrlConfig.SELL_ORDER, userId))
                .params(params)
                .execute(callback);
    }

    //获取销售订单金额
    public static void getSellAmounts(String userId, String filterDate, JsonCallback<BQJResponse<SellAmountBean>> callback) {
        // filterDate is sent under the name saleDate, the same key getSellOrderList uses.
        OkGo.<BQJResponse<SellAmountBean>>get(String.format(UrlConfig.SELL_ORDER_AMOUNT, userId))
                .params("saleDate", filterDate)
                .execute(callback);
    }

    //商品推荐
    public static void goodsRecommend(int page, int pageSize, JsonCallback<BQJResponse<BQJListResponse<GoodsRecommendBean>>> callback) {
        // Unlike the other paged calls here, the page size comes from the caller, so page 1 with
        // pageSize 10 sends pageIndex=1 and pageSize=10, and no user id is sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        OkGo.<BQJResponse<BQJListResponse<GoodsRecommendBean>>>get(UrlConfig.GOODS_RECOMMEND)
                .params(params)
                .execute(callback);
    }

    //推荐搭配
    public static void goodsMatchRecommend(String orderId, String mainGoodsId, String keyWord, int page, JsonCallback<BQJResponse<BQJListResponse<GoodsRecommendBean>>> callback) {
        // Both ids and keyWord go out as query parameters, with the page size fixed at 20 and no
        // user id.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("mainGoodsId", mainGoodsId);
        params.put("pageIndex", String.valueOf(page));
        params.put("pageSize", String.valueOf(20));
        params.put("keyWord", keyWord);
        OkGo.<BQJResponse<BQJListResponse<GoodsRecommendBean>>>get(UrlConfig.GOODS_MATCH_RECOMMEND)
                .params(params)
                .execute(callback);
    }

    //提现
    public static void withDraw(String userId, String amount, String type, String payPassword, String transferedAmount, DialogCallback<BQJResponse<Object>> dialogCallback) {
        // amount and transferedAmount are passed on exactly as given, with no parsing or rounding
        // here. cashWay is always the fixed literal below, and cashPwd carries the pay password.
        HashMap<String, String> params = new HashMap<>();
        params.put("amount", amount);
        params.put("type", type);
        params.put("cashWay", "wechat");
        params.put("cashPwd", payPassword);
        params.put("transferedAmount", transferedAmount);
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.WITH_DRAW, userId))
                .params(params)
                .execute(dialogCallback);
    }

    //查询提现账户
    public static void checkWithDrawAccount(String userId, String type, DialogCallback<BQJResponse<WithDrawAccountBean>> dialogCallback) {
        // The lookup is sent as a POST with type as its only form field.
        OkGo.<BQJResponse<WithDrawAccountBean>>post(String.format(UrlConfig.CHECK_WITH_DRAW_ACCOUNT, userId))
                .params("type", type)
                .execute(dialogCallback);
    }

    //提现记录
    public static void getWithDrawList(String userId, String status, int page, JsonCallback<BQJResponse<WithDrawListBean>> dialogCallback) {
        HashMap<String, String> params = new HashMap<>();
        // status goes out as cashStatus, and the page size is fixed at 20.
        params.put("cashStatus", status);
        params.put("pageIndex", String.valueOf(page));
        params.put("pageSize", String.valueOf(20));
        OkGo.<BQJResponse<WithDrawListBean>>get(String.format(UrlConfig.WITHDRAW_LIST, userId))
                .params(params)
                .execute(dialogCallback);
    }

    //提现详情
    public static void getWithDrawDetails(String withDrawId, String userId, int page, DialogCallback<BQJResponse<BQJListResponse<WithDrawDetailsBean>>> dialogCallback) {
        HashMap<String, String> params = new HashMap<>();
        // withDrawId is sent as exchangeId, while userId goes into the URL template.
        params.put("exchangeId", withDrawId);
        params.put("pageIndex", String.valueOf(page));
        params.put("pageSize", String.valueOf(20));
        OkGo.<BQJResponse<BQJListResponse<WithDrawDetailsBean>>>get(String.format(UrlConfig.WITHDRAW_DETAILS, userId))
                .params(params)
                .execute(dialogCallback);
    }

    //inside中心用户数据
    public static void getInsideCenterUserData(String userId, JsonCallback<BQJResponse<InsideCenterBean>> callback) {
        // The URL is joined by hand instead of from a template, so userId 42 gives BASE_URL +
        // "/agent/42/center".
        OkGo.<BQJResponse<InsideCenterBean>>get(UrlConfig.BASE_URL + "/agent/" + userId + "/center")
                .execute(callback);
    }

    //销售目标
    public static void getSalesTarget(String userId, JsonCallback<BQJResponse<SalesTargetBean>> callback) {
        // modifySalesTarget uses the same path: GET reads it here and PUT writes it there.
        OkGo.<BQJResponse<SalesTargetBean>>get(UrlConfig.BASE_URL + "/agent/" + userId + "/salesTarget")
                .execute(callback);
    }

    //修改销售目标
    public static void modifySalesTarget(String userId, FireworksCelebrateBean bean, JsonCallback<BQJResponse<Object>> callback) {
        // The body is the Gson JSON of a FireworksCelebrateBean, the same bean type that
        // fireworksCelebrate sends.
        OkGo.<BQJResponse<Object>>put(UrlConfig.BASE_URL + "/agent/" + userId + "/salesTarget")
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(bean)))
                .execute(callback);
    }

    //目标达成烟花已展示
    public static void fireworksCelebrate(String userId, FireworksCelebrateBean bean, JsonCallback<BQJResponse<Object>> callback) {
        // Appends /fireworks to the sales-target path and sends the bean as a JSON PUT body.
        OkGo.<BQJResponse<Object>>put(UrlConfig.BASE_URL + "/agent/" + userId + "/salesTarget/fireworks")
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(bean)))
                .execute(callback);
    }

    //分销提成
    public static void distrubutionCommision(String userId, JsonCallback<BQJResponse<DistrubutionCommisionBean>> callback) {
        // The path segment here is /apply/, not /agent/ as in the neighbouring hand-built URLs.
        OkGo.<BQJResponse<DistrubutionCommisionBean>>get(UrlConfig.BASE_URL + "/apply/" + userId + "/commission")
                .execute(callback);
    }

    //团队成员订单
    public static void mineTeamDetails(String userId, String subMemberId, int page, JsonCallback<BQJResponse<MineTeamDetailsBean>> callback) {
        HashMap<String, String> params = new HashMap<>();
        // subMemberId is sent as mid, with a fixed page size of 20.
        params.put("mid", subMemberId);
        params.put("pageIndex", String.valueOf(page));
        params.put("pageSize", String.valueOf(20));
        // /orders is appended after the user id has been formatted into MINE_TEAM.
        OkGo.<BQJResponse<MineTeamDetailsBean>>get(String.format(UrlConfig.MINE_TEAM, userId) + "/orders")
                .params(params)
                .execute(callback);
    }

}
