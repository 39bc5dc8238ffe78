/*
 * Static wrappers over OkGo for the group-plus, bargain and zero-buy endpoints. Each one builds
 * parameters from its arguments and sends a GET or POST to a UrlConfig address. It then hands the
 * parsed response to the caller's callback, so every result arrives asynchronously and nothing is
 * returned. List calls page by pageIndex with a fixed pageSize of 20. Two calls pick between the
 * bargain and zero-buy endpoints by a boolean flag. Only order creation sends a JSON body instead
 * of parameters.
 */
package com.garnetor.mall.module.activitys.api;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.activitys.entity.BargainListBean;
import com.garnetor.mall.module.activitys.entity.BargainOrderBean;
import com.garnetor.mall.module.activitys.entity.BargainRecordBean;
import com.garnetor.mall.module.activitys.entity.GroupPlusGoodsBean;
import com.garnetor.mall.module.activitys.entity.ReqZeroBuyOrder;
import com.garnetor.mall.module.activitys.entity.ResBargainOrderBean;
import com.garnetor.mall.module.activitys.entity.ZeroBuyOrderBean;
import com.garnetor.mall.module.activitys.entity.ZeroBuyOrderDetailsBean;
import com.garnetor.mall.module.activitys.entity.ZeroBuyOrderResponse;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.net.UrlConfig;
import com.garnetor.mall.old.MyUtils.StringUtils;

import java.util.HashMap;

import okhttp3.RequestBody;

public class ModuleActivityApi {
    /**
     * page is sent unchanged as pageIndex, so the caller decides which number the first page has.
     */
    public static void getGroupPlusList(int page,JsonCallback<BQJResponse<GroupPlusGoodsBean>> jsonCallback){
        HashMap<String ,String> params =new HashMap<>();
        params.put("pageSize", String.valueOf(20));
        params.put("pageIndex", String.valueOf(page));
        OkGo.<BQJResponse<GroupPlusGoodsBean>>get(UrlConfig.GROUP_PLUS_GOODS_LIST)
                .params(params)
                .execute(jsonCallback);
    }

    /**
     * The three ids are sent as POST form parameters in the order map.
     */
    public static void commitOrderForBargain(String memberId,String goodsId,String cutPriceActId, DialogCallback<BQJResponse<ResBargainOrderBean>> jsonCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", memberId);
        params.put("cutPriceActId", cutPriceActId);
        params.put("goodsId", goodsId);
        OkGo.<BQJResponse<ResBargainOrderBean>>post(UrlConfig.BARGAIN_ORDER_CREATE)
                .params(params)
                .execute(jsonCallback);
    }

    public static void getBargainSuccessRecord(String userId, int page, boolean isOnlyZeroBuy, JsonCallback<BQJResponse<BQJListResponse<BargainRecordBean>>> jsonCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", userId);
        params.put("pageIndex", String.valueOf(page));
        params.put("pageSize", String.valueOf(20));
        String url = UrlConfig.BARGAIN_SUCCESS_RECORD;
        // true switches to the zero-buy record endpoint and keeps the same parameters.
        if (isOnlyZeroBuy) {
            url = UrlConfig.ZERO_BUY_SUCCESS_RECORD;
        }
        OkGo.<BQJResponse<BQJListResponse<BargainRecordBean>>>get(url)
                .params(params)
                .execute(jsonCallback);
    }

    public static void clearBargainRecord(String userId, boolean onlyZeroBuy, DialogCallback<BQJResponse<Object>> jsonCallback) {
        String url = UrlConfig.CLEAR_BARGAIN_RECORD;
        // This is the same switch as in the record query: true clears only the zero-buy records.
        if (onlyZeroBuy) {
            url = UrlConfig.CLEAR_ZERO_BUY_RECORD;
        }
        OkGo.<BQJResponse<Object>>post(url)
                .params("memberId", userId)
                .execute(jsonCallback);
    }

    public static void getBargainOrderList(String userId, int page, JsonCallback<BQJResponse<BargainListBean>> jsonCallback) {
        OkGo.<BQJResponse<BargainListBean>>get(UrlConfig.BARGAIN_ORDER_LIST)
                .params("memberId", userId)
                .params("pageIndex", page)
                .params("pageSize", 20)
                .execute(jsonCallback);
    }

    public static void getBargainOrderDetails(String memberId, String orderId, JsonCallback<BQJResponse<BargainOrderBean>> callback) {
        OkGo.<BQJResponse<BargainOrderBean>>get(UrlConfig.BARGAIN_DETAILS)
                .params("memberId", memberId)
                .params("cutPriceOrderId", orderId)
                .execute(callback);
    }

    public static void getZeroBuyOrderList(String userId, int page, JsonCallback<BQJResponse<ZeroBuyOrderBean>> callback) {
        OkGo.<BQJResponse<ZeroBuyOrderBean>>get(UrlConfig.ZERO_BUY_ORDER_LIST)
                .params("memberId", userId)
                .params("pageIndex", page)
                .params("pageSize", String.valueOf(20))
                .execute(callback);
    }

    public static void getZeroBuyOrderDetails(String memberId, String orderId, JsonCallback<BQJResponse<ZeroBuyOrderDetailsBean>> callback) {
        OkGo.<BQJResponse<ZeroBuyOrderDetailsBean>>get(UrlConfig.ZERO_BUY_ORDER_DETAILS)
                .params("memberId", memberId)
                .params("freeBuyOrderId", orderId)
                .execute(callback);
    }

    public static void zeroBuyOrderCreate(ReqZeroBuyOrder zeroBuyOrder, JsonCallback<BQJResponse<ZeroBuyOrderResponse>> callback) {
        OkGo.<BQJResponse<ZeroBuyOrderResponse>>post(UrlConfig.ZERO_BUY_ORDER_CREATE)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(zeroBuyOrder)))
                .execute(callback);
    }
}
