/*
 * Holds shared request constants, namely the base URL prefix, the Authorization header name and
 * the JSON media type, plus a substring counter.
 */
package com.garnetor.mall.old.MyUtils;

import com.garnetor.mall.net.UrlConfig;

import okhttp3.MediaType;

public class StringUtils {
    public static String jiekouqianzui = UrlConfig.BASE_URL;
    public static String urlFine = "http://backend.shop.example//";
    public static String head = "Authorization";

    public static MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * 统计key在str中出现的次数
     */
    public static int getKeyTime(String str, String key) {
        int count = 0;
        int index = 0;
        // The search resumes after each whole match, so hits do not overlap: "aaaa" with key "aa"
        // gives 2.
        while ((index = str.indexOf(key, index)) != -1) {
            index = index + key.length();
            count++;
        }
        return count;
    }
}
