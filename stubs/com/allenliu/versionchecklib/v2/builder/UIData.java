// Stands in for CheckVersionLib 2.x's v2.builder.UIData: what the update dialog shows and where the apk is.
package com.allenliu.versionchecklib.v2.builder;

import android.os.Bundle;

public class UIData {
    private final Bundle versionBundle = new Bundle();
    private String content;
    private String downloadUrl;

    public static UIData create() {
        return new UIData();
    }

    public Bundle getVersionBundle() {
        return versionBundle;
    }

    public UIData setTitle(String title) {
        versionBundle.putString("title", title);
        return this;
    }

    public String getContent() {
        return content;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    String getDownloadUrl() {
        return downloadUrl;
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }
}
