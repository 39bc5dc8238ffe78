/*
 * Wraps the mall backend's order, payment, after-sale, logistics and image-upload endpoints as
 * static calls on the OkGo HTTP client. Each method picks a UrlConfig endpoint and fills path
 * segments with String.format or string concatenation. It then attaches either key-value params or
 * a JSON body serialized with Gson, and hands the request to the caller's callback through OkGo's
 * asynchronous execute. Every method returns void, so results reach the caller only through the
 * callback, whose generic type decides how the reply is parsed into a BQJResponse wrapper. The
 * class has no fields, so calls share no state and may come in any order.
 */
package com.garnetor.mall.module.order.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.order.entity.AddCartBean;
import com.garnetor.mall.module.order.entity.AliPayBean;
import com.garnetor.mall.module.order.entity.CalculatePostFeeBean;
import com.garnetor.mall.module.order.entity.CreatPayGiftBean;
import com.garnetor.mall.module.order.entity.DeliveryInfoBean;
import com.garnetor.mall.module.order.entity.DiscountsAndActivityBean;
import com.garnetor.mall.module.order.entity.GroupOrderBean;
import com.garnetor.mall.module.order.entity.OrderAddCartBean;
import com.garnetor.mall.module.order.entity.OrderBean;
import com.garnetor.mall.module.order.entity.OrderConfirmBean;
import com.garnetor.mall.module.order.entity.OrderEvaluateBean;
import com.garnetor.mall.module.order.entity.PostFeeBean;
import com.garnetor.mall.module.order.entity.PreRefundInfoBean;
import com.garnetor.mall.module.order.entity.ReqDiscountsGoodsInfoBean;
import com.garnetor.mall.module.order.entity.ReqOrderConfirmBean;
import com.garnetor.mall.module.order.entity.UploadFileBean;
import com.garnetor.mall.module.order.entity.WalletBalancePayBean;
import com.garnetor.mall.module.order.entity.WalletPayResultBean;
import com.garnetor.mall.module.order.entity.WechatPayBean;
import com.garnetor.mall.module.user.entity.AddressBean;
import com.garnetor.mall.module.user.entity.BackTaxBean;
import com.garnetor.mall.module.user.entity.BigPackCouponList;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.net.UrlConfig;
import com.garnetor.mall.old.MyUtils.StringUtils;
import com.garnetor.mall.old.bean.PatchOrderBean;
import com.garnetor.mall.view.entity.OrderFilterConditionBean;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ModuleOrderApi {
    /**
     * Sends memberId as a query parameter to SYSTEM_BALANCE, and the callback parses the reply as
     * a WalletBalancePayBean.
     */
    public static void getAliPayDiscountMsg(String memberId, JsonCallback<BQJResponse<WalletBalancePayBean>> dialogCallback) {
        GetRequest request = OkGo.get(UrlConfig.SYSTEM_BALANCE).params("memberId", memberId);
        request.execute(dialogCallback);
    }

    /**
     * memberId fills the URL template through String.format, while the order id and password
     * travel as POST params. The password is sent under the key cashPwd, not under the argument's
     * own name.
     */
    public static void walletPay(String memberId, String orderId, String payPwd, JsonCallback<BQJResponse<WalletPayResultBean>> dialogCallback) {
        PostRequest request = OkGo.post(String.format(UrlConfig.WALLETPAY, memberId))
                .params("orderId", orderId)
                .params("cashPwd", payPwd);
        request.execute(dialogCallback);
    }

    /**
     * Takes no parameters, and the reply data is parsed as a plain list of strings.
     */
    public static void getExpressList(JsonCallback<BQJResponse<List<String>>> dialogCallback) {
        OkGo.get(UrlConfig.EXPRESS_LIST).execute(dialogCallback);
    }

    /**
     * channelType is fixed to "app" here, as it is in payGift, so both requests carry the same
     * channel marker.
     */
    public static void getBigPack(String activityId, JsonCallback<BQJResponse<BigPackCouponList>> dialogCallback) {
        PostRequest request = OkGo.post(UrlConfig.GET_BIG_PACK)
                .params("activityId", activityId)
                .params("channelType", "app");
        request.execute(dialogCallback);
    }

    public static void getOrderFilterCondition(JsonCallback<BQJResponse<List<OrderFilterConditionBean>>> dialogCallback) {
        OkGo.get(UrlConfig.ORDER_FILTER_CONDITION).execute(dialogCallback);
    }

    /**
     * blindBoxOrderPayByAli and blindBoxOrderPayWechat post to the same BLIND_BOX_ORDER_PAY
     * endpoint. They differ only in the payType value and in the bean the callback parses,
     * AliPayBean versus WechatPayBean. The order id is sent under the key boxOrderId.
     */
    public static void blindBoxOrderPayByAli(String orderId, JsonCallback<BQJResponse<AliPayBean>> dialogCallback) {
        PostRequest request = OkGo.post(UrlConfig.BLIND_BOX_ORDER_PAY)
                .params("boxOrderId", orderId)
                .params("payType", "alipay");
        request.execute(dialogCallback);
    }

    /**
     * Builds the same request as blindBoxOrderPayByAli with payType "wechat", so the callback must
     * be typed for WechatPayBean.
     */
    public static void blindBoxOrderPayWechat(String orderId, JsonCallback<BQJResponse<WechatPayBean>> dialogCallback) {
        PostRequest request = OkGo.post(UrlConfig.BLIND_BOX_ORDER_PAY)
                .params("boxOrderId", orderId)
                .params("payType", "wechat");
        request.execute(dialogCallback);
    }

    /**
     * memberId fills the URL template, and the paging values are converted to strings. For
     * example, pageIdex 2 and pageSize 10 become pageIndex=2 and pageSize=10.
     */
    public static void getBackTaxOrderList(String memberId, int pageIdex, int pageSize, JsonCallback<BQJResponse<BQJListResponse<BackTaxBean>>> callback) {
        GetRequest request = OkGo.get(String.format(UrlConfig.GET_BACK_TAX_ORDER_LIST, memberId))
                .params("pageIndex", String.valueOf(pageIdex))
                .params("pageSize", String.valueOf(pageSize));
        request.execute(callback);
    }

    /**
     * Sends the express code as the query parameter code, and the reply data is a single string.
     */
    public static void getExpressCompany(String expressCode, JsonCallback<BQJResponse<String>> dialogCallback) {
        GetRequest request = OkGo.get(UrlConfig.GET_EXPRESS_COMPANY_NAME)
                .params("code", expressCode);
        request.execute(dialogCallback);
    }

    /**
     * Sends type under the key status and name under keyWord, with the page size fixed at 20. All
     * four values go into one map passed to params, and userId fills the URL template.
     */
    public static void groupOrderList(String userId, String type, String name, int page, JsonCallback<BQJResponse<GroupOrderBean>> dialogCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("status", type);
        map.put("keyWord", name);
        map.put("pageIndex", String.valueOf(page));
        map.put("pageSize", String.valueOf(20));
        GetRequest request = OkGo.get(String.format(UrlConfig.GROUP_ORDER_LIST, userId)).params(map);
        request.execute(dialogCallback);
    }

    /**
     * Posts memberId, orderId and a fixed channelType of "app" as form params built in one map.
     */
    public static void payGift(String userId, String orderId, JsonCallback<BQJResponse<CreatPayGiftBean>> dialogCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("memberId", userId);
        map.put("orderId", orderId);
        map.put("channelType", "app");
        PostRequest request = OkGo.post(UrlConfig.PAY_GIFT).params(map);
        request.execute(dialogCallback);
    }

    /**
     * wechatPay and aliPay share one shape: userId fills the URL template and orderId is a form
     * param. Only the endpoint and the parsed bean differ. Both take orderId first and userId
     * second, the reverse of walletPay's memberId-then-orderId order.
     */
    public static void wechatPay(String orderId, String userId, JsonCallback<BQJResponse<WechatPayBean>> dialogCallback) {
        PostRequest request = OkGo.post(String.format(UrlConfig.ORDER_WECHAT_PAY, userId)).params("orderId", orderId);
        request.execute(dialogCallback);
    }

    public static void aliPay(String orderId, String userId, JsonCallback<BQJResponse<AliPayBean>> dialogCallback) {
        PostRequest request = OkGo.post(String.format(UrlConfig.ORDER_ALIPAY, userId)).params("orderId", orderId);
        request.execute(dialogCallback);
    }

    /**
     * 提交订单信息
     *
     * @param bean
     * @param dialogCallback
     */
    public static void orderConfirm(ReqOrderConfirmBean bean, DialogCallback<BQJResponse<OrderConfirmBean>> dialogCallback) {
        // Serializes the whole ReqOrderConfirmBean with a fresh default Gson, so bean field names
        // become JSON keys unchanged and null fields are left out. The result is posted as a raw
        // JSON body instead of form params.
        PostRequest request = OkGo.post(UrlConfig.ORDER_CONFIRM)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(bean)));
        request.execute(dialogCallback);
    }

    /**
     * memberId fills the URL template, and the goods info is serialized by Gson and posted as the
     * JSON body.
     */
    public static void getDiscountAndActivity(String memberId, ReqDiscountsGoodsInfoBean infoBean, JsonCallback<BQJResponse<DiscountsAndActivityBean>> dialogCallback) {
        PostRequest request = OkGo.post(String.format(UrlConfig.DISCOUNTS_AND_ACTIVITY, memberId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(infoBean)));
        request.execute(dialogCallback);
    }

    /**
     * Follows the same JSON-body pattern as orderConfirm, posting to POST_FEE_V2 and parsing the
     * reply as PostFeeBean.
     */
    public static void calculatePostFee(CalculatePostFeeBean bean, DialogCallback<BQJResponse<PostFeeBean>> dialogCallback) {
        PostRequest request = OkGo.post(UrlConfig.POST_FEE_V2)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(bean)));
        request.execute(dialogCallback);
    }

    /**
     * Asks for page 1 with a page size of 1, so at most one address is requested. The ints go
     * straight to OkGo's int overload of params.
     */
    public static void getOrderAddress(String memberId, JsonCallback<BQJResponse<BQJListResponse<AddressBean>>> dialogCallback) {
        GetRequest request = OkGo.get(String.format(UrlConfig.ADDRESS_FOR_ORDER, memberId))
                .params("pageIndex", 1)
                .params("pageSize", 1);
        request.execute(dialogCallback);
    }


    //提货
    public static void receive(String orderCode, String afterSaleCode, JsonCallback<BQJResponse<Object>> dialogCallback) {
        // Builds the path APPLY/orderCode/afterSaleCode/receive by concatenation and posts it with
        // no params or body.
        OkGo.post(UrlConfig.APPLY + "/" + orderCode + "/" + afterSaleCode + "/receive")
                .execute(dialogCallback);
    }

    //填写物流信息
    public static void writeExpress(String orderCode, String json, DialogCallback<BQJResponse<Object>> dialogCallback) {
        // PUTs the caller's JSON string to APPLY/orderCode/writeExpress exactly as given; nothing
        // here checks that it is valid JSON.
        PutRequest request = OkGo.put(UrlConfig.APPLY + "/" + orderCode + "/writeExpress");
        request.upRequestBody(RequestBody.create(StringUtils.JSON, json));
        request.execute(dialogCallback);
    }

    // 取消售後
    public static void cancleAfterMarket(String orderCode, String json, DialogCallback<BQJResponse<Object>> dialogCallback) {
        // isSpliceUrl(true) tells OkGo to append any params to the URL even though this PUT
        // carries a body. No params are added here, so the URL stays the built path.
        PutRequest request = OkGo.put(UrlConfig.APPLY + "/" + orderCode + "/cancelReturned").isSpliceUrl(true);
        request.upRequestBody(RequestBody.create(StringUtils.JSON, json));
        request.execute(dialogCallback);
    }

    /**
     * 根据类型获取订单列表
     *
     * @param status
     * @param page
     * @param dialogCallback
     */
    public static void getOrderByStatus(String status, String orderId, int page, String orderTime, JsonCallback<BQJResponse<OrderBean>> dialogCallback) {
        // pageIndex and pageSize are always sent. The other three filters are added only when
        // TextUtils.isEmpty is false, so a null or "" value drops that key instead of sending an
        // empty filter. For example, status "", orderId "A1" and page 1 send pageIndex=1,
        // pageSize=20 and orderId=A1.
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(page));
        map.put("pageSize", String.valueOf(20));
        if (!TextUtils.isEmpty(orderTime)) {
            map.put("orderTime", orderTime);
        }
        if (!TextUtils.isEmpty(orderId)) {
            map.put("orderId", orderId);
        }
        if (!TextUtils.isEmpty(status)) {
            map.put("status", status);
        }
        GetRequest request = OkGo.get(UrlConfig.ORDER).params(map);
        request.execute(dialogCallback);
    }

    /**
     * Uses the same ORDER endpoint as getOrderByStatus, but status is forced to refund_applied and
     * type is sent as refundProgressType. The optional orderId follows the same skip-if-empty
     * rule.
     */
    public static void getRefundOrderByStatus(String orderId, int type, int page, JsonCallback<BQJResponse<OrderBean>> dialogCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(page));
        map.put("pageSize", String.valueOf(20));
        if (!TextUtils.isEmpty(orderId)) {
            map.put("orderId", orderId);
        }
        map.put("status", "refund_applied");
        map.put("refundProgressType", String.valueOf(type));
        GetRequest request = OkGo.get(UrlConfig.ORDER).params(map);
        request.execute(dialogCallback);
    }

    /**
     * 订单删除
     *
     * @param orderCode
     * @param dialogCallback
     */
    public static void orderDelete(String orderCode, DialogCallback<BQJResponse<Object>> dialogCallback) {
        // Sends a DELETE to ORDER/orderCode/delete with no params or body.
        OkGo.delete(UrlConfig.ORDER + "/" + orderCode + "/delete").execute(dialogCallback);
    }

    /**
     * Sends the token as the form param access_token alongside the address fields read from
     * patchOrderBean. patchOrderBean must not be null, because its getters are called directly.
     */
    public static void orderUpdate(String token, PatchOrderBean patchOrderBean, DialogCallback<BQJResponse<Object>> dialogCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", token);
        map.put("orderId", patchOrderBean.getOrderId());
        map.put("province", patchOrderBean.getProvince());
        map.put("city", patchOrderBean.getCity());
        map.put("area", patchOrderBean.getArea());
        map.put("houseNumber", patchOrderBean.getHouseNumber());
        map.put("receiverName", patchOrderBean.getReceiverName());
        map.put("province", patchOrderBean.getProvince());
        map.put("receiverPhone", patchOrderBean.getReceiverPhone());
        PostRequest request = OkGo.post(UrlConfig.ORDER_UPDATE).params(map);
        request.execute(dialogCallback);
    }


    /**
     * 催发货
     *
     * @param orderCode
     * @param dialogCallback
     */
    public static void orderRemind(String orderCode, DialogCallback<BQJResponse<Object>> dialogCallback) {
        // orderCode is sent under the key orderId.
        PostRequest request = OkGo.post(UrlConfig.ORDER_WARN).params("orderId", orderCode);
        request.execute(dialogCallback);
    }

    /**
     * 交易取消
     *
     * @param orderCode
     * @param reason
     * @param dialogCallback
     */
    public static void orderCancle(String orderCode, String reason, DialogCallback<BQJResponse<Object>> dialogCallback) {
        // Sends the order code as orderId and the reason text as form params.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderCode);
        map.put("reason", reason);
        PostRequest request = OkGo.post(UrlConfig.ORDER_CANCEL).params(map);
        request.execute(dialogCallback);
    }

    /**
     * 交易确认、交易延期...
     *
     * @param orderCode
     * @param delayed
     * @param dialogCallback
     */
    public static void orderConfirm(String orderCode, boolean delayed, DialogCallback<BQJResponse<Object>> dialogCallback) {
        // Overloads orderConfirm by parameter types: this version posts form params to
        // ORDER_RECEIVER, while the other posts a JSON bean to ORDER_CONFIRM. delayed is sent as
        // the text "true" or "false".
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderCode);
        map.put("delayed", String.valueOf(delayed));
        PostRequest request = OkGo.post(UrlConfig.ORDER_RECEIVER).params(map);
        request.execute(dialogCallback);
    }

    /**
     * 订单列表搜索
     *
     * @param page
     * @param code
     * @param dialogCallback
     */
    public static void orderSearch(int page, String code, DialogCallback<BQJResponse<OrderBean>> dialogCallback) {
        // Sends the search term under the key code, with the page size fixed at 20 like the other
        // list calls.
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(page));
        map.put("pageSize", String.valueOf(20));
        map.put("code", code);
        GetRequest request = OkGo.get(UrlConfig.ORDER_SEARCH).params(map);
        request.execute(dialogCallback);
    }

    /**
     * Nothing is inserted between DELIVERYINFO and orderId, so the constant itself must supply any
     * separator. orderGoodsId is added as a query parameter.
     */
    public static void getDeliveryInfo(String orderId, String userId, String orderGoodsId, JsonCallback<BQJResponse<DeliveryInfoBean>> dialogCallback) {
        GetRequest request = OkGo.get(UrlConfig.DELIVERYINFO + orderId + "/" + userId).params("orderGoodsId", orderGoodsId);
        request.execute(dialogCallback);
    }

    /**
     * Sends the same request as the three-argument overload, but without the orderGoodsId query
     * parameter.
     */
    public static void getDeliveryInfo(String orderId, String userId, JsonCallback<BQJResponse<DeliveryInfoBean>> dialogCallback) {
        GetRequest request = OkGo.get(UrlConfig.DELIVERYINFO + orderId + "/" + userId);
        request.execute(dialogCallback);
    }

    /**
     * orderId fills the URL template, and the reply is parsed as OrderEvaluateBean.
     */
    public static void orderWatchEvaluate(String orderId, DialogCallback<BQJResponse<OrderEvaluateBean>> dialogCallback) {
        GetRequest request = OkGo.get(String.format(UrlConfig.ORDER_WATCH_EVALUATE, orderId));
        request.execute(dialogCallback);
    }

    /**
     * orderCode fills the URL template, and jsonStr is posted as the body unchanged.
     */
    public static void orderEvaluate(String orderCode, String jsonStr, JsonCallback<BQJResponse<Object>> dialogCallback) {
        PostRequest request = OkGo.post(String.format(UrlConfig.ORDER_EVALUATE, orderCode))
                .upRequestBody(RequestBody.create(StringUtils.JSON, jsonStr));
        request.execute(dialogCallback);
    }

    /**
     * The cart bean is serialized by Gson as the JSON body, and the reply is parsed as
     * AddCartBean.
     */
    public static void orderAddCart(String orderCode, OrderAddCartBean addCartBean, JsonCallback<BQJResponse<AddCartBean>> dialogCallback) {
        PostRequest request = OkGo.post(String.format(UrlConfig.ORDER_ADD_CART, orderCode))
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(addCartBean)));
        request.execute(dialogCallback);
    }

    /**
     * Every file goes under the single multipart field name files, which OkGo sends as a multipart
     * form when file params are present.
     */
    public static void mutilyImageUpload(List<File> files, DialogCallback<BQJResponse<List<UploadFileBean>>> dialogCallback) {
        PostRequest request = OkGo.post(UrlConfig.MUTILY_IMAGE_UPLOAD)
                .addFileParams("files", files);//上传图片文件
        request.execute(dialogCallback);
    }

    /**
     * 单张图片上传(头像)
     */
    public static void uploadImage(File file, DialogCallback<BQJResponse<List<UploadFileBean>>> dialogCallback) {
        // Wraps the single file in an immutable one-element list and reuses the multi-file upload,
        // so the callback still receives a list.
        mutilyImageUpload(Collections.singletonList(file), dialogCallback);
    }

    /**
     * Sends a PUT with orderCode in the URL template and jsonStr as the JSON body unchanged.
     */
    public static void orderChangeGoods(String orderCode, String jsonStr, JsonCallback<BQJResponse<Object>> dialogCallback) {
        PutRequest request = OkGo.put(String.format(UrlConfig.ORDER_CHANGE_GOODS, orderCode))
                .upRequestBody(RequestBody.create(StringUtils.JSON, jsonStr));
        request.execute(dialogCallback);
    }

    /**
     * Sends a GET with orderId in the URL template, and the reply is parsed as PreRefundInfoBean.
     */
    public static void orderRefundGoodsInfo(String orderId, JsonCallback<BQJResponse<PreRefundInfoBean>> dialogCallback) {
        GetRequest request = OkGo.get(String.format(UrlConfig.ORDER_REFUND_GOODS_INFO, orderId));
        request.execute(dialogCallback);
    }
}
