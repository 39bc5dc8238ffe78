/*
 * Drives the app's push handling under Robolectric by building the intent a tapped notification
 * yields and feeding it either straight to BqjPushReceiver or to a started MarcoPushService. The
 * test then reads which activity or Flutter route came next from the shadow of the context that
 * started it. Receiver paths open native activities. Service paths go through the Flutter route
 * carried in the url extra, or through customer service or the splash screen. The stub server, the
 * session and the helpers home(), call() and settle() come from AgentTest.
 */
package com.garnetor.mall.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.garnetor.mall.R;
import com.garnetor.mall.module.inside.AgentTest;
import com.garnetor.mall.module.main.activity.GoodsDetailsActivity;
import com.garnetor.mall.module.main.activity.MainPageActivity;
import com.garnetor.mall.module.main.activity.SplashActivity;
import com.garnetor.mall.module.user.activity.V5ClientWebActivity;
import com.garnetor.mall.receiver.BqjPushReceiver;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push registration and alias, a tapped notification through the receiver or the service, the channel. */
public class PushTest extends AgentTest {
    /**
     * The receiver is handed this context, so activities it starts are queued on this
     * application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** What the push service sends when the user taps a notification with these extras. */
    private static Intent tapped(String extras) {
        // Extras is a JSON string such as {"messageType":"DIARY","aid":"d1"}; its messageType
        // picks the target and aid is the id passed on.
        return new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extras);
    }

    private void serviceGets(String extras) {
        // Flags 0 and start id 1 are given to onStartCommand; settle() follows so the assertions
        // see what the service's work led to.
        Robolectric.buildService(MarcoPushService.class, tapped(extras)).create().startCommand(0, 1);
        settle();
    }

    /** Login (alias) and the switch are in FlutterBridgeTest; without a push service there is no registration id. */
    @Test
    public void noPushIdWithoutAPushService() {
        home();
        // An empty string, not null, is expected when no push service has registered.
        assertEquals("", call("getRegistrationId", args()));
    }

    @Test
    public void receiverOpensGoodsOverTheMainPage() {
        new BqjPushReceiver().onReceive(app, tapped("{\"messageType\":\"GOODS_DETAILS\",\"aid\":\"g1\"}"));
        // Each getNextStartedActivity call takes the oldest queued start, so the assertion order
        // here fixes the start order: goods details first, then the main page.
        Intent goods = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("g1", goods.getStringExtra("goodsId"));
        assertEquals(MainPageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void receiverOpensTheDiaryTab() {
        new BqjPushReceiver().onReceive(app, tapped("{\"messageType\":\"DIARY\",\"aid\":\"d1\"}"));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainPageActivity.class.getName(), main.getComponent().getClassName());
        // getIntExtra defaults to 0 here, so a missing extra fails against the expected diary tab
        // index 2.
        assertEquals(2, main.getIntExtra("tabPosition", 0));
        // Launching the main page with that same intent confirms the extra really selects the
        // diary item in the bottom navigation.
        MainPageActivity page = show(Robolectric.buildActivity(MainPageActivity.class, main));
        assertEquals(R.id.menu_ip_diary, ((BottomNavigationView) page.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    @Test
    public void receiverStartsTheAppWhenItsProcessIsGone() {
        // With an empty process list the receiver finds the app not running, so it starts the
        // splash screen instead of the order page.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        new BqjPushReceiver().onReceive(app, tapped("{\"messageType\":\"ORDER_DETAILS\",\"aid\":\"o1\"}"));
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serviceOpensGoodsInFlutter() {
        Activity home = home();
        serviceGets("{\"messageType\":\"GOODS_DETAILS\",\"aid\":\"g1\"}");
        Intent goods = shadowOf(home).getNextStartedActivity();
        assertEquals("flutterroute://goods/goods_details_page", goods.getStringExtra("url"));
        // url_param is checked through its string form, so any map-like value whose text holds
        // goodsId=g1 passes.
        assertTrue(String.valueOf(goods.getSerializableExtra("url_param")).contains("goodsId=g1"));
    }

    @Test
    public void serviceOpensTheHomePageForAnEmptyMessage() {
        Activity home = home();
        // A message with no messageType falls back to the home page route with tabPos=0.
        serviceGets("{}");
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals("flutterroute://mall/index/home_page", page.getStringExtra("url"));
        assertTrue(String.valueOf(page.getSerializableExtra("url_param")).contains("tabPos=0"));
    }

    @Test
    public void serviceLinksAnOfflineMessageToCustomerService() {
        // The service fetches a customer service link before opening chat; the stub returns the
        // link that must reach V5ClientWebActivity unchanged.
        server.answer("GET", "/aicc/base/link", "{\"code\":0,\"status\":200,\"data\":{\"aiccH5Link\":\"http://127.0.0.1/chat\"}}");
        home();
        serviceGets("{\"messageType\":\"OFF_LINE_MSG\"}");
        assertEquals("4", server.last("/aicc/base/link").getRequestUrl().queryParameter("type"));
        // The request must carry type 4 and the member id m1 as visitorId.
        assertEquals("m1", server.last("/aicc/base/link").getRequestUrl().queryParameter("visitorId"));
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(V5ClientWebActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("http://127.0.0.1/chat", chat.getStringExtra("url"));
    }

    @Test
    public void serviceStartsTheAppWithTheMessageDuringTheSplash() {
        // A null start payload lets the splash screen set up without a server error, so it is
        // still the current screen when the push arrives.
        server.answer("GET", "/optimized/home/start", "{\"code\":0,\"data\":null}");
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle();
        serviceGets("{\"messageType\":\"ORDER_DETAILS\",\"aid\":\"o1\"}");
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        // The message travels to the restarted splash screen as jumpType and aId, the latter
        // spelled differently from the push's aid key.
        assertEquals("ORDER_DETAILS", start.getStringExtra("jumpType"));
        assertEquals("o1", start.getStringExtra("aId"));
    }

    @Test
    public void notificationChannelIsReady() {
        // The test creates no channel, so channel "1" must already exist; otherwise this returns
        // null and the next line fails.
        NotificationChannel channel = ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("1");
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertTrue(channel.shouldVibrate() && channel.shouldShowLights());
    }
}
