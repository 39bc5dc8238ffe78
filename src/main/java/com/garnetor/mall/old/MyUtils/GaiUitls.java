/*
 * Provides a base OkHttp callback that returns the body of any 2xx response as a String and turns
 * every other status into an exception carrying the body text.
 */
package com.garnetor.mall.old.MyUtils;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public class GaiUitls {
    public static abstract class MyStringCallback extends Callback<String> {
        @Override
        public String parseNetworkResponse(Response response, int id) throws Exception {
            if (response.code() >= 200 && response.code() < 300) {//只要是2开头的状态码都视为成功
                return response.body().string();
            } else {
                throw new Exception(response.body().string());
            }
        }

        @Override
        public boolean validateReponse(Response response, int id) {
            return true;
        }
    }

}
