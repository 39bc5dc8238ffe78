// Stand-in for the Flutter engine: no Dart VM; it keeps its plugins and the channel handlers they register.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.systemchannels.LifecycleChannel;
import io.flutter.plugin.platform.PlatformViewsController;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PluginRegistry plugins = new PluginRegistry(dartExecutor);
    private final LifecycleChannel lifecycleChannel = new LifecycleChannel();
    private final PlatformViewsController platformViewsController = new PlatformViewsController();

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public LifecycleChannel getLifecycleChannel() {
        return lifecycleChannel;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }

    public void destroy() {
        // Only the plugins are detached; Flutter's engine also shuts down its Dart executor and
        // its native side.
        plugins.removeAll();
    }
}
