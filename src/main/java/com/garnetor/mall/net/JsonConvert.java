package com.garnetor.mall.net;

import com.garnetor.mall.model.BQJResponse;
import com.google.gson.Gson;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 用Gson把响应体解析成回调的类型；业务码不是页面要处理的码时抛出MarcoException，交给JsonCallback.onError
 */
public class JsonConvert<T> implements Converter<T> {

    /**
     * 交给onSuccess的业务码：0成功，20004未绑定手机号，30017提示后关闭页面，30039彩蛋已领完，30047拼团+名额已满，80007库存不足
     */
    private static final List<Integer> SUCCESS_CODES = Arrays.asList(0, 20004, 30017, 30039, 30047, 80007);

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
            data = new Gson().fromJson(body.charStream(), type);
        } finally {
            response.close();
        }
        if (data instanceof BQJResponse) {
            BQJResponse<?> bqjResponse = (BQJResponse<?>) data;
            if (!SUCCESS_CODES.contains(bqjResponse.getCode())) {
                throw new MarcoException(bqjResponse.getCode(), bqjResponse.getMessage());
            }
        }
        return data;
    }
}
