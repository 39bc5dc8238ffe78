// Stand-in for Flutter's LifecycleChannel: no Dart side to tell.
package io.flutter.embedding.engine.systemchannels;

public class LifecycleChannel {
    public void appIsDetached() {
    }
}
