package com.garnetor.mall;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.garnetor.mall.module.main.activity.GoodsDetailsActivity;
import com.garnetor.mall.module.main.activity.MainPageActivity;
import com.garnetor.mall.module.order.activity.OrderListActivity;
import com.garnetor.mall.module.order.activity.RefundListActivity;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Flutter opens native screens through MarcoFlutterBoostDelegate and calls native methods on `bqj_common_method`. */
public class FlutterBridgeTest extends ShopTest {

    /** A Flutter page on top, as the delegate opens one; it binds the plugin to itself. */
    static Activity flutterPage() {
        // Any fixed start URL works here, because the tests need only a live container on top and
        // not that page's content.
        Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(MarcoFlutterBoostActivity.class)
                .url("flutterroute://mall/me/tab_me_page").build(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(MarcoFlutterBoostActivity.class, intent).setup().get();
    }

    static void open(String page, Map<String, Object> args) {
        // Routes go through FlutterBoost's open, so the app's delegate decides which screen
        // starts.
        FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder().pageName(page).arguments(args).build());
    }

    @Test
    public void nativeRouteOpensGoodsDetails() {
        Activity page = flutterPage();
        // The started intent is then run as a real activity. A request for g1's detail path shows
        // that the goods id reached the new screen.
        open("native://mall/jump_goods_details", args("goodsId", "g1", "type", 1));

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(GoodsDetailsActivity.class, next).setup();
        settle();
        assertTrue(server.last("/optimized/goods/detail/g1") != null);
    }

    @Test
    public void orderListRouteSendsTabFiveToRefundsAndIgnoresUnknownPages() {
        Activity page = flutterPage();
        // With isNormalOrder set, tab item 5 goes to the refund list instead of the order list.
        // Other tabs, such as 2, are passed on as the tabItem extra.
        open("native://mall/me/order_list", args("tabItem", 5, "isNormalOrder", true));
        assertEquals(RefundListActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        open("native://mall/me/order_list", args("tabItem", 2, "isNormalOrder", true));
        Intent orders = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(2, orders.getIntExtra("tabItem", -1));

        // Neither the agent-process route with step 2 nor the unknown page may start anything.
        // Earlier intents were already taken off the queue, so the null check covers only these
        // two routes.
        open("native://mall/user/apply_agent_process", args("step", 2));
        open("native://mall/no_such_page", args());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void flutterRouteOpensFlutterContainer() {
        Activity page = flutterPage();
        // A Flutter route opens another container whose visible text holds the page name and the
        // arguments, such as orderId=o1.
        open("flutterroute://mall/order/pay_success_page", args("orderId", "o1"));

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MarcoFlutterBoostActivity.class.getName(), next.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(MarcoFlutterBoostActivity.class, next).setup().get();
        assertTrue(texts(shown).toString().contains("pay_success_page"));
        assertTrue(texts(shown).toString().contains("orderId=o1"));
    }

    @Test
    public void pluginAnswersDeviceQuestions() {
        Activity page = flutterPage();
        // The notice flag is stored natively first, so noticeMsgFlag must read the stored value.
        MarcoSPUtils.setNoticeMsg(page, true);
        assertEquals("1.4.4", call("getVersion", null));
        assertEquals(false, call("isProxy", null));
        assertEquals(android.os.Build.VERSION.SDK_INT, call("getAndroidSdkVersion", null));
        assertEquals(true, call("noticeMsgFlag", null));
        assertEquals(false, call("oneKeyLoginEnable", null));

        call("changePushStatus", args("status", false));
        assertEquals(true, call("isOpenPush", null));
        call("changePushStatus", args("status", true));
        assertEquals(false, call("isOpenPush", null));
    }

    @Test
    public void loginSuccessStoresSessionAndLogoutKeepsFirstEnter() {
        Activity nativePage = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        Activity page = flutterPage();
        // The remind-goods answer is queued before login, so the list fetched after loginSuccess
        // contains g7.
        server.answer("GET", "/system/remind/goods/list", "{\"code\":0,\"data\":{\"goodsIds\":[\"g7\"]}}");
        MarcoSPUtils.setFirstEnter(page, 1);

        // The stored token is token_type and token joined as sent, so "Bearer " with "t1" gives
        // "Bearer t1".
        call("loginSuccess", args("userId", "m-1", "phone", "13800000000", "token_type", "Bearer ", "token", "t1"));
        settle();
        assertTrue(MarcoSPUtils.isLogin(page));
        assertEquals("Bearer t1", MarcoSPUtils.getToken(page));
        assertEquals("m-1", server.last("/system/remind/goods/list").getRequestUrl().queryParameter("memberId"));
        assertTrue(MyApplication.remindIds.contains("g7"));
        // Login must finish the native pages underneath but keep the Flutter page that made the
        // call.
        assertTrue(nativePage.isFinishing());
        assertFalse(page.isFinishing());

        // Logout must clear the session but keep the first-enter value of 1 set before login.
        call("logout", null);
        assertFalse(MarcoSPUtils.isLogin(page));
        assertEquals(1, MarcoSPUtils.getFirstEnter(page));
    }

    @Test
    public void commentDialogAnswersTypedText() {
        Activity page = flutterPage();
        Object[] answer = {null};
        // The call goes straight through the engine's Dart executor, so the reply callback can
        // capture what the dialog returns.
        FlutterBoost.instance().getEngine().getDartExecutor()
                .send("bqj_common_method", new MethodCall("showCommentDialog", args("hint", "说点什么")), r -> answer[0] = r);
        EditText input = page.findViewById(R.id.et_comment);
        assertEquals("说点什么", input.getHint().toString());
        input.setText("好看");
        // Submitting must reply with the typed text, not the hint.
        page.findViewById(R.id.tv_submit).performClick();
        settle();
        assertEquals("好看", answer[0]);
    }

    @Test
    public void seeMineSuperiorShowsStaffCard() {
        Activity page = flutterPage();
        MarcoSPUtils.login(page, "m1", "13800000000", "Bearer ", "t1");
        // inviteCode arrives as a number and must still appear inside the card's title text.
        server.answer("GET", "/member/m1/staff", "{\"code\":0,\"data\":{\"staffId\":\"s9\",\"inviteCode\":8008,\"totalScore\":4.8}}");
        call("seeMineSuperior", args("agentType", 0));
        settle();
        // The staff request must carry the stored token as its Authorization header.
        assertEquals("Bearer t1", server.last("/member/m1/staff").getHeader("Authorization"));
        assertTrue(texts(page).toString(), texts(page).contains("示例商城8008专属客服"));
    }

    @Test
    public void payGiftCouponListWithNoCouponsToastsServerMessage() {
        flutterPage();
        // A success answer with an empty coupon list must show the server's message as a toast
        // instead of a list.
        server.answer("POST", "/payGift/receive/pack", "{\"code\":0,\"message\":\"礼包已领完\",\"data\":{\"couponList\":[]}}");
        call("showPayGiftCouponList", new HashMap<>(args("activityId", "a1")));
        settle();
        // The activity id must travel in the POST form body.
        assertTrue(server.last("/payGift/receive/pack").getBody().readUtf8().contains("activityId=a1"));
        assertEquals("礼包已领完", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInsThatCannotWorkHereSayWhy() {
        flutterPage();
        // Each sign-in that cannot proceed here must give its reason in a toast, and wechatLogin
        // also replies null.
        call("oneKeyLogin", null);
        assertEquals("当前网络环境不支持认证", ShadowToast.getTextOfLatestToast());
        assertNull(call("wechatLogin", null));
        assertEquals("微信登录异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkVersionWaitsForPrivacyConsent() {
        flutterPage();
        // No privacy consent has been given in this test, so no version request may reach the
        // server.
        call("checkVersion", null);
        settle();
        assertNull(server.last("/android/version"));
    }

    @Test
    public void goBackAndClearStackCloseNativePagesOnly() {
        Activity page = flutterPage();
        Activity goods = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent().putExtra("goodsId", "g1")).setup().get();
        // go_back must close the native goods page opened on top.
        open("native://mall/go_back", args());
        assertTrue(goods.isFinishing());

        Activity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        // Clearing the native stack must finish native activities and leave the Flutter container
        // open.
        call("clearNativeActivityStack", null);
        assertTrue(main.isFinishing());
        assertFalse(page.isFinishing());
    }

    @Test
    public void flutterEventStoresStaffAndAgentFlag() {
        Activity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        Map<Object, Object> event = new HashMap<>();
        event.put("staffId", "s42");
        event.put("agent", true);
        // An "event" message from Flutter with staffId and agent keys must update the stored staff
        // id and agent flag.
        FlutterBoost.instance().sendEventToNative("event", event);
        assertEquals("s42", MarcoSPUtils.getStaffId(main));
        assertTrue(MarcoSPUtils.isAgent(main));
    }
}
