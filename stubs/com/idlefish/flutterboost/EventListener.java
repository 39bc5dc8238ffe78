// Stand-in for FlutterBoost's EventListener: events from Flutter to native.
package com.idlefish.flutterboost;

import java.util.Map;

public interface EventListener {
    void onEvent(String key, Map<Object, Object> args);
}
