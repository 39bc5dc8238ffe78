package com.garnetor.mall;

import com.idlefish.flutterboost.containers.FlutterBoostFragment;

/**
 * App的Flutter页面Fragment容器（首页Tab用）
 */
public class MarcoFlutterBoostFragment extends FlutterBoostFragment {
}
