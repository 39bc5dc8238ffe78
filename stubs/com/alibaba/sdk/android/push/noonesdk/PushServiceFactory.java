// Stand-in for Aliyun push's PushServiceFactory: the device never registers, so its id is empty.
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    public static CloudPushService getCloudPushService() {
        return () -> "";
    }
}
