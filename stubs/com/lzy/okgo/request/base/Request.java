// Stand-in for OkGo 3.x Request: builds the OkHttp request from params, headers and body, and runs it.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    private final String url;
    private final String method;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Object tag;
    private boolean isSpliceUrl;
    private RequestBody requestBody;
    private String fileKey;
    private List<File> files;

    /**
     * Unlike OkGo, this stub adds none of OkGo's common params or common headers, and no default
     * Accept-Language or User-Agent header.
     */
    protected Request(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public R params(String key, Object value) {
        if (value != null) {
            params.put(key, String.valueOf(value));
        }
        return (R) this;
    }

    public R params(Map<String, String> map) {
        for (Map.Entry<String, String> e : map.entrySet()) {
            params(e.getKey(), e.getValue());
        }
        return (R) this;
    }

    public R headers(String key, String value) {
        if (value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** 为true时, POST/PUT 的参数也拼在url上 */
    public R isSpliceUrl(boolean isSpliceUrl) {
        this.isSpliceUrl = isSpliceUrl;
        return (R) this;
    }

    public R upRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return (R) this;
    }

    public R addFileParams(String key, List<File> files) {
        this.fileKey = key;
        this.files = files;
        return (R) this;
    }

    private okhttp3.Request build() {
        boolean hasBody = method.equals("POST") || method.equals("PUT");
        boolean inQuery = !hasBody || isSpliceUrl;
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (inQuery) {
                httpUrl.addQueryParameter(e.getKey(), e.getValue());
            } else {
                form.add(e.getKey(), e.getValue());
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        RequestBody body = null;
        if (hasBody) {
            if (files != null) {
                for (File f : files) {
                    multipart.addFormDataPart(fileKey, f.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), f));
                }
            }
            // This stub sends the body as it is and never reports upload progress. OkGo wraps the
            // body so the callback hears upload progress.
            body = requestBody != null ? requestBody : files != null ? multipart.build() : form.build();
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(httpUrl.build()).tag(tag).method(method, body);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return builder.build();
    }

    /** onStart 在调用线程, convertResponse 在后台线程, 其余回调在主线程; 调用处常不写泛型, 故收 raw callback */
    public void execute(AbsCallback raw) {
        AbsCallback<T> callback = raw;
        callback.onStart(this);
        OkGo.getInstance().getOkHttpClient().newCall(build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every failure is delivered at once here. OkGo first retries a timed-out call up
                // to the request's retry count.
                deliver(callback, new Response<>(null, -1, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new HttpException(response);
                    }
                    deliver(callback, new Response<>(callback.convertResponse(response), response.code(), null));
                } catch (Throwable e) {
                    deliver(callback, new Response<>(null, response.code(), e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(AbsCallback<T> callback, Response<T> response) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (response.getException() == null) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
