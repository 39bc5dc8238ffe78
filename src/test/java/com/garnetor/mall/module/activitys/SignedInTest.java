package com.garnetor.mall.module.activitys;

import android.app.Activity;
import android.os.Looper;

import com.garnetor.mall.ShopTest;
import com.garnetor.mall.module.main.activity.SplashActivity;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.idlefish.flutterboost.FlutterBoost;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Tests that start as a user who agreed to the privacy policy and logged in: the app starts at the splash and goes on to the Flutter home page. */
public abstract class SignedInTest extends ShopTest {
    protected Activity home;

    @Before
    public void signIn() {
        // The privacy dialog is turned off so the splash goes on without a tap.
        MarcoSPUtils.setShowPrivacyDialog(RuntimeEnvironment.getApplication(), false);
        MarcoSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer ", "tok");
        // Answered so the splash's start call gets a successful reply.
        server.answer("GET", "/optimized/home/start", "{\"code\":0,\"data\":null}");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        // 1600 ms of main-looper time lets the splash move on to the home page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        home = next(splash);
        // Cleared so each test sees only its own requests. BlindBoxTest's request counts rely on
        // this.
        server.requests().clear();
    }

    /** Opens a native route from the top activity as Flutter would; returns the activity it started, set up, after its calls. */
    protected <T extends Activity> T route(String page, Map<String, Object> arguments) {
        Activity top = FlutterBoost.instance().currentActivity();
        FlutterBoost.instance().open(page, arguments);
        return next(top);
    }
}
