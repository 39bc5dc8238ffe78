// Stand-in for Flutter's MethodChannel: registers its handler on the messenger; there is no Dart side to invoke.
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler);
    }

    /** No Dart side here, so a call toward Flutter goes nowhere. */
    public void invokeMethod(String method, Object arguments) {
    }

    public interface Result {
        void success(Object result);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }
}
