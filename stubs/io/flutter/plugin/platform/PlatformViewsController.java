// Stand-in for Flutter's PlatformViewsController: no platform views here.
package io.flutter.plugin.platform;

public class PlatformViewsController {
    public void detachFromView() {
    }
}
