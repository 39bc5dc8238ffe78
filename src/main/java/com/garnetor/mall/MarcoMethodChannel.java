/*
 * Keeps one process-wide MethodChannel on FlutterBoost's engine, through which native code sends
 * login and token-invalid events to Dart.
 */
package com.garnetor.mall;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class MarcoMethodChannel {

    private static MarcoMethodChannel instance;
    private static MethodChannel methodChannel;
    /**
     * Runs on first getInstance, so FlutterBoost's engine must already exist.
     */
    private MarcoMethodChannel(){
        //初始化工作
        methodChannel = new MethodChannel(FlutterBoost.instance().getEngine().getDartExecutor(), "com.bqj.mall");
    }

    public static MarcoMethodChannel getInstance(){
        if(instance == null){
            synchronized (MarcoMethodChannel.class){
                // Rechecked under the lock so racing first calls build one channel.
                if(instance == null){
                    instance = new MarcoMethodChannel();
                }
            }
        }
        return instance;
    }

    public void nativeInvokeFlutterLogin(String id,String token,String phone){
        Map<String, String> arguments = new HashMap<>();
        arguments.put("id", id);
        arguments.put("token", token);
        arguments.put("phone", phone);
        methodChannel.invokeMethod("login", arguments);
    }

    /**
     * Sends an empty map as the arguments.
     */
    public void nativeInvokeFlutterInvalidToken(){
        HashMap<String, String> arguments = new HashMap<>();
        methodChannel.invokeMethod("token_invalid", arguments);
    }
}
