package com.cylebex.lanmei.network.okhttp;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.RxBus;
import com.google.gson.Gson;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.network.model.CallbackInfo;
import com.cylebex.lanmei.network.okhttp.listener.CallbackInterceptor;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * GET request whose JSON body is parsed with Gson into the caller's class and delivered on the
 * main thread. Any server "ok" value reaches onResponse; only transport, HTTP and parse errors go
 * to onErrorResponse. The POST and upload requests extend it.
 */
public class OKRequest<T> extends OKBaseRequest<T> {

    private Gson mGson;
    private boolean mHandleResponse;
    private CallbackInterceptor mCallbackInterceptor;

    public OKRequest(String url, ResponseListener<T> responseListener, Class<T> targetClass) {
        super(url, responseListener, targetClass);
    }

    /** For subclasses with another method; they supply the body through getRequestBody(). */
    protected OKRequest(int method, String url, ResponseListener<T> responseListener, Class<T> targetClass) {
        super(method, url, null, responseListener, targetClass);
    }

    /** Parses with this Gson instead of a default one. */
    public OKRequest<T> setGson(Gson gson) {
        mGson = gson;
        return this;
    }

    /**
     * After delivery, a server callback carried by the response (BaseInfo.callback) is posted on
     * RxBus for the app to act on, unless the interceptor keeps it.
     */
    public OKRequest<T> hasHandleResponse() {
        mHandleResponse = true;
        return this;
    }

    public OKRequest<T> setCallbackInterceptor(CallbackInterceptor interceptor) {
        mCallbackInterceptor = interceptor;
        return this;
    }

    @Override
    public void onResponse(Call call, Response response) {
        final T result;
        try {
            String text = readBody(response);
            Gson gson = mGson != null ? mGson : new Gson();
            result = gson.fromJson(text, mTargetClass);
            if (result == null) {
                throw new IOException("服务器没有返回数据");
            }
        } catch (Exception e) {
            deliverError(e);
            return;
        }
        OKGo.get().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (mResponseListener != null) {
                    mResponseListener.onResponse(result);
                }
                if (mHandleResponse) {
                    handleCallback(result);
                }
            }
        });
    }

    private void handleCallback(T result) {
        if (!(result instanceof BaseInfo)) {
            return;
        }
        CallbackInfo callback = ((BaseInfo) result).callback;
        if (callback == null) {
            return;
        }
        if (mCallbackInterceptor != null && mCallbackInterceptor.intercept(callback)) {
            return;
        }
        RxBus.get().post(callback);
    }

    /**
     * The body text of a 2xx response; other codes throw.
     */
    static String readBody(Response response) throws IOException {
        ResponseBody body = response.body();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("服务器错误 " + response.code());
            }
            return body != null ? body.string() : "";
        } finally {
            if (body != null) {
                body.close();
            }
        }
    }

    /** Reports an error to the listener on the main thread. */
    protected void deliverError(final Exception e) {
        if (mResponseListener == null) {
            return;
        }
        OKGo.get().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                mResponseListener.onErrorResponse(e);
            }
        });
    }
}
