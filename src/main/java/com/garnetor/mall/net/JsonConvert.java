/*
 * OkGo converter that parses each response body with Gson into the type given at construction. The
 * Type constructor accepts generic types such as a parameterised BQJResponse, and the Class
 * constructor accepts plain classes. A null body gives null.
 */
package com.garnetor.mall.net;

import com.garnetor.mall.model.BQJResponse;
import com.google.gson.Gson;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 用Gson把响应体解析成回调的类型；登录失效(401/402)时抛出MarcoException，交给JsonCallback.onError，其余业务码由页面自己处理
 */
public class JsonConvert<T> implements Converter<T> {

    private final Type type;

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.type = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        T data;
        try {
            // A new Gson is built per call and reads the body as a character stream; the finally
            // block closes the response even when parsing throws.
            data = new Gson().fromJson(body.charStream(), type);
        } finally {
            response.close();
        }
        // Only BQJResponse results are checked; any other type is returned as parsed.
        if (data instanceof BQJResponse) {
            BQJResponse<?> bqjResponse = (BQJResponse<?>) data;
            // e.g. code 401 throws MarcoException(401, message), while codes 200 or 500 pass
            // through for the page to handle.
            if (bqjResponse.getCode() == 401 || bqjResponse.getCode() == 402) {
                throw new MarcoException(bqjResponse.getCode(), bqjResponse.getMessage());
            }
        }
        return data;
    }
}
