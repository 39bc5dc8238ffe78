// Stand-in for ShareSDK's OnekeyShare: the share content is prepared, then the callback hears "client not installed".
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * show shares nothing here: the customize callback gets empty params, then any callback gets an
 * error, unlike ShareSDK, which shares the set content.
 */
public class OnekeyShare {
    private static final int ACTION_SHARE = 9;

    private String platform;
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
    }

    public void setText(String text) {
    }

    public void setUrl(String url) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setImageData(Bitmap imageData) {
    }

    public void setVideoUrl(String videoUrl) {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback customizeCallback) {
        this.customizeCallback = customizeCallback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Platform target = ShareSDK.getPlatform(platform);
        if (customizeCallback != null) {
            customizeCallback.onShare(target, new Platform.ShareParams());
        }
        if (callback != null) {
            callback.onError(target, ACTION_SHARE, new IllegalStateException(platform + " client not installed"));
        }
    }
}
