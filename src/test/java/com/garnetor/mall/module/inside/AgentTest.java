package com.garnetor.mall.module.inside;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.garnetor.mall.MarcoFlutterBoostActivity;
import com.garnetor.mall.ShopTest;
import com.garnetor.mall.module.main.activity.SplashActivity;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Tests of a logged-in user (ME) who agreed to the privacy policy and is on the Flutter home page. */
public abstract class AgentTest extends ShopTest {
    /**
     * The member id handed to login below; every server path in the subclasses carries it, as in
     * /apply/m1/agent.
     */
    public static final String ME = "m1";

    /**
     * Stores the consent and the login as the splash and the plugin's loginSuccess do, then starts the app:
     * the splash (no launch ad) opens the home page.
     */
    public static Activity home() {
        Application app = RuntimeEnvironment.getApplication();
        // Marks the privacy policy as agreed, so the splash goes on to the home page.
        MarcoSPUtils.setShowPrivacyDialog(app, false);
        // Stores ME as the logged-in member, so requests are made as m1.
        MarcoSPUtils.login(app, ME, "13800000000", "Bearer ", "tok");
        // Answers the start request with null data, which the splash takes as no launch ad.
        server.answer("GET", "/optimized/home/start", "{\"code\":0,\"data\":null}");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        // Lets 1.6 s of main-looper time pass without real waiting, so the splash's timed move to
        // the home page has fired before next(splash).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Activity home = next(splash);
        // The home page is the Flutter Boost container, so every test begins inside Flutter.
        assertEquals(MarcoFlutterBoostActivity.class, home.getClass());
        return home;
    }

    /** Opens a native:// route from the home page as Flutter does; returns the home page. */
    public static Activity open(String page, Object... keyValues) {
        Activity home = home();
        // Goes through FlutterBoost as the Flutter side would, so the app's native route handling
        // is what runs.
        FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder().pageName(page).arguments(args(keyValues)).build());
        settle();
        return home;
    }

    /** Opens a native:// route from the home page and starts the screen it opens. */
    public static <T extends Activity> T route(String page, Object... keyValues) {
        // The started screen is cast to T unchecked; a wrong T fails only where the caller uses
        // it.
        return next(open(page, keyValues));
    }

    /** Taps the view with id, then waits for the server. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** The class name of the activity that from asked to start last. */
    public static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Null when nothing was started. getNextStartedActivity consumes the intent, so a second
        // call sees the next start, not this one.
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
