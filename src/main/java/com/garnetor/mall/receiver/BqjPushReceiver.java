/*
 * Receives JPush callbacks and, when a notification is tapped, sends the user to the page it
 * points at. A tap parses the notification's JSON extras into a PushMessageBean, and
 * pushOpenToPage picks target activities by its message type, always putting MainPageActivity at
 * the bottom so Back returns to the main page. If the app process is not alive, the extras are
 * ignored and the app is simply launched through its launcher intent. Every other callback only
 * logs its arguments, defers to the JPush base class, or both.
 */
package com.garnetor.mall.receiver;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.garnetor.mall.module.main.activity.GoodsDetailsActivity;
import com.garnetor.mall.module.main.activity.MainPageActivity;
import com.garnetor.mall.module.main.entity.PushMessageBean;
import com.garnetor.mall.module.order.activity.OrderDetailsActivity;
import com.garnetor.mall.module.order.activity.RefundOrderDetailsActivity;
import com.garnetor.mall.utils.CommonUtils;
import com.orhanobut.logger.Logger;

public class BqjPushReceiver extends JPushMessageReceiver {
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Custom messages are only logged; they never reach pushOpenToPage.
        Logger.d("[onMessage] " + customMessage);
    }


    //打开自定义的Activity
    private void pushOpenToPage(Context context, PushMessageBean pushMessageBean) {
        // Each branch starts MainPageActivity as the task root with FLAG_ACTIVITY_NEW_TASK, which
        // Android requires when starting an activity from a non-Activity context such as a
        // receiver, and for detail types stacks the target activity above it via startActivities.
        // The aid field is passed on as goodsId, orderId or aId depending on the type.
        if ("GOODS_DETAILS".equals(pushMessageBean.getMessageType())) {
            //打开商品详情
            Intent rootIntent = new Intent(context, MainPageActivity.class);
            rootIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent subIntent = new Intent(context, GoodsDetailsActivity.class);
            subIntent.putExtra("goodsId", pushMessageBean.getAid());
            subIntent.putExtra("source", 1);
            context.startActivities(new Intent[]{rootIntent, subIntent});
        } else if ("ORDER_DETAILS".equals(pushMessageBean.getMessageType())) {
            //打开订单详情
            Intent rootIntent = new Intent(context, MainPageActivity.class);
            rootIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent subIntent = new Intent(context, OrderDetailsActivity.class);
            subIntent.putExtra("orderId", pushMessageBean.getAid());
            context.startActivities(new Intent[]{rootIntent, subIntent});
        } else if ("REFUND_ORDER_DETAILS".equals(pushMessageBean.getMessageType())) {
            //打开退货订单详情
            Intent rootIntent = new Intent(context, MainPageActivity.class);
            rootIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent subIntent = new Intent(context, RefundOrderDetailsActivity.class);
            subIntent.putExtra("orderId", pushMessageBean.getAid());
            context.startActivities(new Intent[]{rootIntent, subIntent});
        } else if ("DIARY".equals(pushMessageBean.getMessageType())) {
            //选中底部tab
            Intent rootIntent = new Intent(context, MainPageActivity.class);
            // DIARY only switches the main page to tab index 2 instead of opening a second
            // activity.
            rootIntent.putExtra("tabPosition", 2);
            rootIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivities(new Intent[]{rootIntent});
        } else if ("SUPER_TEAM".equals(pushMessageBean.getMessageType())) {
            Intent rootIntent = new Intent(context, MainPageActivity.class);
            rootIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Both team types open only the main page, handing it a route string in jumpType plus
            // the aid; acting on that route is left to MainPageActivity.
            rootIntent.putExtra("jumpType", "flutterroute://mall/activity/super_group_details_page");
            rootIntent.putExtra("aId", pushMessageBean.getAid());
            context.startActivities(new Intent[]{rootIntent});
        }else if ("ONE_TEAM".equals(pushMessageBean.getMessageType())) {

            Intent rootIntent = new Intent(context, MainPageActivity.class);
            rootIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            rootIntent.putExtra("jumpType", "flutterroute://mall/activity/one_dollar_group_details_page");
            rootIntent.putExtra("aId", pushMessageBean.getAid());
            context.startActivities(new Intent[]{rootIntent});
        } else {
            //默认打开首页
            Intent rootIntent = new Intent(context, MainPageActivity.class);
            rootIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivities(new Intent[]{rootIntent});
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Logger.d("[onNotifyMessageOpened] " + message);
        //打开自定义的Activity
        if (CommonUtils.isAppAlive(context, "com.garnetor.mall")) {
            Logger.d("BqjPushReceiver", "the app process is alive");
            // An empty extras string means no routing at all, so this tap opens nothing from here.
            if (!message.notificationExtras.isEmpty()) {
                PushMessageBean pushMessageBean = new Gson().fromJson(message.notificationExtras, PushMessageBean.class);
                if (pushMessageBean != null) {
                    pushOpenToPage(context, pushMessageBean);
                }
            }
        } else {
            Logger.d("NotificationReceiver", "the app process is dead");
            // Here the extras are not read: the launch intent starts the app at its entry
            // activity, and FLAG_ACTIVITY_RESET_TASK_IF_NEEDED lets Android reset an existing task
            // when bringing it forward.
            Intent mIntent = context.getPackageManager().getLaunchIntentForPackage("com.garnetor.mall");
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(mIntent);
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Logger.d("[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Logger.d("[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Logger.d("[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Logger.d("[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Logger.d("[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The tag, alias and mobile number results are passed to the base class unchanged.
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Logger.d("[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
}
