// Stand-in for MobSDK's OperationCallback (the app passes null).
package com.mob;

public interface OperationCallback<T> {
}
