package com.garnetor.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.idlefish.flutterboost.FlutterBoost;
import com.lzy.okgo.OkGo;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import okhttp3.Dispatcher;
import shopserver.ShopServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the shop server stand-in, and waiting for the app's calls to it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
    /**
     * One server is shared by every test, and each test clears its answers first.
     */
    protected static final ShopServer server = ShopServer.get();
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void resetServer() throws Exception {
        server.reset();
        // ButterKnife ignores clicks until a task it posts has run; a test that ended first left them off
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the target object is null.
        enabled.setBoolean(null, true);
    }

    /**
     * Closes the screens the test opened, so none stays registered for app-wide events in later tests;
     * ButterKnife re-enables clicks through a posted task, which must run before the next test.
     */
    @After
    public void idleMainLooper() {
        settle();
        // Closed newest first, so each screen goes before the one that opened it.
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                if (!screens.get(i).get().isDestroyed()) {
                    screens.get(i).pause().stop().destroy();
                }
            } catch (RuntimeException e) {
                // already gone
            }
        }
        screens.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The envelope of a successful answer around data. */
    public static String ok(String data) {
        return "{\"code\":0,\"status\":200,\"message\":\"成功\",\"data\":" + data + "}";
    }

    public static Map<String, Object> args(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        // Arguments come as key, value pairs. An odd count throws on the last key, and a later
        // duplicate key overwrites the earlier value.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** Starts the activity that from asked to start last, then waits for its calls to the server. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        try {
            // Built through show() so it is also closed after the test.
            T activity = show(Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent));
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Sets up the screen and closes it after the test. */
    public static <T extends Activity> T show(ActivityController<T> controller) {
        screens.add(controller);
        return controller.setup().get();
    }

    /** Calls a method of the bqj_common_method channel as the Flutter side would; returns what it answered. */
    public static Object call(String method, Map<String, Object> arguments) {
        Object[] out = new Object[1];
        // The reply comes on the main looper, so it is read only after settle. It stays null when
        // the method answers nothing.
        FlutterBoost.instance().getEngine().getDartExecutor().send("bqj_common_method", new MethodCall(method, arguments), r -> out[0] = r);
        settle();
        return out[0];
    }

    /** Taps the shown text (a list item, a grid entry, a popup button): the nearest view around it that takes clicks. */
    public static void tapText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("not shown: " + text, view);
        // Climbs to the first ancestor that has a click listener, e.g. a list row around its
        // label.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** The visible view showing text under view; null if none. */
    public static View find(View view, String text) {
        // Hidden or gone subtrees are skipped, and the first match in depth-first order wins.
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

    /** Runs the main looper until no call to the server is under way and nothing is left to run. */
    public static void settle() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Gives up after 10 s, so a call that never ends shows up as a failed assertion instead of
        // a hang.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked right after idling. A call that ended meanwhile has posted its callback,
            // which makes the looper busy and forces another round.
            if (dispatcher.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                // The short sleep lets OkHttp's threads progress without busy-waiting.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The texts that the activity's window shows, in order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
