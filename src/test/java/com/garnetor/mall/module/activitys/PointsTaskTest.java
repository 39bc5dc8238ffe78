/*
 * Checks the points tasks. These are the short-video page with its like button and timed browse
 * reward, the sign-in push that opens the points page, and the routes for the invite-friend and
 * evaluate-order tasks. Replies come from a stubbed server. The browse reward appears only after
 * the main looper is advanced past the watch time the task status gives.
 */
package com.garnetor.mall.module.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garnetor.mall.MarcoFlutterBoostActivity;
import com.garnetor.mall.R;
import com.garnetor.mall.module.order.activity.OrderListActivity;
import com.garnetor.mall.module.user.activity.IntegralTaskShortVideoActivity;
import com.garnetor.mall.service.MarcoPushService;
import com.idlefish.flutterboost.FlutterBoost;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import cn.jpush.android.api.NotificationMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points tasks (short videos, the points page, inviting a friend, evaluating an order). */
public class PointsTaskTest extends SignedInTest {
    /**
     * Stubs the task status (120 points, a 15-second watch time, completeFlag as passed) and a
     * single video row. It then routes to the page, which requests both while starting.
     */
    private IntegralTaskShortVideoActivity openVideos(boolean complete) {
        server.answer("GET", "/points/task/video/v2", "{\"code\":0,\"data\":{\"myPoints\":120,\"pointVideoTaskFlag\":true,\"completeFlag\":" + complete + ",\"seconds\":15}}");
        server.answer("GET", "/points/task/video", "{\"code\":0,\"data\":{\"hasNextPage\":false,\"rows\":[{\"id\":\"v1\",\"title\":\"好物视频\",\"likeCount\":8,\"goodsName\":\"视频杯\"}]}}");
        return route("native://mall/me/task_short_video", null);
    }

    @Test
    public void watchingShortVideosEarnsPointsAndLikes() {
        server.answer("POST", "/video/short/like", "{\"code\":0}");
        server.answer("POST", "/points/task/browse", "{\"code\":0}");
        IntegralTaskShortVideoActivity videos = openVideos(false);
        String shown = texts(videos).toString();
        assertTrue(shown, shown.contains("我的积分：120") && shown.contains("好物视频") && shown.contains("8人喜欢"));

        ((RecyclerView) videos.findViewById(R.id.rcv_short_video)).getChildAt(0).findViewById(R.id.ll_short_video_like).performClick();
        settle();
        String like = server.last("/video/short/like").getBody().readUtf8();
        assertTrue(like, like.contains("videoId=v1") && like.contains("like=true"));
        // Once the like request succeeds, the page's count moves from 8 to 9.
        assertTrue(texts(videos).contains("9人喜欢"));

        // No browse report is sent before the watch time has passed.
        assertNull(server.last("/points/task/browse"));
        // Advancing exactly the 15 seconds from the task status triggers the browse report with
        // type=4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        settle();
        assertTrue(server.last("/points/task/browse").getBody().readUtf8().contains("type=4"));
    }

    @Test
    public void finishedVideoTaskEarnsNothingMore() {
        openVideos(true);
        // Even 30 seconds, twice the watch time, sends nothing when completeFlag is true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        settle();
        assertNull(server.last("/points/task/browse"));
    }

    @Test
    public void signInPushOpensPointsPage() {
        NotificationMessage message = new NotificationMessage();
        // Only messageType is set, and SIGN_IN is enough to pick the points route.
        message.notificationExtras = "{\"messageType\":\"SIGN_IN\"}";
        new MarcoPushService().onNotifyMessageOpened(home, message);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals("flutterroute://mall/me/integral", page.getStringExtra("url"));
        // The intent is then launched, to check that the Flutter container shows the route path it
        // was handed.
        Activity points = Robolectric.buildActivity(MarcoFlutterBoostActivity.class, page).setup().get();
        assertTrue(texts(points).toString().contains("me/integral"));
    }

    @Test
    public void inviteNewFriendTaskAsksShareInfo() {
        server.answer("GET", "/system/share/info", "{\"code\":0,\"data\":{\"userInviteCode\":\"c\"}}");
        FlutterBoost.instance().open("native://mall/me/task_invite_new_friend", null);
        settle();
        // The recorded path starts with /api, so requests go out under that prefix even though
        // stubs name only the rest.
        assertEquals("/api/system/share/info", server.last("/system/share/info").getRequestUrl().encodedPath());
    }

    @Test
    public void evaluateOrderTaskOpensOrdersToEvaluate() {
        server.answer("GET", "/order", "{\"code\":0,\"data\":{\"rows\":[]}}");
        OrderListActivity orders = route("native://mall/me/task_order_evaluate", null);
        // The evaluate task opens the order list on page index 4, and one of its loads asks for
        // orders with status received.
        assertEquals(4, ((ViewPager) orders.findViewById(R.id.order_vp)).getCurrentItem());
        assertTrue(server.requests().stream().anyMatch(r -> "received".equals(r.getRequestUrl().queryParameter("status"))));
    }
}
