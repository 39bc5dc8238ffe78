// Stand-in for Flutter's io.flutter.app.FlutterApplication: a plain Application (no Flutter engine here).
package io.flutter.app;

import android.app.Application;

/**
 * Unlike Flutter's class, onCreate does not start the Flutter loader here.
 */
public class FlutterApplication extends Application {
}
