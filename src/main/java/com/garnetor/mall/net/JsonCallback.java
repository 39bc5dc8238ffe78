/*
 * Base OkGo callback that turns a response body into T with JsonConvert, attaches the stored token
 * as an Authorization header when a request starts, and maps failures to toasts. The target type
 * comes from the Type or Class constructor, or else from the subclass's generic argument. A
 * MarcoException with code 401 or 402 also clears the push alias, activities and stored
 * preferences, opens the login page and tells the Flutter side that the token is invalid. Error
 * handling needs the Context constructor, because the other constructors leave context null.
 */
package com.garnetor.mall.net;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.garnetor.mall.MarcoMethodChannel;
import com.garnetor.mall.MyApplication;
import com.garnetor.mall.old.MyUtils.SharedPreferencesHelper;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.LoginManager;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * T 是返回的数据实体对象
 *
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    /**
     * type and clazz are alternatives: convertResponse prefers type, then clazz, then the
     * reflected generic argument, which it caches in type.
     */
    private Type type;
    private Class<T> clazz;
    private Context context;

    public JsonCallback() {
    }

    public JsonCallback(Context context) {
        this.context = context;
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        // Without a context no toast or logout can run, so errors from callbacks built without one
        // only reach super.onError.
        if (response == null || response.getException() == null || context == null) {
            return;
        }
        // ConnectException is a subclass of SocketException, so it must be tested first;
        // reordering would send connection failures to the busy message.
        if (response.getException() instanceof NetworkErrorException
                || response.getException() instanceof ConnectException ||
                response.getException() instanceof UnknownHostException) {
            ToastUtils.showLongToast(context, "网络异常，请检查您的wifi和4G网络！");

        } else if (response.getException() instanceof HttpException) {

            ToastUtils.showShortToast(context, "您的网络可能有点问题");

        } else if (response.getException() instanceof SocketException) {

            ToastUtils.showShortToast(context, "服务繁忙，请稍后在试");

        } else if (response.getException() instanceof MarcoException) {
            //这里开始写登录状态的错误处理

            ToastUtils.showShortToast(context, response.getException().getMessage());
            // Codes 401 and 402 are treated as a lost login; any other code falls through to the
            // message-or-fallback toast.
            if (((MarcoException) response.getException()).getCode() == 401
                    || ((MarcoException) response.getException()).getCode() == 402) {
                //不考虑是否成功，默认清除自己的状态
                JPushInterface.deleteAlias(context, MarcoSPUtils.getLoginTime(context));
                ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
                LoginManager.jumpLoginPage(context);//跳登录页
                SharedPreferencesHelper.getInstance(context).clear();

                MarcoMethodChannel.getInstance().nativeInvokeFlutterInvalidToken();

            } else {
                ToastUtils.showShortToast(context, !TextUtils.isEmpty(response.getException().getMessage())
                        ? response.getException().getMessage() : "服务繁忙，请稍后再试");
            }
        } else {
            ToastUtils.showShortToast(context, !TextUtils.isEmpty(response.getException().getMessage())
                    ? response.getException().getMessage() : "服务繁忙，请稍后再试");
        }
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        if (context != null) {
            request.headers("Authorization", MarcoSPUtils.getToken(context));
        } else {
            // If both contexts are null, the request is sent without an Authorization header.
            if (MyApplication.getContext() != null) {
                request.headers("Authorization", MarcoSPUtils.getToken(MyApplication.getContext()));
            }
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        if (type == null) {
            if (clazz == null) {
                Type genType = getClass().getGenericSuperclass();
                // The runtime class must directly extend a parameterized type; for example, new
                // JsonCallback<UserBean>(){...} gives UserBean. Storing the result in type lets
                // later calls skip the reflection.
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
                return new JsonConvert<T>(type).convertResponse(response);

            } else {
                return new JsonConvert<T>(clazz).convertResponse(response);
            }
        }
        return new JsonConvert<T>(type).convertResponse(response);
    }
}
