/*
 * Tests the app-wide network rules through the main page's startup diary-read request and one
 * plugin POST. A 401 answer must toast the server message, clear the login and token, finish the
 * page and open the login type screen. A 500 answer, or no answer at all, only toasts and keeps
 * the session. Every request must carry fromType and appVersion headers. POST form bodies get
 * channelType=app and end in a sign field, an MD5 over the parameters with a secret appended.
 */
package com.garnetor.mall;

import android.content.Intent;

import com.garnetor.mall.module.main.activity.MainPageActivity;
import com.garnetor.mall.module.user.activity.LoginTypeActivity;
import com.garnetor.mall.utils.MarcoSPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An invalid token signs the user out; other errors only toast; POST bodies are signed. */
public class NetRulesTest extends ShopTest {

    private static MainPageActivity signedInMainPage(String diaryFlagAnswer) {
        // The privacy dialog is turned off and a session for m1 is stored before the page is
        // built, so the page's startup request is the diary read for m1.
        MarcoSPUtils.setShowPrivacyDialog(RuntimeEnvironment.getApplication(), false);
        MarcoSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer ", "t1");
        // A null answer queues nothing, so the diary read meets no answer and the app shows its
        // network-problem toast.
        if (diaryFlagAnswer != null) {
            server.answer("GET", "/diary/m1/read", diaryFlagAnswer);
        }
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class)).setup().get();
        settle();
        return main;
    }

    @Test
    public void invalidTokenSignsUserOut() {
        MainPageActivity main = signedInMainPage("{\"code\":401,\"message\":\"登录已失效\"}");
        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());
        assertFalse(MarcoSPUtils.isLogin(main));
        assertEquals("", MarcoSPUtils.getToken(main));
        assertTrue(main.isFinishing());
        assertEquals(LoginTypeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherErrorsKeepTheSession() {
        MainPageActivity main = signedInMainPage("{\"code\":500,\"message\":\"服务繁忙\"}");
        assertTrue(MarcoSPUtils.isLogin(main));
        assertFalse(main.isFinishing());

        // The server is reset before the second page, so no answer remains queued from the first
        // run.
        server.reset();
        main = signedInMainPage(null);
        assertEquals("您的网络可能有点问题", ShadowToast.getTextOfLatestToast());
        assertTrue(MarcoSPUtils.isLogin(main));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void postBodiesAreSignedAndEveryRequestNamesTheApp() throws Exception {
        signedInMainPage(null);
        RecordedRequest get = server.last("/diary/m1/read");
        assertEquals("Android", get.getHeader("fromType"));
        assertEquals("1.4.4", get.getHeader("appVersion"));

        FlutterBridgeTest.flutterPage();
        FlutterBridgeTest.call("showPayGiftCouponList", new HashMap<>(FlutterBridgeTest.args("activityId", "a1")));
        settle();
        RecordedRequest post = server.last("/payGift/receive/pack");
        // The expected sign is the MD5 of the form parameters plus the secret, written as 32
        // lowercase hex digits with leading zeros. Only sign is sent, never the secret pair.
        byte[] md5 = MessageDigest.getInstance("MD5")
                .digest("activityId=a1&channelType=app&secret=YOUR_SIGN_SECRET".getBytes(StandardCharsets.UTF_8));
        String sign = String.format("%032x", new BigInteger(1, md5));
        assertEquals("activityId=a1&channelType=app&sign=" + sign, post.getBody().readUtf8());
        assertEquals("Android", post.getHeader("fromType"));
    }
}
