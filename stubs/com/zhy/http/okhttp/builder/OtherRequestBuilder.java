// Stand-in for okhttputils OtherRequestBuilder: a request with a given method and body.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;
import okhttp3.RequestBody;

public class OtherRequestBuilder {
    private final String method;
    private final Request.Builder builder = new Request.Builder();
    private RequestBody requestBody;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    public OtherRequestBuilder url(String url) {
        builder.url(url);
        return this;
    }

    public OtherRequestBuilder addHeader(String key, String value) {
        // A repeated key adds a second header here; okhttputils keeps one value per key.
        builder.addHeader(key, value);
        return this;
    }

    public OtherRequestBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(builder.method(method, requestBody).build());
    }
}
