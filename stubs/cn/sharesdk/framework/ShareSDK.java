// Stand-in for ShareSDK: hands out platforms whose clients are not installed here.
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
