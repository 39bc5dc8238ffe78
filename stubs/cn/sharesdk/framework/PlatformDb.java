// Stand-in for ShareSDK's PlatformDb: no account is ever authorised here.
package cn.sharesdk.framework;

public class PlatformDb {
    public String get(String key) {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }
}
