// Stand-in for FlutterBoost: one engine without Dart pages; routes go to the app's delegate, the top activity is tracked.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterBoost {
    private static final FlutterBoost sInstance = new FlutterBoost();

    private FlutterBoostDelegate delegate;
    private FlutterEngine engine;
    private final List<Activity> activities = new ArrayList<>();
    private final Map<String, List<EventListener>> listeners = new HashMap<>();

    public static FlutterBoost instance() {
        return sInstance;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        this.delegate = delegate;
        activities.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.remove(activity);
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                activities.remove(activity);
                activities.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
        // Unlike the library, no Dart entrypoint is run on this engine.
        engine = new FlutterEngine();
        callback.onStart(engine);
    }

    /** The activity on top: the last one created or resumed that is not yet destroyed. */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public FlutterEngine getEngine() {
        return engine;
    }

    public void open(String pageName, Map<String, Object> arguments) {
        open(new FlutterBoostRouteOptions.Builder().pageName(pageName).arguments(arguments).build());
    }

    /** Without a Dart route table, "native://" pages are native and every other page is a Flutter page. */
    public void open(FlutterBoostRouteOptions options) {
        if (options.pageName().startsWith("native://")) {
            delegate.pushNativeRoute(options);
        } else {
            delegate.pushFlutterRoute(options);
        }
    }

    /** No Dart side listens here, so the event goes nowhere. */
    public void sendEventToFlutter(String key, Map<Object, Object> args) {
    }

    public ListenerRemover addEventListener(String key, EventListener listener) {
        List<EventListener> list = listeners.get(key);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(key, list);
        }
        list.add(listener);
        final List<EventListener> added = list;
        return () -> added.remove(listener);
    }

    /** What a Dart page would send to native: the host (or a test) delivers it to the listeners of key. */
    public void sendEventToNative(String key, Map<Object, Object> args) {
        List<EventListener> list = listeners.get(key);
        if (list != null) {
            for (EventListener listener : new ArrayList<>(list)) {
                listener.onEvent(key, args);
            }
        }
    }

    public void tearDown() {
        if (engine != null) {
            engine.destroy();
            engine = null;
        }
    }

    public interface Callback {
        void onStart(FlutterEngine engine);
    }
}
