// Stand-in for FlutterBoost's ListenerRemover.
package com.idlefish.flutterboost;

public interface ListenerRemover {
    void remove();
}
