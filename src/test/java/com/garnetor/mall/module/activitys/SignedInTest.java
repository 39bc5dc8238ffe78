package com.garnetor.mall.module.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garnetor.mall.ShopTest;
import com.garnetor.mall.module.main.activity.SplashActivity;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.idlefish.flutterboost.FlutterBoost;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;

import static org.robolectric.Shadows.shadowOf;

/** Tests that start as a user who agreed to the privacy policy and logged in: the app starts at the splash and goes on to the Flutter home page. */
public abstract class SignedInTest extends ShopTest {
    protected Activity home;

    @Before
    public void signIn() {
        MarcoSPUtils.setShowPrivacyDialog(RuntimeEnvironment.getApplication(), false);
        MarcoSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer ", "tok");
        server.answer("GET", "/optimized/home/start", "{\"code\":0,\"data\":null}");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        home = started(splash);
        server.requests().clear();
    }

    protected static Map<String, Object> args(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    /** Opens a native route from the top activity as Flutter would; returns the activity it started, set up, after its calls. */
    protected <T extends Activity> T route(String page, Map<String, Object> arguments) {
        Activity top = FlutterBoost.instance().currentActivity();
        FlutterBoost.instance().open(page, arguments);
        return started(top);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, next).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Calls a method of the bqj_common_method channel as the Flutter side would; returns what it answered. */
    protected Object call(String method, Map<String, Object> arguments) {
        Object[] out = new Object[1];
        FlutterBoost.instance().getEngine().getDartExecutor().send("bqj_common_method", new MethodCall(method, arguments), r -> out[0] = r);
        settle();
        return out[0];
    }
}
