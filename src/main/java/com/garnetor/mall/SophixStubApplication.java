/*
 * Stub application that initializes the Sophix hot-patch SDK while the base context is attached,
 * before the real application named in SophixEntry (MyApplication) is created. It logs the outcome
 * of patch loading.
 */
package com.garnetor.mall;

import android.content.Context;
import android.util.Log;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

/**
 * SophixStubApplication
 */
public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";

    /**
     * Names MyApplication as the real application class that the SDK loads after the stub.
     */
    @SophixEntry(MyApplication.class)
    static class RealApplicationStub {
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, which comes before any application onCreate, so patches can
        // be applied before MyApplication's code runs.
        initSophix(base);
    }

    private void initSophix(Context base) {
        // 初始化SDK
        SophixManager.getInstance().setContext(this)
                .setAppVersion("1.4.4")
                .setAesKey(null)
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // 1: 补丁加载成功
                        if (code == 1) {
                            Log.i(TAG, "sophix load patch success!");
                        // 12: 补丁预加载成功，需重启生效
                        } else if (code == 12) {
                            Log.i(TAG, "sophix preload patch success. restart app to make effect.");
                        }
                    }
                }).initialize();
    }
}
