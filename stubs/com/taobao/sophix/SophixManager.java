// Stand-in for the Sophix hot-fix SDK: initialises, loads no patch and reports that to the PatchLoadStatusListener.
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixManager {
    private static final int CODE_NO_PATCH = 6;
    private static final SophixManager sInstance = new SophixManager();

    private PatchLoadStatusListener listener;

    public static SophixManager getInstance() {
        return sInstance;
    }

    public SophixManager setContext(Application application) {
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        return this;
    }

    public SophixManager setAesKey(String aesKey) {
        return this;
    }

    public SophixManager setEnableDebug(boolean enableDebug) {
        return this;
    }

    public SophixManager setEnableFullLog() {
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * This stub ignores every setter argument and never loads or fetches a patch. Both initialize
     * and queryAndLoadNewPatch only report the no-patch code to the listener, where the real SDK
     * reports the actual patch status.
     */
    public void initialize() {
        reportNoPatch();
    }

    public void queryAndLoadNewPatch() {
        reportNoPatch();
    }

    private void reportNoPatch() {
        if (listener != null) {
            listener.onLoad(0, CODE_NO_PATCH, "no patch loaded", 0);
        }
    }
}
