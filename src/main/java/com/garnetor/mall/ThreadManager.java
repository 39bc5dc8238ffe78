/*
 * Returns a Handler bound to the main looper, building a new one on each call.
 */
package com.garnetor.mall;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程Handler，回调结果需回到主线程时使用
 */
public class ThreadManager {

    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
