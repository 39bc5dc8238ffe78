// Stand-in for MobSDK (Mob's ShareSDK core): nothing to initialise here.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }

    public static void submitPolicyGrantResult(boolean granted) {
    }

    /**
     * The callback is never called here. MobSDK reports the submission result to it.
     */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
    }
}
