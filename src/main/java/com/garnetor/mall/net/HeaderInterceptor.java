/*
 * Acts as an OkHttp interceptor that signs POST and PUT bodies and adds client-type and version
 * headers. For a JSON body it sorts the keys, joins them as key=value& pairs, appends the shared
 * secret, hashes the result with CommonUtils.MD5 and adds the hash as a sign field. A form body is
 * signed the same way, but the sign is appended as a form parameter. Other methods only gain the
 * two headers. POST or PUT bodies of any other content type pass through unchanged and get no
 * extra headers.
 */
package com.garnetor.mall.net;

import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpMethod;
import com.garnetor.mall.utils.CommonUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class HeaderInterceptor implements Interceptor {
    private static final String SECRET = "YOUR_SIGN_SECRET";

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Only these two methods carry a body to sign; every other method takes the else branch.
        if (request.method().equals(HttpMethod.POST.toString()) || request.method().equals(HttpMethod.PUT.toString())) {
            RequestBody body = request.body();
            Buffer buffer = new Buffer();
            // Copies the body into a buffer so that its text can be read, parsed and re-signed
            // into a replacement body.
            body.writeTo(buffer);
            String oldParamsJson = buffer.readUtf8();
            // The content-type string must match exactly, including the charset and its spacing;
            // any other value skips signing.
            if (body.contentType().toString().equals("application/json; charset=utf-8")) {
                JSONObject jsonObject = CommonUtils.jsonToJsonObject(oldParamsJson);
                //1，获取所有的参数key
                Set<String> key = jsonObject.keySet();
                //2，把key，转为数组，而且排序
                String[] keyArray = key.toArray(new String[key.size()]);
                // Sorting makes the signature independent of key order: {"b":"2","a":"1"} yields
                // a=1&b=2&secret= followed by SECRET.
                Arrays.sort(keyArray);
                //3,拼接参数
                StringBuilder sb = new StringBuilder();
                for (String k : keyArray) {
                    sb.append(k).append("=").append(jsonObject.getString(k)).append("&");
                }
                String hashSignStr = sb.append("secret=").append(SECRET).toString();
                String sign = CommonUtils.MD5(hashSignStr);
                // sign is added after hashing, so it is not part of its own input; an empty object
                // signs only the secret= segment.
                jsonObject.put("sign", sign);
                Headers oldHeaders = request.headers();

                RequestBody newRequestBody = RequestBody
                        .create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
                // Keeps the original headers, adds the two client headers and swaps in the
                // re-serialised JSON that now contains sign.
                request = request.newBuilder()
                        .headers(oldHeaders)
                        .addHeader("fromType", "Android")
                        .addHeader("appVersion", "1.4.4")//不能中文
                        .method(request.method(), newRequestBody)
                        .build();
            } else if (body.contentType().toString().equals("application/x-www-form-urlencoded")) {
                // The form text is parsed into name/value pairs by CommonUtils.strToMap, then
                // signed with the same sorted join as the JSON branch.
                JSONObject jsonParams = CommonUtils.strToMap(oldParamsJson);
                //1，获取所有的参数name
                Set<String> key = jsonParams.keySet();
                //2，把name，转为数组，而且排序
                String[] keyArray = key.toArray(new String[key.size()]);
                Arrays.sort(keyArray);
                //3,拼接参数
                StringBuilder sb = new StringBuilder();
                for (String k : keyArray) {
                    String value = jsonParams.getString(k);
                    sb.append(k).append("=").append(value).append("&");
                }
                sb.append("secret=").append(SECRET);
                // 签名按解码后的串计算，请求体仍发送编码后的参数
                String sign = CommonUtils.MD5(Uri.decode(sb.toString()));
                sb.append("&sign=").append(sign);
                Headers oldHeaders = request.headers();

                RequestBody newRequestBody = RequestBody
                        .create(MediaType.parse("application/x-www-form-urlencoded"), sb.toString()
                                .replace("&secret=" + SECRET, "").trim());
                request = request.newBuilder()
                        .headers(oldHeaders)
                        .addHeader("fromType", "Android")
                        .addHeader("appVersion", "1.4.4")//不能中文
                        .method(request.method(), newRequestBody)
                        .build();
            }
        } else {
            // newBuilder copies the existing headers, so requests without a body keep them and
            // gain the two client headers.
            request = request.newBuilder()
                    .addHeader("fromType", "Android")
                    .addHeader("appVersion", "1.4.4")//不能中文
                    .build();
        }

        return chain.proceed(request);
    }


}
