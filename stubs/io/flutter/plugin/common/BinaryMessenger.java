// Stand-in for Flutter's BinaryMessenger: method calls travel as objects; send() is how the host (or a test) calls a channel.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Delivers the call to the handler registered under channel; false when there is none. */
    boolean send(String channel, MethodCall call, MethodChannel.Result result);
}
