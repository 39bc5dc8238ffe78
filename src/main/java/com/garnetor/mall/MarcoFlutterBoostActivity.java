package com.garnetor.mall;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

/**
 * App的Flutter页面容器，由MarcoFlutterBoostDelegate等通过CachedEngineIntentBuilder打开
 */
public class MarcoFlutterBoostActivity extends FlutterBoostActivity {
}
