// Stand-in for ShareSDK's Platform: the client app (WeChat, QQ) is not installed here, so sign-in reports that error.
package cn.sharesdk.framework;

/**
 * showUser never signs in here: a set listener always gets an error, whereas ShareSDK authorises
 * and returns user data.
 */
public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_VIDEO = 6;
    public static final int SHARE_WXMINIPROGRAM = 11;
    private static final int ACTION_USER_INFOR = 8;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void SSOSetting(boolean disable) {
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        if (listener != null) {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException(name + " client not installed"));
        }
    }

    public PlatformDb getDb() {
        return new PlatformDb();
    }

    public static class ShareParams {
        public void setShareType(int shareType) {
        }

        public void setWxPath(String wxPath) {
        }
    }
}
