/*
 * Application class that runs startup setup and holds process-wide state. In onCreate it registers
 * a notification channel, runs a debug check, sets up logging and shape utilities, stores the
 * application context statically, configures two HTTP libraries from one OkHttp builder, and
 * starts FlutterBoost. Its public static fields carry reminder ids, goods details, price, a
 * short-video volume flag and team places, which any code can read and write. A video cache proxy
 * is created on first request and then reused.
 */
package com.garnetor.mall;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;

import com.danikula.videocache.HttpProxyCacheServer;
import com.idlefish.flutterboost.FlutterBoost;
import com.luliang.shapeutils.DevShapeUtils;
import com.lzy.okgo.OkGo;
import com.garnetor.mall.net.HeaderInterceptor;
import com.garnetor.mall.utils.DebugUtils;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;

import io.flutter.app.FlutterApplication;
import io.flutter.embedding.engine.FlutterEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends FlutterApplication {
    /**
     * Assigned in onCreate only after the channel, debug, logger and shape-utility setup, so
     * getContext returns null before that point.
     */
    private static Context instance;
    public static List<String> remindIds = new ArrayList<>();
    public static String activityType = "";
    public static String goodsImgUrl = "";
    public static String goodsName = "";
    public static double realPrice;
    public static boolean shortVideoVolumeFlag = true;

    public static int teamPlaces = -1;

    public static Context getContext() {
        return instance;
    }

    /**
     * Returns true only when the list is non-null, non-empty and contains the id. A null or empty
     * list gives false.
     */
    public static boolean isContainsId(String id){
        if (remindIds != null && remindIds.size() > 0){
            if (remindIds.contains(id)){
                return true;
            }else {
                return false;
            }
        }else {
            return false;
        }
    }

    private HttpProxyCacheServer proxy;

    /**
     * Casts the application context to MyApplication, so the context must belong to this app. The
     * first call builds the proxy and stores it, and later calls return that same instance.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        MyApplication app = (MyApplication) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // The limit is 1024 * 1024 * 1024 = 1,073,741,824 bytes.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 1024)       // 1 Gb for cache
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel();
        //检查debug模式
        DebugUtils.checkDebuggableInNotDebugModel(this);
        //初始化log
        Logger.init("mage");
        //初始化一些工具类
        DevShapeUtils.init(this);

        instance = getApplicationContext();
        //初始化网络工具类
        initHttpUtils();
        // The callback adds the common method plugin to the engine when FlutterBoost starts it.
        FlutterBoost.instance().setup(this, new MarcoFlutterBoostDelegate(), new FlutterBoost.Callback() {
            @Override
            public void onStart(FlutterEngine flutterEngine) {
                flutterEngine.getPlugins().add(new MarcoCommonMethodPlugin());
            }
        });
    }

    //通知栏通道
    private void createNotificationChannel() {
        // Notification channels exist only from API 26, so older devices skip this block.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("1", "示例商城通知通道", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("示例商城通知通道");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // Values are alternating millisecond durations, starting with a wait: wait 100,
            // vibrate 200, wait 300, and so on.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    private void initHttpUtils() {
        // One builder configures both libraries. Each build() call makes a separate client with
        // the same timeouts, retry setting and header interceptor.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置连接的超时时间
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        //设置执行时间超时
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        //设置写入数据超时时间
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        //设置重试
        builder.retryOnConnectionFailure(true);
        //添加header处理拦截器
        builder.addInterceptor(new HeaderInterceptor());

        OkHttpUtils.initClient(builder.build());

        //okGo的初始化
        OkGo.getInstance().init(this).setOkHttpClient(builder.build());
    }
}
