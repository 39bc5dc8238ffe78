/*
 * Process-wide singleton that tracks live activities through the Application's lifecycle
 * callbacks: onActivityCreated appends and onActivityDestroyed removes, so the list runs in
 * creation order and the last entry is the newest. The finish helpers walk a copy of the list and
 * call finish on matching entries, which leave the list later when their destroy callback fires.
 * register must run before anything is tracked, since activities created earlier are never added.
 */
package com.garnetor.mall.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.garnetor.mall.module.main.activity.MainPageActivity;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用内Activity栈（含Flutter容器页），通过Application的生命周期回调维护
 */
public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    /**
     * Holds each activity from its create callback until its destroy callback.
     */
    private final List<Activity> activityStack = new ArrayList<>();

    private Application application;

    private ActivityStackManager() {
    }

    public static ActivityStackManager getAppInstance() {
        return INSTANCE;
    }

    /**
     * 注册生命周期回调，重复调用只注册一次
     */
    public synchronized void register(Application app) {
        // Same application: nothing happens. A different one: the old callbacks are dropped and
        // the list is cleared, since its entries came from the previous registration.
        if (application != app) {
            if (application != null) {
                application.unregisterActivityLifecycleCallbacks(this);
            }
            activityStack.clear();
            application = app;
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * 栈顶（最后创建）的Activity，栈为空时返回null
     */
    public Activity currentActivity() {
        // Newest created, not necessarily the one in front, because resume and pause are not
        // tracked.
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    /**
     * 关闭栈顶Activity
     */
    public void finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 关闭指定类型的Activity
     */
    public void finishActivity(Class<?> cls) {
        // Looping over a copy keeps iteration valid even if a destroy callback removes from the
        // list while the loop runs.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Exact class match, so subclasses of cls are left open.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
    }

    /**
     * 关闭除首页外的所有Activity
     */
    public void finishAllActivityExcludeMainPage() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            // instanceof, so subclasses of MainPageActivity are kept too.
            if (!(activity instanceof MainPageActivity)) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭除Flutter页面外的所有原生Activity
     */
    public void finishAllActivityExcludeFlutterPage() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Every FlutterBoostActivity, subclasses included, stays open; all others are
            // finished.
            if (!(activity instanceof FlutterBoostActivity)) {
                activity.finish();
            }
        }
    }

    /**
     * 是否存在Flutter容器页
     */
    public boolean hasFlutterPage() {
        for (Activity activity : activityStack) {
            if (activity instanceof FlutterBoostActivity) {
                return true;
            }
        }
        return false;
    }

    public void exitApp() {
        // finish only asks each activity to close; the process is killed right after, without
        // waiting for them to be destroyed.
        finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Added on create rather than resume, so activities in the background stay tracked.
        activityStack.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // remove drops the first matching reference; an activity created before register is simply
        // not found.
        activityStack.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
}
