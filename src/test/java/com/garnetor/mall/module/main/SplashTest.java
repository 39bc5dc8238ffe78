/*
 * Checks the splash screen's paths to the Flutter home page: consent on a first start, the 1.5 s
 * fallback after an ad answer that holds no ad or an error, and an immediate exit for
 * customer-service launches. Each test sets the privacy flag and a /optimized/home/start answer,
 * advances the main looper past the delay, and reads which activity the splash started.
 */
package com.garnetor.mall.module.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garnetor.mall.MarcoFlutterBoostActivity;
import com.garnetor.mall.R;
import com.garnetor.mall.ShopTest;
import com.garnetor.mall.module.main.activity.SplashActivity;
import com.garnetor.mall.utils.MarcoSPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first start asks for consent, then the launch ad is fetched and the home page opens. */
public class SplashTest extends ShopTest {
    @Test
    public void firstStartAsksConsentThenOpensHome() {
        // With the privacy flag untouched, the splash shows the consent popup before anything
        // else.
        server.answer("GET", "/optimized/home/start", "{\"code\":0,\"data\":null}");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View agree = splash.findViewById(R.id.tv_agree);
        assertNotNull("privacy popup", agree);
        assertTrue(texts(splash).toString().contains("隐私政策"));

        // Agreeing clears the flag and then sends the launch request with status=0; data null
        // means no ad, so home follows after the 1.5 s wait.
        agree.performClick();
        settle();
        assertFalse(MarcoSPUtils.getShowPrivacyDialog(splash));
        assertEquals("0", server.last("/optimized/home/start").getRequestUrl().queryParameter("status"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MarcoFlutterBoostActivity.class.getName(), next.getComponent().getClassName());
        // Building the container from the started intent shows that it opens the home_page route.
        Activity home = Robolectric.buildActivity(MarcoFlutterBoostActivity.class, next).setup().get();
        assertTrue(texts(home).toString().contains("index/home_page"));
    }

    /** An answer other than an ad to show still leads to the home page after 1.5 s. */
    @Test
    public void failedAdAnswerStillOpensHome() {
        MarcoSPUtils.setShowPrivacyDialog(RuntimeEnvironment.getApplication(), false);
        // An error answer with code 500 counts as no ad, so home still opens after 1.6 s of looper
        // time.
        server.answer("GET", "/optimized/home/start", "{\"code\":500,\"message\":\"服务繁忙\"}");
        Activity splash = show(Robolectric.buildActivity(SplashActivity.class));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(MarcoFlutterBoostActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** A customer-service launch opens the home page at once; the closed splash's later timer does nothing. */
    @Test
    public void customerServiceLaunchClosesSplashCleanly() {
        MarcoSPUtils.setShowPrivacyDialog(RuntimeEnvironment.getApplication(), false);
        server.answer("GET", "/optimized/home/start", "{\"code\":0,\"data\":null}");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("jumpType", "clientService")).setup();
        settle();
        assertTrue(splash.get().isFinishing());
        // This read removes the first start from the queue, so a null later means no second start
        // happened.
        assertNotNull(shadowOf(splash.get()).getNextStartedActivity());
        // Pausing, stopping and destroying the finished splash before its timer would fire checks
        // that the pending delay does not open home again.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
