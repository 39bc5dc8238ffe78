/*
 * Wraps the mall backend's HTTP endpoints as static methods, each of which builds one OkGo request
 * and hands the reply to the caller's callback. A call builds a URL from UrlConfig constants,
 * UrlConfig.BASE_URL or String.format with member, goods or diary ids, then adds query, form or
 * JSON-body parameters and calls execute. Execution is asynchronous, so every method returns at
 * once and results arrive only through the callback. The class holds no state, so methods can be
 * called in any order. Several list calls fix pageSize at 20 and take only the page index from the
 * caller.
 */
package com.garnetor.mall.module.main.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.entity.AdvInfoBean;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.module.main.entity.CategoryBean;
import com.garnetor.mall.module.main.entity.DiaryCommentBean;
import com.garnetor.mall.module.main.entity.DiaryReadBean;
import com.garnetor.mall.module.main.entity.DiaryShareUrlBean;
import com.garnetor.mall.module.main.entity.EveryDayNewGoodsTimeBean;
import com.garnetor.mall.module.main.entity.GoodsDetailsBean;
import com.garnetor.mall.module.main.entity.GoodsEvaluateBean;
import com.garnetor.mall.module.main.entity.GroupBuyDetailsBean;
import com.garnetor.mall.module.main.entity.HomeBaseInfoBean;
import com.garnetor.mall.module.main.entity.HomeCouponBean;
import com.garnetor.mall.module.main.entity.HomeDataBean;
import com.garnetor.mall.module.main.entity.IPDiaryAuthBean;
import com.garnetor.mall.module.main.entity.IPDiaryBean;
import com.garnetor.mall.module.main.entity.MediaGoodsBannerBean;
import com.garnetor.mall.module.main.entity.PieceGroupBean;
import com.garnetor.mall.module.main.entity.PointsTaskVideoBean;
import com.garnetor.mall.module.main.entity.PreSaleBean;
import com.garnetor.mall.module.main.entity.PreSaleDetailsBean;
import com.garnetor.mall.module.main.entity.RemindGoodsListEntity;
import com.garnetor.mall.module.main.entity.ShareInfoBean;
import com.garnetor.mall.module.main.entity.ShoppingCartBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;
import com.garnetor.mall.module.main.entity.TianRunUrlBean;
import com.garnetor.mall.module.main.entity.ToDayNewGoodsBean;
import com.garnetor.mall.module.main.entity.V5InfoBean;
import com.garnetor.mall.module.main.entity.WishGoodsDetailsBean;
import com.garnetor.mall.module.user.entity.BigPackCouponList;
import com.garnetor.mall.module.user.entity.GoodsShortVideoBean;
import com.garnetor.mall.module.user.entity.ShortVideoResponseBean;
import com.garnetor.mall.net.ByteCallback;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.DownLoadFileCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.net.UrlConfig;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.old.MyUtils.StringUtils;
import com.garnetor.mall.old.bean.PutIpFbBean;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.view.entity.AddCartsBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Every method is static and stateless, and none returns a value. Callers get results or errors
 * only through the JsonCallback, DialogCallback, ByteCallback or file callback they pass in.
 */
public class ModuleMainApiManager {


    //客服入口

    public static void linkServiceUrl(int type,String visitorId,String tel, JsonCallback<BQJResponse<TianRunUrlBean>> jsonCallback) {
        // All three values are sent even when empty, because the map is forwarded unchanged. The
        // int type is turned into its decimal text, so type 3 is sent as "3".
        Map<String, String> param = new HashMap<>();
        param.put("type", String.valueOf(type));
        param.put("visitorId", visitorId);
        param.put("tel", tel);
        OkGo.<BQJResponse<TianRunUrlBean>>get(UrlConfig.LINK_SERVICE_WEB_URL)
                .params(param)
                .execute(jsonCallback);
    }


    /**
     * 视频任务（日常任务)
     *
     * @param jsonCallback
     */
    public static void videoTaskGetIntegral(JsonCallback<BQJResponse<PointsTaskVideoBean>> jsonCallback) {
        // Sends no parameters; the server works out the reply from the request alone.
        OkGo.<BQJResponse<PointsTaskVideoBean>>get(UrlConfig.POINT_TASK_VIDEO_V2).execute(jsonCallback);
    }

    public static void goodsSubcribe(String goodsId, String goodName, String memberId, JsonCallback<BQJResponse<Object>> jsonCallback) {
        // The map is serialized by Gson into a JSON object and sent as the raw POST body, not as
        // form fields. The goodName argument is stored under the key "goodsName", so that key is
        // what the server receives.
        Map<String, String> param = new HashMap<>();
        param.put("goodsId", goodsId);
        param.put("goodsName", goodName);
        param.put("memberId", memberId);


        // StringUtils.JSON supplies the media type for the body. upRequestBody replaces any form
        // params, which is why the values are not also added through params().
        RequestBody requestBody = RequestBody.create(StringUtils.JSON, new Gson().toJson(param));
        OkGo.<BQJResponse<Object>>post(UrlConfig.GOODS_SUBSCRIBE)
                .upRequestBody(requestBody)
                .execute(jsonCallback);
    }

    public static void getAdvInfo(String position, JsonCallback<BQJResponse<AdvInfoBean>> jsonCallback) {

        // The position argument is sent under the query key "status", not "position".
        OkGo.<BQJResponse<AdvInfoBean>>get(UrlConfig.ADV_INFO)
                .params("status", position)
                .execute(jsonCallback);
    }



    public static void getRemindGoodsIdList(String memberId, JsonCallback<BQJResponse<RemindGoodsListEntity>> jsonCallback) {

        OkGo.<BQJResponse<RemindGoodsListEntity>>get(UrlConfig.REMIND_GOODS_LIST)
                .params("memberId", memberId)
                .execute(jsonCallback);
    }
    /**
     * 发现页单文章商品体
     * @param diaryId
     * @param jsonCallback
     */

    public static void mediaGoodsBanner(String diaryId, JsonCallback<BQJResponse<MediaGoodsBannerBean>>jsonCallback) {
        // GET with diaryId as the only query parameter. The bean type tells JsonCallback how to
        // parse the reply.
        OkGo.<BQJResponse<MediaGoodsBannerBean>>get(UrlConfig.MEDIA_GOODS_LIST)
                .params("diaryId",diaryId)
                .execute(jsonCallback);
    }

    /**
     * 获取当前v5信息
     *
     * @param jsonCallback
     */
    public static void getV5Info(JsonCallback<BQJResponse<V5InfoBean>> jsonCallback) {
        OkGo.<BQJResponse<V5InfoBean>>get(UrlConfig.USER_V5INFO)
                .execute(jsonCallback);

    }

    /**
     * 获取商品短视频信息
     *
     * @param pageIndex
     * @param jsonCallback
     *
     */
    public static void getIntegralTaskShortVideList(int pageIndex,
                                                    JsonCallback<BQJResponse<ShortVideoResponseBean<GoodsShortVideoBean>>> jsonCallback) {
        // Page size is fixed at 20, so pageIndex 3 asks for the third block of 20 videos. Changing
        // the size here changes paging for every screen that uses this method.
        OkGo.<BQJResponse<ShortVideoResponseBean<GoodsShortVideoBean>>>get(UrlConfig.INTEGRAL_TASK_SHORT_VIDEO_LIST)
                .params("pageSize", String.valueOf(20))
                .params("pageIndex", String.valueOf(pageIndex))
                .execute(jsonCallback);
    }


    /**
     * 商品短视频点赞操作
     *
     * @param videoId
     * @param like
     * @param jsonCallback
     */
    public static void goodsShortVideoLike(String videoId, boolean like, JsonCallback<BQJResponse<Object>> jsonCallback) {
        // like is sent as a boolean form field, so the same endpoint both likes (true) and unlikes
        // (false).
        OkGo.<BQJResponse<Object>>post(UrlConfig.GOODS_SHORT_VIDEO_LIKE)
                .params("videoId", videoId)
                .params("like", like)
                .execute(jsonCallback);
    }

    /**
     * 设置静音
     *
     * @param mute
     * @param jsonCallback
     */
    public static void settingVideoMute(boolean mute, JsonCallback<BQJResponse<Object>> jsonCallback) {
        // The mute flag is formatted into the URL template rather than sent as a parameter, so the
        // UrlConfig constant must hold a format placeholder for it.
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.SHORT_VIDEO_MUTE, mute)).execute(jsonCallback);
    }


    public static void getWxApplet(Context context, String memberId, String goodsId, String groupTeamId, String cutPriceActId,
                             boolean freeBuy,String goodBuyTemp, int entranceType, ByteCallback callback) {
        // Returns raw bytes through ByteCallback instead of parsed JSON. It is the only method
        // here that sets the Authorization header itself, reading the token from MarcoSPUtils with
        // the given Context.
        Map<String, String> param = new HashMap<>();
        param.put("goodsId", goodsId);
        param.put("memberId", memberId);
        // Null or empty group and cut-price ids become "", so both keys are always present in the
        // form.
        param.put("groupTeamId",TextUtils.isEmpty(groupTeamId)?"":groupTeamId );//团购入口传团ID，否则传空
        param.put("cutPriceActId", TextUtils.isEmpty(cutPriceActId) ? "" : cutPriceActId);
        //是否免费购买
        param.put("freeBuy", String.valueOf(freeBuy));
        // Entrance types 8 and 9 always send "pointsGood" and 10 always sends "mage_blindBox",
        // ignoring the goodBuyTemp argument.
        if (entranceType == 8 || entranceType == 9 || entranceType == 10) {
            if (entranceType == 8 || entranceType == 9) {
                //积分换购
                param.put("goodBuyTemp", "pointsGood");
            } else {
                //盲盒
                param.put("goodBuyTemp", "mage_blindBox");
            }
        } else {
            // For every other entrance type the caller's template is passed through, with null or
            // empty turned into "". For example, entranceType 0 with a null goodBuyTemp sends
            // goodBuyTemp="".
            param.put("goodBuyTemp", TextUtils.isEmpty(goodBuyTemp) ? "" : goodBuyTemp);//商品模板
        }
        // All collected fields go out as form params of a POST, and the reply body is delivered as
        // a byte array.
        OkGo.<byte[]>post(UrlConfig.GOODS_DETAILS_QR_CODE)
                .params(param)
                .headers("Authorization", MarcoSPUtils.getToken(context))
                .execute(callback);
    }

    /**
     * 新人领取优惠券(打开或开+1)
     *
     * @param eggsActivityId
     * @param eggsReceiveId  打开为null
     * @param jsonCallback
     */
    public static void receiverEggs(boolean isOpenEgg, String eggsActivityId, String eggsReceiveId, JsonCallback<BQJResponse<BigPackCouponList>> jsonCallback) {
        // type encodes the boolean: isOpenEgg true sends "1" and false sends "2".
        Map<String, String> param = new HashMap<>();
        param.put("type", isOpenEgg ? "1" : "2");
        param.put("eggsActivityId", eggsActivityId);
        // The receive id is put in the map whatever its value, so a null id is forwarded to OkGo
        // as is.
        param.put("eggsReceiveId", eggsReceiveId);//领取id，打开objectNull,+1必传
        OkGo.<BQJResponse<BigPackCouponList>>post(UrlConfig.EGGS_RECEIVE)
                .params(param)
                .execute(jsonCallback);

    }



    /**
     * 获取分享信息
     *
     * @param jsonCallback
     */
    public static void getShareInfo(JsonCallback<BQJResponse<ShareInfoBean>> jsonCallback) {
        // Parameterless GET whose reply is parsed as ShareInfoBean.
        OkGo.<BQJResponse<ShareInfoBean>>get(UrlConfig.SHARE_INFO).execute(jsonCallback);
    }

    /**
     * 心愿制造
     *
     * @param mainGoodsId
     * @param jsonCallback
     */
    public static void wishMake(String mainGoodsId, JsonCallback<BQJResponse<Object>> jsonCallback) {
        Map<String, String> param = new HashMap<>();
        param.put("mainGoodsId", mainGoodsId);
        // POST with mainGoodsId as the only form field, and the reply body is left as a generic
        // Object.
        OkGo.<BQJResponse<Object>>post(UrlConfig.WISH_MAKE).params(param).execute(jsonCallback);
    }

    /**
     * 获取心愿详情
     *
     * @param mainGoodsId
     * @param memberId
     * @param jsonCallback
     */
    public static void getWishGoodsDetails(String mainGoodsId,String memberId, JsonCallback<BQJResponse<WishGoodsDetailsBean>> jsonCallback) {
        // GET with both ids as query parameters. Neither is checked for emptiness before sending.
        OkGo.<BQJResponse<WishGoodsDetailsBean>>get(UrlConfig.WISH_GOODS_DETAILS)
                .params("mainGoodsId",mainGoodsId)
                .params("memberId",memberId)
                .execute(jsonCallback);
    }

    /**
     * 获取抢食抢购的商品规格
     *
     * @param goodsId
     * @param stringJsonCallback
     */
    public static void snapUp(String goodsId,String memberId ,JsonCallback<BQJResponse<SpeceSkuBean>> stringJsonCallback) {
        // The specs URL is built inline from BASE_URL with goodsId as a path segment, the same URL
        // used by getGoodsSpecs. Here memberId is the only query parameter.
        OkGo.<BQJResponse<SpeceSkuBean>>get(UrlConfig.BASE_URL + "/optimized/goods/" + goodsId + "/specs").
                params("memberId",memberId)
                .execute(stringJsonCallback);
    }


    public static void downloadFile(String url, FileCallback downLoadFileCallback) {
        // Downloads any absolute URL. FileCallback decides where the file is saved and reports
        // progress and the resulting File.
        OkGo.<File>get(url).execute(downLoadFileCallback);
    }

    public static void getPieceGroupBuyList(String goodsId, String teamBuyActId, JsonCallback<BQJResponse<List<PieceGroupBean>>> jsonCallback) {
        // Both ids go in the query even when empty. The reply is a plain list, not a paged
        // BQJListResponse.
        OkGo.<BQJResponse<List<PieceGroupBean>>>get(UrlConfig.PIECE_GROUP_BUY)
                .params("goodsId", goodsId)
                .params("teamBuyActId", teamBuyActId)
                .execute(jsonCallback);
    }


    /**
     * 获取团购详情信息
     *
     * @param groupTeamId
     * @param jsonCallback
     */
    public static void getGroupTeamDetails(String memberId, String groupTeamId, JsonCallback<BQJResponse<GroupBuyDetailsBean>> jsonCallback) {
        // Builds the query from a map holding both ids. Order of insertion does not matter because
        // HashMap ordering is not kept.
        Map<String, String> param = new HashMap<>();
        param.put("groupTeamId", groupTeamId);
        param.put("memberId",memberId);
        OkGo.<BQJResponse<GroupBuyDetailsBean>>get(UrlConfig.GROUP_TEAM_DETAILS)
                .params(param)
                .execute(jsonCallback);
    }


    /**
     * 获取首页团购商品列表
     *
     * @param pageIndex
     * @param jsonCallback
     */
    public static void getGroupGoodsList(int pageIndex, JsonCallback<BQJResponse<BQJListResponse<ToDayNewGoodsBean>>> jsonCallback) {
        // First page is whatever pageIndex the caller uses, with 20 items per page. For example,
        // pageIndex 2 with pageSize 20 covers items 21 to 40 if the server counts pages from 1.
        Map<String, String> param = new HashMap<>();
        param.put("pageSize", String.valueOf(20));
        param.put("pageIndex", String.valueOf(pageIndex));
        OkGo.<BQJResponse<BQJListResponse<ToDayNewGoodsBean>>>get(UrlConfig.HOME_GROUP_GOODS_LIST)
                .params(param)
                .execute(jsonCallback);
    }

    /**
     * 获取商品评价总览
     *
     * @param pageIndex
     * @param jsonCallback
     */
    public static void getEvaluateSummary(int pageIndex, JsonCallback<BQJResponse<GoodsEvaluateBean>> jsonCallback) {
        // pageSize is passed as an int here while pageIndex is converted to text. OkGo accepts
        // both through overloaded params methods.
        OkGo.<BQJResponse<GoodsEvaluateBean>>get(UrlConfig.SUMMARY_GOODS_EVALUATE)
                .params("pageIndex", String.valueOf(pageIndex))
                .params("pageSize", 20)
                .execute(jsonCallback);
    }


    /**
     * 获取商品评论
     *
     * @param goodsId
     * @param pageIndex
     * @param jsonCallback
     */
    public static void getEvaluate(String goodsId, int pageIndex, JsonCallback<BQJResponse<GoodsEvaluateBean>> jsonCallback) {
        // goodsId is formatted into the GOODS_EVALUATE template, so the id becomes part of the
        // path. Only paging goes in the query.
        OkGo.<BQJResponse<GoodsEvaluateBean>>get(String.format(UrlConfig.GOODS_EVALUATE, goodsId))
                .params("pageIndex", String.valueOf(pageIndex))
                .params("pageSize", 20)
                .execute(jsonCallback);
    }



    /**
     * 获取所有的分类商品的规格
     *
     * @param goodsId
     * @param stringJsonCallback
     */
    public static void getGoodsSpecs(String goodsId, String teamBuyActId, String oneActId, String memberId, int entranceType, JsonCallback<BQJResponse<SpeceSkuBean>> stringJsonCallback
    ) {
        // goodsId is sent both in the URL path and as a query parameter. accessEntrance is the
        // decimal text of entranceType.
        Map<String, String> param = new HashMap<>();
        param.put("goodsId", goodsId);
        param.put("accessEntrance", String.valueOf(entranceType));
        param.put("memberId", memberId);
        // The team-buy id is added only when non-empty, and under the key "teamByActId"; the
        // server sees exactly that key.
        if (!TextUtils.isEmpty(teamBuyActId)) {
            param.put("teamByActId", teamBuyActId);
        }

        // oneActId is likewise skipped when null or empty, so the overload further down, which
        // passes "", never sends it.
        if (!TextUtils.isEmpty(oneActId)) {
            param.put("oneActId", oneActId);
        }



        OkGo.<BQJResponse<SpeceSkuBean>>get(UrlConfig.BASE_URL + "/optimized/goods/" + goodsId + "/specs").
                params(param)
                .execute(stringJsonCallback);
    }

    /**
     * 进行抢食抢购元体通知
     *
     * @param userId
     * @param stringJsonCallback
     */
    public static void snapUpNotice(String userId, Map<String, String> param, JsonCallback<BQJResponse<Object>> stringJsonCallback) {
        // The caller owns the parameter map and it is posted as form fields unchanged. userId
        // becomes the last path segment after SNAPUPNOTICE.
        OkGo.<BQJResponse<Object>>post(UrlConfig.SNAPUPNOTICE + "/" + userId).params(param)
                .execute(stringJsonCallback);
    }


    /**
     * 获取商品详情
     *
     * @param goodsId              商品id
     * @param teamBuyActId         团购活动id
     * @param cutPriceActId
     * @param freeBuy              是否免费购买
     * @param accessEntrance       入口
     * @param dialogCallback       获取商品详情回调
     */
    public static void getGoodsDetails(String goodsId, String teamBuyActId, String cutPriceActId, boolean freeBuy
            , int accessEntrance, String memberId, String oneActId, DialogCallback<BQJResponse<GoodsDetailsBean>> dialogCallback) {
        // memberId and accessEntrance are always sent. The two activity ids that follow are added
        // only when non-empty.
        Map<String, String> param = new HashMap<>();
        param.put("memberId", memberId);
        param.put("accessEntrance", String.valueOf(accessEntrance));
        if (!TextUtils.isEmpty(teamBuyActId)) {
            param.put("teamBuyActId", teamBuyActId);
        }

        if (!TextUtils.isEmpty(cutPriceActId)) {
            param.put("cutPriceActId", cutPriceActId);
        }

        // Unlike the two ids above, oneActId is put in the map with no emptiness check, so a null
        // or empty value is still forwarded.
        param.put("oneActId",oneActId);
        // freeBuy is added as a separate boolean param after the map, and goodsId is appended to
        // GOODS_DETAILS as a path segment.
        OkGo.<BQJResponse<GoodsDetailsBean>>get(UrlConfig.GOODS_DETAILS + "/" + goodsId)
                .params(param)
                .params("freeBuy", freeBuy)
                .execute(dialogCallback);

    }


    /**
     * 发布社区动态
     *
     * @param memberId
     * @param fbBean
     * @param dialogCallback
     */
    public static void publishDiary(String memberId, PutIpFbBean fbBean, DialogCallback<BQJResponse<Object>> dialogCallback) {
        // The whole PutIpFbBean is serialized by Gson into the JSON body, so every field Gson
        // picks up from the bean reaches the server. memberId is formatted into the DIARY_PUBLISH
        // template.
        RequestBody body = RequestBody.create(StringUtils.JSON, new Gson().toJson(fbBean));
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.DIARY_PUBLISH, memberId))
                .upRequestBody(body)
                .execute(dialogCallback);
    }

    /**
     * 删除购物车商品
     *
     * @param memberId
     * @param cartIdArray
     * @param jsonCallback
     */
    public static void shoppingCartDelete(String memberId, String cartIdArray, JsonCallback<BQJResponse<Object>> jsonCallback) {
        // The cart id string is appended to the query by plain concatenation without URL encoding,
        // so the caller's text is used exactly as given, for example "?cartIdArray=1,2,3".
        String url = String.format(UrlConfig.SHOPPING_CART, memberId) + "?cartIdArray=" + cartIdArray;
        OkGo.<BQJResponse<Object>>delete(url).execute(jsonCallback);
    }


    /**
     * 修改购物车商品(全部选)
     *
     * @param memberId
     * @param updateJson
     * @param jsonCallback
     */
    public static void modifyShoppingCartGoods(String memberId, String updateJson, JsonCallback<BQJResponse<Object>> jsonCallback) {
        // updateJson is sent verbatim as a JSON PUT body. The caller must pass a complete JSON
        // document, because nothing here builds or checks it.
        RequestBody requestBody = RequestBody.create(StringUtils.JSON, updateJson);
        OkGo.<BQJResponse<Object>>put(String.format(UrlConfig.SHOPPING_CART, memberId))
                .upRequestBody(requestBody)
                .execute(jsonCallback);
    }

    /**
     * 获取购物车列表
     *
     * @param memberId
     * @param jsonCallback
     */
    public static void getShoppingCart(String memberId, JsonCallback<BQJResponse<ShoppingCartBean>> jsonCallback) {
        Map<String, String> param = new HashMap<>();
        // Always asks for page 1 with 100 items, so a cart holding 120 items returns only the
        // first 100 in one reply and no later page is requested.
        param.put("pageIndex", String.valueOf(1));
        param.put("pageSize", String.valueOf(100));
        OkGo.<BQJResponse<ShoppingCartBean>>get(String.format(UrlConfig.SHOPPING_CART, memberId))
                .params(param)
                .execute(jsonCallback);
    }

    /**
     * 获取社区未读数实体
     *
     * @param memberId
     * @param jsonCallback
     */
    public static void diaryRead(String memberId, JsonCallback<BQJResponse<DiaryReadBean>> jsonCallback) {
        // Sends a PUT to the DIARY_READ URL. getdiaryRead below calls the same formatted URL with
        // GET, and both parse the reply as DiaryReadBean.
        OkGo.<BQJResponse<DiaryReadBean>>put(String.format(UrlConfig.DIARY_READ, memberId)).execute(jsonCallback);

    }

    public static void getdiaryRead(String memberId, JsonCallback<BQJResponse<DiaryReadBean>> jsonCallback) {
        // Same URL as diaryRead, issued as GET instead of PUT.
        OkGo.<BQJResponse<DiaryReadBean>>get(String.format(UrlConfig.DIARY_READ, memberId)).execute(jsonCallback);

    }

    /**
     * 搜索商品
     *
     * @param memberId
     * @param jsonCallback
     */
    public static void goodsSearch(String keyWords, int pageIndex, String memberId, String templateId, String goodsRange, JsonCallback<BQJResponse<BQJListResponse<BaseGoodsInfoBean>>> jsonCallback) {
        // keyWords, memberId and paging are always sent, with the page size fixed at 20.
        Map<String, String> param = new HashMap<>();
        param.put("keyWords", keyWords);
        param.put("memberId", memberId);
        param.put("pageIndex", String.valueOf(pageIndex));
        param.put("pageSize", String.valueOf(20));
        // Coupon filtering is all or nothing: goodsRange is sent only together with a non-empty
        // templateId, so a goodsRange given without a template is dropped.
        if (!EmptyUtils.isEmpty(templateId)) {
            param.put("couponTemplateId", templateId);
            param.put("goodsRange", goodsRange);
        }
        OkGo.<BQJResponse<BQJListResponse<BaseGoodsInfoBean>>>get(UrlConfig.GOODS_SEARCH)
                .params(param)
                .execute(jsonCallback);
    }


    /**
     * 获取首页预售商品
     *
     * @param pageIndex
     * @param memberId
     * @param dialogCallback
     */
    public static void getNewProductByPage(int pageIndex, String goodsName, String memberId, DialogCallback<BQJResponse<PreSaleBean>> dialogCallback) {
        // goodsName and memberId are sent whatever their value, so an empty name still goes out as
        // a query key alongside the fixed page size of 20.
        Map<String, String> param = new HashMap<>();
        param.put("pageIndex", String.valueOf(pageIndex));
        param.put("pageSize", String.valueOf(20));
        param.put("memberId", memberId);
        param.put("goodsName", goodsName);
        OkGo.<BQJResponse<PreSaleBean>>get(UrlConfig.HOEM_PRESALE)
                .params(param)
                .execute(dialogCallback);
    }

    public static void getIPDiaryShareUrl(String diaryId, String memberId, JsonCallback<BQJResponse<DiaryShareUrlBean>> jsonCallback) {
        // memberId is formatted into the URL and diaryId goes in the POST form.
        OkGo.<BQJResponse<DiaryShareUrlBean>>post(String.format(UrlConfig.DIARY_SHARE_URL, memberId))
                .params("diaryId", diaryId)
                .execute(jsonCallback);
    }

    /**
     * 添加购物车
     *
     * @param memberId
     * @param goodsId
     * @param mainGoodsId
     * @param dialogCallback
     */
    public static void addShoppingCart(String memberId, String goodsId, String mainGoodsId, String goodsPrice, String goodsNum, DialogCallback<BQJResponse<AddCartsBean>> dialogCallback) {
        // Price and quantity are passed as strings and sent as the form fields "price" and
        // "total".
        Map<String, String> param = new HashMap<>();
        param.put("goodsId", goodsId);
        param.put("mainGoodsId", mainGoodsId);
        param.put("price", goodsPrice);
        param.put("total", goodsNum);
        // memberId is appended directly to SHOPPING_CAT with no separator added here, so the
        // constant itself must end where the id belongs.
        OkGo.<BQJResponse<AddCartsBean>>post(UrlConfig.SHOPPING_CAT + memberId).
                params(param).execute(dialogCallback);
    }

    /**
     * 首页基础信息(banner、品牌、活动)
     */
    public static void getHomePageBaseInfo(JsonCallback<BQJResponse<HomeBaseInfoBean>> jsonCallback) {
        // Fixed path under BASE_URL with no parameters.
        OkGo.<BQJResponse<HomeBaseInfoBean>>get(UrlConfig.BASE_URL + "/optimized/home/baseInfo").execute(jsonCallback);
    }

    /**
     * 首页今日上新、新品发布
     */
    public static void getHomeIndexData(int pageIndex, JsonCallback<BQJResponse<HomeDataBean>> jsonCallback) {
        // Paged with the page size fixed at 20, and pageIndex is sent as its decimal text.
        OkGo.<BQJResponse<HomeDataBean>>get(UrlConfig.BASE_URL + "/optimized/home/index")
                .params("pageIndex", String.valueOf(pageIndex))
                .params("pageSize", String.valueOf(20))
                .execute(jsonCallback);
    }

    /**
     * 首页弹窗优惠券
     */
    public static void getHomeGoodsPreview(String memberId, JsonCallback<BQJResponse<HomeCouponBean>> jsonCallback) {
        // memberId is the only query parameter, and it is sent even when empty.
        OkGo.<BQJResponse<HomeCouponBean>>get(UrlConfig.BASE_URL + "/optimized/home/popContent")
                .params("memberId", memberId)
                .execute(jsonCallback);
    }

    /**
     * 商品分类
     */
    public static void getCategoryList(JsonCallback<BQJResponse<List<CategoryBean>>> jsonCallback) {
        // The reply is parsed as a plain list of categories with no paging.
        OkGo.<BQJResponse<List<CategoryBean>>>get(UrlConfig.BASE_URL + "/goods/category").execute(jsonCallback);
    }

    /**
     * 按条件获取商品列表，空条件不传
     */
    public static void getGoodsListByFilter(int pageIndex, String categoryId, String brandId, String sortType, String priceRange, String keyword,
                                            JsonCallback<BQJResponse<BQJListResponse<BaseGoodsInfoBean>>> jsonCallback) {
        // Paging is always present. Each filter below is added only when non-empty, so with
        // categoryId "12" and every other filter empty the query holds just pageIndex, pageSize=20
        // and categoryId=12.
        Map<String, String> param = new HashMap<>();
        param.put("pageIndex", String.valueOf(pageIndex));
        param.put("pageSize", String.valueOf(20));
        if (!TextUtils.isEmpty(categoryId)) {
            param.put("categoryId", categoryId);
        }
        if (!TextUtils.isEmpty(brandId)) {
            param.put("brandId", brandId);
        }
        if (!TextUtils.isEmpty(sortType)) {
            param.put("sortType", sortType);
        }
        if (!TextUtils.isEmpty(priceRange)) {
            param.put("priceRange", priceRange);
        }
        if (!TextUtils.isEmpty(keyword)) {
            // The keyword argument is sent under the key "keyWords", matching goodsSearch.
            param.put("keyWords", keyword);
        }
        OkGo.<BQJResponse<BQJListResponse<BaseGoodsInfoBean>>>get(UrlConfig.BASE_URL + "/goods/filter")
                .params(param)
                .execute(jsonCallback);
    }

    /**
     * 获取商品规格(普通入口)
     */
    public static void getGoodsSpecs(String goodsId, String teamBuyActId, JsonCallback<BQJResponse<SpeceSkuBean>> stringJsonCallback) {
        // Delegates to the full overload with oneActId "", memberId "" and entranceType 0. The
        // empty oneActId is then skipped, while memberId is sent as "" and accessEntrance as "0".
        getGoodsSpecs(goodsId, teamBuyActId, "", "", 0, stringJsonCallback);
    }

    public static void snapUp(String goodsId, JsonCallback<BQJResponse<SpeceSkuBean>> stringJsonCallback) {
        // Delegates with an empty memberId, which the full snapUp still sends as memberId="".
        snapUp(goodsId, "", stringJsonCallback);
    }

    /**
     * 每日上新时间段
     */
    public static void getEveryDayNewGoodsDateTimeTitle(JsonCallback<BQJResponse<List<EveryDayNewGoodsTimeBean>>> jsonCallback) {
        // Parameterless GET that returns the list of periods. Each period value can then be passed
        // to getPreViewGoods.
        OkGo.<BQJResponse<List<EveryDayNewGoodsTimeBean>>>get(UrlConfig.BASE_URL + "/goods/preview/period").execute(jsonCallback);
    }

    /**
     * 某时间段的每日上新商品
     */
    public static void getPreViewGoods(String period, int pageIndex, JsonCallback<BQJResponse<BQJListResponse<BaseGoodsInfoBean>>> jsonCallback) {
        // Returns one page of 20 goods for the given period string, which is sent unchanged.
        OkGo.<BQJResponse<BQJListResponse<BaseGoodsInfoBean>>>get(UrlConfig.BASE_URL + "/goods/preview")
                .params("period", period)
                .params("pageIndex", String.valueOf(pageIndex))
                .params("pageSize", String.valueOf(20))
                .execute(jsonCallback);
    }

    /**
     * 预售商品详情
     */
    public static void getPreSalesDetails(String id, JsonCallback<BQJResponse<PreSaleDetailsBean>> jsonCallback) {
        // The presale id is appended as a path segment to the same HOEM_PRESALE base that
        // getNewProductByPage queries.
        OkGo.<BQJResponse<PreSaleDetailsBean>>get(UrlConfig.HOEM_PRESALE + "/" + id).execute(jsonCallback);
    }

    /**
     * 下载视频
     */
    public static void downloadMp4(String url, DownLoadFileCallback downLoadFileCallback) {
        // Same as downloadFile but takes the app's DownLoadFileCallback type. Saving and progress
        // depend on that callback.
        OkGo.<File>get(url).execute(downLoadFileCallback);
    }

    /**
     * IP日记列表
     */
    public static void getIPDiaryList(String pageIndex, String memberId, JsonCallback<BQJResponse<IPDiaryBean>> jsonCallback) {
        // memberId sits in the path. pageIndex is already a String here and is passed through
        // without conversion.
        OkGo.<BQJResponse<IPDiaryBean>>get(UrlConfig.BASE_URL + "/diary/" + memberId + "/list")
                .params("pageIndex", pageIndex)
                .params("pageSize", String.valueOf(20))
                .execute(jsonCallback);
    }

    /**
     * IP日记发布权限
     */
    public static void getIPDiaryPublishAuth(String memberId, JsonCallback<BQJResponse<IPDiaryAuthBean>> jsonCallback) {
        // Parameterless GET beyond the memberId in the path, returning the member's publish
        // permission bean.
        OkGo.<BQJResponse<IPDiaryAuthBean>>get(UrlConfig.BASE_URL + "/diary/" + memberId + "/auth").execute(jsonCallback);
    }

    /**
     * IP日记点赞/取消
     */
    public static void ipDiaryLike(String diaryId, boolean like, String memberId, JsonCallback<BQJResponse<Object>> jsonCallback) {
        // like true or false is sent as a boolean form field, so one endpoint covers both like and
        // unlike.
        OkGo.<BQJResponse<Object>>post(UrlConfig.BASE_URL + "/diary/" + memberId + "/like")
                .params("diaryId", diaryId)
                .params("like", like)
                .execute(jsonCallback);
    }

    /**
     * 删除IP日记
     */
    public static void deleteIpDiary(String memberId, String diaryId, DialogCallback<BQJResponse<Object>> dialogCallback) {
        // isSpliceUrl(true) makes OkGo put diaryId in the URL query string rather than in a DELETE
        // body.
        OkGo.<BQJResponse<Object>>delete(UrlConfig.BASE_URL + "/diary/" + memberId + "/delete")
                .isSpliceUrl(true)
                .params("diaryId", diaryId)
                .execute(dialogCallback);
    }

    /**
     * IP日记评论
     */
    public static void ipDiaryCommentPublish(String diaryId, String content, String memberId, JsonCallback<BQJResponse<Object>> jsonCallback) {
        // Both diaryId and content are posted as form fields. The content text is not trimmed or
        // checked here.
        OkGo.<BQJResponse<Object>>post(UrlConfig.BASE_URL + "/diaryComment/" + memberId + "/publish")
                .params("diaryId", diaryId)
                .params("content", content)
                .execute(jsonCallback);
    }

    /**
     * IP日记评论列表
     */
    public static void getCommentList(String memberId, String diaryId, int pageIndex, JsonCallback<BQJResponse<DiaryCommentBean>> jsonCallback) {
        // Comments are paged with the page size fixed at 20 and filtered by diaryId.
        OkGo.<BQJResponse<DiaryCommentBean>>get(UrlConfig.BASE_URL + "/diaryComment/" + memberId + "/list")
                .params("diaryId", diaryId)
                .params("pageIndex", String.valueOf(pageIndex))
                .params("pageSize", String.valueOf(20))
                .execute(jsonCallback);
    }

    /**
     * 评论点赞/取消
     */
    public static void commentLike(String memberId, String commentId, int type, JsonCallback<BQJResponse<Object>> jsonCallback) {
        // type is an int sent as its decimal text. Its values are decided by callers and the
        // server.
        OkGo.<BQJResponse<Object>>post(UrlConfig.BASE_URL + "/diaryComment/" + memberId + "/like")
                .params("commentId", commentId)
                .params("type", String.valueOf(type))
                .execute(jsonCallback);
    }

    /**
     * 评论回复
     */
    public static void commentReply(String memberId, String commentId, String content, JsonCallback<BQJResponse<Object>> jsonCallback) {
        // Posts the reply text against commentId. Which diary it belongs to is not sent.
        OkGo.<BQJResponse<Object>>post(UrlConfig.BASE_URL + "/diaryComment/" + memberId + "/reply")
                .params("commentId", commentId)
                .params("content", content)
                .execute(jsonCallback);
    }

    /**
     * 删除评论
     */
    public static void deleteComment(String memberId, String commentId, JsonCallback<BQJResponse<Object>> jsonCallback) {
        // As in deleteIpDiary, isSpliceUrl(true) moves commentId into the DELETE request's query
        // string.
        OkGo.<BQJResponse<Object>>delete(UrlConfig.BASE_URL + "/diaryComment/" + memberId + "/delete")
                .isSpliceUrl(true)
                .params("commentId", commentId)
                .execute(jsonCallback);
    }
}
