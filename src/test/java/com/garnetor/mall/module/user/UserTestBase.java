package com.garnetor.mall.module.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/** Account tests start behind the privacy consent and a login, as the app stores them. */
public abstract class UserTestBase extends ShopTest {
    /**
     * LOGIN answers with a different user id and token than the stored login, so the two can be
     * told apart after a fresh login.
     */
    protected static final String ID = "m-1";
    protected static final String LOGIN = "{\"code\":0,\"message\":\"登录成功\",\"data\":{\"user\":{\"id\":\"m-2\",\"userName\":\"13900000000\"},"
            + "\"jwt\":{\"access_token\":\"new\",\"token_type\":\"Bearer \"}}}";
    protected Activity app;

    @Before
    public void consentAndLogin() {
        // The privacy dialog is marked as handled so it does not cover the first page.
        MarcoSPUtils.setShowPrivacyDialog(RuntimeEnvironment.getApplication(), false);
        // This is stored before the container is built, so the container starts signed in. "Bearer
        // " and "tok" join into the header "Bearer tok".
        MarcoSPUtils.login(RuntimeEnvironment.getApplication(), ID, "13800000000", "Bearer ", "tok");
        app = show(Robolectric.buildActivity(MarcoFlutterBoostActivity.class));
    }

    /** ShopTest.settle, then one frame, so views laid out anew (lists filled by an answer) are measured. */
    public static void settle() {
        ShopTest.settle();
        // 20 ms of looper time lets a pending frame run. The second settle then handles the work
        // that layout posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        ShopTest.settle();
    }

    /** Opens a page the way a Flutter page does, from the Flutter container; a native page is returned built. */
    protected Activity route(String page, Object... keyValues) {
        open(page, keyValues);
        // The new page is taken from whichever activity Flutter shows now, since routing may have
        // moved on from app.
        return next(FlutterBoost.instance().currentActivity());
    }

    protected static void open(String page, Object... keyValues) {
        FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder().pageName(page).arguments(args(keyValues)).build());
        // Settling runs the route's posted work before the caller looks for the started page.
        settle();
    }

    protected static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // An explicit intent gives its short class name, an implicit one gives its action, and no
        // start gives null. Each call takes the start away, so the next call sees the one after
        // it.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getShortClassName();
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

    /** The last request sent to path with method, or null. */
    protected static RecordedRequest sent(String method, String path) {
        RecordedRequest request = null;
        for (RecordedRequest r : server.requests()) {
            // Paths are matched with the /api prefix that the recorded requests carry. The loop
            // keeps the last match, not the first.
            if (r.getMethod().equals(method) && r.getRequestUrl().encodedPath().equals("/api" + path)) {
                request = r;
            }
        }
        return request;
    }

    /** The body of the last request sent to path with method. */
    protected static String body(String method, String path) {
        // sent returns null when nothing matched, so this fails then. Reading a clone leaves the
        // recorded body readable again.
        return sent(method, path).getBody().clone().readUtf8();
    }

    /** A field of the last form POSTed to path. */
    protected static String form(String path, String key) {
        RecordedRequest request = sent("POST", path);
        // The form body is parsed as the query of a placeholder URL, which decodes its fields. For
        // example, "a=1&b=x%20y" gives b = "x y".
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
