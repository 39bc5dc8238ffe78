/*
 * Handles JPush callbacks; only a notification tap does any work. The tap's extras JSON is parsed
 * into a PushMessageBean. If the app process is alive and a FlutterBoost activity exists, the tap
 * is routed inside Flutter: an empty or missing message type opens the home tab, and any other
 * type goes through openPage. Otherwise the app's launch intent is started with the message type
 * and id as extras. openPage maps each message type to a Flutter route. For the offline-message
 * type it calls linkService, which fetches a web link asynchronously and opens it in
 * V5ClientWebActivity.
 */
package com.garnetor.mall.service;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.entity.PushMessageBean;
import com.garnetor.mall.module.main.entity.TianRunUrlBean;
import com.garnetor.mall.module.user.activity.V5ClientWebActivity;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.CommonUtils;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

public class MarcoPushService extends JPushMessageService {// jpush 服务

    /**
     * Custom messages are only passed to the superclass and are not handled here.
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        Logger.d("[isAppAlive] " + CommonUtils.isAppAlive(context, "com.garnetor.mall"));
        Gson gson = new Gson();
        // Gson returns null when notificationExtras is null, so messageBean may be null and is
        // checked before use.
        PushMessageBean messageBean = gson.fromJson(notificationMessage.notificationExtras, PushMessageBean.class);

        // Both checks must pass to route inside Flutter; if either fails, the app is started fresh
        // from its launch intent.
        if (CommonUtils.isAppAlive(context, "com.garnetor.mall") && CommonUtils.isExsitFlutterBoostActivity(context)) {// 需要将Activity栈剩余的跳转到首页
            if (messageBean == null || EmptyUtils.isEmpty(messageBean.getMessageType())) {// 消息类型为空，跳转到首页
                ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();// 在开启首页 关闭之前activity
                HashMap<String, Object> params = new HashMap<>();
                // Tab index 0 selects the first tab of the home page.
                params.put("tabPos", 0);
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .arguments(params)
                        .pageName("flutterroute://mall/index/home_page")
                        .build();
                FlutterBoost.instance().open(options);
            } else {
                openPage(messageBean, context);
            }
        } else {
            Logger.d("NotificationReceiver", "the app process is dead");
            // Builds the intent used to start the app when it is not running in a usable state.
            Intent mainAppIntent = context.getPackageManager().getLaunchIntentForPackage("com.garnetor.mall");
            if (messageBean != null) {
                // The extras use the same keys, jumpType and aId, that openPage passes for order
                // pages. If messageBean is null, the app starts without them.
                mainAppIntent.putExtra("jumpType", messageBean.getMessageType());
                mainAppIntent.putExtra("aId", messageBean.getAid());
            }
            // FLAG_ACTIVITY_NEW_TASK is required because the context here is not an Activity.
            mainAppIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mainAppIntent);
        }
    }

    private void openPage(PushMessageBean messageBean, Context context) {
        HashMap<String, Object> params = new HashMap<>();
        // The caller guarantees a non-empty message type. Types not listed here reach default, and
        // nothing is opened.
        switch (messageBean.getMessageType()) {
            case "DIARY":// 日记详情
                params.put("diaryId", messageBean.getAid());
                FlutterBoostRouteOptions diaryOptions = new FlutterBoostRouteOptions.Builder()
                        .arguments(params)
                        .pageName("flutterroute://mall/ip/ip_diary_details_page")
                        .build();
                FlutterBoost.instance().open(diaryOptions);
                break;
            case "GOODS_DETAILS":// 商品详情
                params.put("goodsId", messageBean.getAid());
                // The value 1 is passed to the goods page as given.
                params.put("accessEntrance", 1);
                FlutterBoostRouteOptions goodsOptions = new FlutterBoostRouteOptions.Builder()
                        .arguments(params)
                        .pageName("flutterroute://goods/goods_details_page")
                        .build();
                FlutterBoost.instance().open(goodsOptions);
                break;
            case "ORDER_DETAILS":// 订单详情
            case "REFUND_ORDER_DETAILS":// 退款订单详情
                // Both order types go to the home page route and carry the type and id as
                // arguments, rather than opening a detail page directly.
                params.put("jumpType", messageBean.getMessageType());
                params.put("aId", messageBean.getAid());
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .arguments(params)
                        .pageName("flutterroute://mall/index/home_page")
                        .build();
                FlutterBoost.instance().open(options);
                break;
            case "INTEGRAL":
            case "SIGN_IN":
                // Both types open the same page with an empty argument map.
                FlutterBoostRouteOptions integralOptions = new FlutterBoostRouteOptions.Builder()
                        .arguments(params)
                        .pageName("flutterroute://mall/me/integral")
                        .build();
                FlutterBoost.instance().open(integralOptions);
                break;
            case "SUPER_TEAM":// 超级团详情
                // Uses its own map rather than the shared params; only the team id is sent.
                HashMap<String, Object> superGroupParams = new HashMap<>();
                superGroupParams.put("superTeamId", messageBean.getAid());
                FlutterBoostRouteOptions superGroupOptions = new FlutterBoostRouteOptions.Builder()
                        .arguments(superGroupParams)
                        .pageName("flutterroute://mall/activity/super_group_details_page")
                        .build();
                FlutterBoost.instance().open(superGroupOptions);
                break;
            case "customerService":// 天润消息
                HashMap<String, Object> msgParams = new HashMap<>();
                // The message id is not used; the page gets a fixed type and title.
                msgParams.put("type", "customerService");
                msgParams.put("title", "客服消息");
                FlutterBoostRouteOptions msgOptions = new FlutterBoostRouteOptions.Builder()
                        .arguments(msgParams)
                        .pageName("flutterroute://mall/me/message_center_details")
                        .build();
                FlutterBoost.instance().open(msgOptions);
                break;
            case "OFF_LINE_MSG":// 离线消息
                linkService(context);
                break;
            default:

                break;
        }
    }

    /**
     * 天润链接请求服务
     */
    public void linkService(Context mContext) {
        // Uses the stored member id when it is present and falls back to the JPush registration id
        // otherwise.
        String memberId = EmptyUtils.isEmpty(MarcoSPUtils.getMemberId(mContext)) ? JPushInterface.getRegistrationID(mContext) : MarcoSPUtils.getMemberId(mContext);
        // The request is asynchronous, so the page opens only after the response arrives. The
        // first argument, 4, is passed as given.
        ModuleMainApiManager.linkServiceUrl(4, memberId, MarcoSPUtils.getPhone(mContext), new JsonCallback<BQJResponse<TianRunUrlBean>>() {

            @Override
            public void onSuccess(Response<BQJResponse<TianRunUrlBean>> response) {
                // Only a body code of 0 opens the page; any other code does nothing in this
                // callback.
                if (response.body().getCode() == 0) {
                    Intent aiccIntent = new Intent(mContext, V5ClientWebActivity.class);
                    aiccIntent.putExtra("url", response.body().getData().getAiccH5Link());
                    // FLAG_ACTIVITY_NEW_TASK is needed because mContext comes from the push
                    // service, not from an Activity.
                    aiccIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(aiccIntent);
                }
            }
        });
    }
}
