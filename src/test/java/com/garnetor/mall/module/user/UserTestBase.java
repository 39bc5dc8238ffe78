package com.garnetor.mall.module.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnetor.mall.MarcoFlutterBoostActivity;
import com.garnetor.mall.ShopTest;
import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/** Account tests start behind the privacy consent and a login, as the app stores them; a tall screen shows whole lists. */
@Config(qualifiers = "h2000dp")
public abstract class UserTestBase extends ShopTest {
    protected static final String ID = "m-1";
    protected static final String LOGIN = "{\"code\":0,\"message\":\"登录成功\",\"data\":{\"user\":{\"id\":\"m-2\",\"userName\":\"13900000000\"},"
            + "\"jwt\":{\"access_token\":\"new\",\"token_type\":\"Bearer \"}}}";
    protected Activity app;
    private static final List<ActivityController<?>> built = new ArrayList<>();

    @Before
    public void consentAndLogin() throws ReflectiveOperationException {
        // ButterKnife ignores clicks until a posted runnable re-enables them; one left over from an earlier test would swallow ours
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        MarcoSPUtils.setShowPrivacyDialog(RuntimeEnvironment.getApplication(), false);
        MarcoSPUtils.login(RuntimeEnvironment.getApplication(), ID, "13800000000", "Bearer ", "tok");
        app = keep(Robolectric.buildActivity(MarcoFlutterBoostActivity.class)).setup().get();
    }

    /** The user leaves the screens a test opened, so none stays subscribed to the next test's events. */
    @After
    public void closeScreens() {
        for (int i = built.size() - 1; i >= 0; i--) {
            try {
                built.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
        built.clear();
    }

    private static <T extends Activity> ActivityController<T> keep(ActivityController<T> controller) {
        built.add(controller);
        return controller;
    }

    /** ShopTest.settle, then one frame, so views laid out anew (lists filled by an answer) are measured. */
    public static void settle() {
        ShopTest.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        ShopTest.settle();
    }

    /** Opens a page the way a Flutter page does, from the Flutter container; a native page is returned built. */
    protected Activity route(String page, Object... keyValues) {
        open(page, keyValues);
        return next(FlutterBoost.instance().currentActivity());
    }

    protected static void open(String page, Object... keyValues) {
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            args.put((String) keyValues[i], keyValues[i + 1]);
        }
        FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder().pageName(page).arguments(args).build());
        settle();
    }

    /** Builds the activity that from started last. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Activity activity = keep(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getShortClassName();
    }

    /** Calls a method of the Flutter channel "bqj_common_method"; returns what it answered. */
    protected static Object call(String method, Object... keyValues) {
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            args.put((String) keyValues[i], keyValues[i + 1]);
        }
        Object[] result = {null};
        FlutterBoost.instance().getEngine().getDartExecutor().send("bqj_common_method", new MethodCall(method, args), r -> result[0] = r);
        settle();
        return result[0];
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void tap(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    /** Taps the shown view whose text is text (popup buttons built in code have no id). */
    protected static void tapText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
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
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The last request sent to path with method, or null. */
    protected static RecordedRequest sent(String method, String path) {
        RecordedRequest request = null;
        for (RecordedRequest r : server.requests()) {
            if (r.getMethod().equals(method) && r.getRequestUrl().encodedPath().equals("/api" + path)) {
                request = r;
            }
        }
        return request;
    }

    /** The body of the last request sent to path with method. */
    protected static String body(String method, String path) {
        return sent(method, path).getBody().clone().readUtf8();
    }

    /** A field of the last form POSTed to path. */
    protected static String form(String path, String key) {
        RecordedRequest request = sent("POST", path);
        return request == null ? null : HttpUrl.get("http://x/?" + request.getBody().clone().readUtf8()).queryParameter(key);
    }

    /** For presenters whose screen the app has no class for: the view is the given activity. */
    protected abstract static class ScreenView implements IKBaseView {
        private final Activity activity;

        protected ScreenView(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Context getContext() {
            return activity;
        }

        @Override
        public <T> LifecycleTransformer<T> bindToLifecycle() {
            return null;
        }

        @Override
        public <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
            return null;
        }

        @Override
        public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
            return null;
        }

        @Override
        public void showLoadingDialog(String loadingText) {
        }

        @Override
        public void dismissLoadingDialog() {
        }
    }
}
