// Stand-in for okhttputils (com.zhy.http.okhttp.OkHttpUtils): keeps the OkHttpClient and starts requests.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.OtherRequestBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpClient client = new OkHttpClient();

    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static OkHttpClient getOkHttpClient() {
        return client;
    }

    public static OtherRequestBuilder put() {
        return new OtherRequestBuilder("PUT");
    }
}
