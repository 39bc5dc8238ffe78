// Stand-in for Flutter's MethodCall: a method name and its arguments (a Map when argument(key) is used).
package io.flutter.plugin.common;

import java.util.Map;

public class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) {
            return null;
        }
        // A JSONObject argument fails this cast here; Flutter's MethodCall reads it with opt(key).
        return (T) ((Map<?, ?>) arguments).get(key);
    }
}
