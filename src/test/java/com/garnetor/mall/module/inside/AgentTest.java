package com.garnetor.mall.module.inside;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnetor.mall.MarcoFlutterBoostActivity;
import com.garnetor.mall.ShopTest;
import com.garnetor.mall.module.main.activity.SplashActivity;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Tests of a logged-in user (ME) who agreed to the privacy policy and is on the Flutter home page. */
public abstract class AgentTest extends ShopTest {
    public static final String ME = "m1";

    /**
     * Stores the consent and the login as the splash and the plugin's loginSuccess do, then starts the app:
     * the splash (no launch ad) opens the home page.
     */
    public static Activity home() {
        Application app = RuntimeEnvironment.getApplication();
        MarcoSPUtils.setShowPrivacyDialog(app, false);
        MarcoSPUtils.login(app, ME, "13800000000", "Bearer ", "tok");
        server.answer("GET", "/optimized/home/start", "{\"code\":0,\"data\":null}");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Activity home = next(splash);
        assertEquals(MarcoFlutterBoostActivity.class, home.getClass());
        return home;
    }

    /** Opens a native:// route from the home page as Flutter does; returns the home page. */
    public static Activity open(String page, Object... keyValues) {
        Activity home = home();
        FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder().pageName(page).arguments(map(keyValues)).build());
        settle();
        return home;
    }

    /** Opens a native:// route from the home page and starts the screen it opens. */
    public static <T extends Activity> T route(String page, Object... keyValues) {
        return next(open(page, keyValues));
    }

    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            args.put((String) keyValues[i], keyValues[i + 1]);
        }
        return args;
    }

    /** Starts the activity that from asked to start last, then waits for its calls to the server. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view with id, then waits for the server. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Taps the shown text (a list item, a grid entry): the nearest view around it that takes clicks. */
    public static void tapText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("not shown: " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The class name of the activity that from asked to start last. */
    public static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Calls a method of the app's common plugin as the Flutter side does; returns what it answered. */
    public static Object[] call(String method, Object... keyValues) {
        Object[] answer = new Object[1];
        FlutterBoost.instance().getEngine().getDartExecutor().send("bqj_common_method", new MethodCall(method, map(keyValues)), r -> answer[0] = r);
        settle();
        return answer;
    }

    public static String ok(String data) {
        return "{\"code\":0,\"status\":200,\"message\":\"\",\"data\":" + data + "}";
    }
}
