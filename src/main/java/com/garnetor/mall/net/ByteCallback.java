/*
 * OkGo callback base that turns a response body into a byte array; subclasses handle the result.
 */
package com.garnetor.mall.net;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.ResponseBody;

/**
 * 响应体按字节数组返回（如小程序码图片）
 */
public abstract class ByteCallback extends AbsCallback<byte[]> {

    @Override
    public byte[] convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            // A response with no body gives a null result instead of an error.
            return null;
        }
        try {
            return body.bytes();
        } finally {
            // Closing in finally releases the response even when reading the bytes throws.
            response.close();
        }
    }
}
