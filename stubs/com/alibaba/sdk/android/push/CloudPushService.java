// Stand-in for Aliyun push's CloudPushService: no push service here.
package com.alibaba.sdk.android.push;

public interface CloudPushService {
    String getDeviceId();
}
