/*
 * Base for OkHttp requests whose typed result goes to a ResponseListener. A constructor fixes the
 * method, URL, optional body, listener and target class, and a caller then runs enqueue for an
 * async call or execute for a blocking one. Both build a new Call with newCall and keep it in
 * mCall so that cancel can stop it. newCall appends a _ua query parameter, adds OKGo's headers and
 * applies any positive timeouts to a client derived from OKGo. Failures become an Exception that
 * is handed to the listener through OKGo's delivery, while onResponse is left to subclasses.
 */
package com.cylebex.lanmei.network.okhttp;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.model.IRequest;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.utils.UaUtils;

import java.io.EOFException;
import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class OKBaseRequest<T> implements Callback, IRequest {

    /**
     * newCall handles only these two values; any other mMethod leaves OkHttp's builder at its
     * default, GET.
     */
    protected static final int GET = 0;
    protected static final int POST = 1;

    private int mMethod;

    protected String mUrl;

    private byte[] mPostBody;

    protected ResponseListener<T> mResponseListener;

    private Map<String, String> mHeaders;

    private RequestBody mRequestBody;

    private Call mCall;

    protected Class<T> mTargetClass;

    /**
     * Timeouts are in seconds, and the default of 0 keeps the OKGo client's own value.
     */
    private long mReadTimeOut;
    private long mWriteTimeOut;
    private long mConnectTimeout;

    public OKBaseRequest() {
    }

    public OKBaseRequest(String url, ResponseListener<T> responseListener, Class<T> targetClass) {
        this(GET, url, null, responseListener, targetClass);
    }

    /**
     * postBody must be non-null; its bytes use the platform default charset and are sent as JSON
     * by getRequestBody.
     */
    public OKBaseRequest(String url, String postBody, ResponseListener<T> responseListener, Class<T> targetClass) {
        this(POST, url, postBody.getBytes(), responseListener, targetClass);
    }

    public OKBaseRequest(int method, String url, byte[] postBody, ResponseListener<T> responseListener, Class<T> targetClass) {
        mMethod = method;
        mUrl = url;
        mPostBody = postBody;
        mResponseListener = responseListener;
        mTargetClass = targetClass;
    }

    /**
     * 获取请求URL
     */
    @Override
    public String getUrl() {
        return mUrl;
    }

    /**
     * 取消任务
     */
    @Override
    public void cancel() {
        if (null != mCall) {
            mCall.cancel();
        }
    }

    public void setReadTimeOut(long readTimeOut) {
        this.mReadTimeOut = readTimeOut;
    }

    public void setWriteTimeOut(long writeTimeOut) {
        this.mWriteTimeOut = writeTimeOut;
    }

    public void setConnectTimeout(long timeout) {
        this.mConnectTimeout = timeout;
    }

    /**
     * 获取请求体
     */
    protected RequestBody getRequestBody() {
        // The body is built once and cached, so repeated calls return the same RequestBody;
        // without post bytes it stays null.
        if (mRequestBody == null && mPostBody != null) {
            mRequestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), mPostBody);
        }
        return mRequestBody;
    }

    /**
     * 获取请求头
     */
    protected Map<String, String> getHeaders() {
        // The map OKGo returns on first use is kept and never fetched again for this request.
        if (mHeaders == null) {
            mHeaders = OKGo.get().getHeaders();
        }
        return mHeaders;
    }

    /**
     * 执行请求
     */
    public IRequest enqueue() {
        // mCall is replaced on every run, so cancel stops only the most recent call.
        mCall = newCall();
        mCall.enqueue(this);
        return this;
    }

    /**
     * 同步执行请求
     */
    public Response execute() throws IOException {
        // The caller owns the returned Response and has to close it.
        mCall = newCall();
        return mCall.execute();
    }

    private Call newCall() {
        Request.Builder builder = new Request.Builder();
        if (GET == mMethod) {
            builder.get();
        } else if (POST == mMethod) {
            builder.post(getRequestBody());
        }
        // indexOf > 0 picks '&' when the URL already has a query, so a/b?x=1 becomes
        // a/b?x=1&_ua=...; otherwise '?' starts one. The result is stored back in mUrl, so getUrl
        // returns it as well.
        if (mUrl.indexOf("?") > 0) {
            mUrl += "&_ua=" + UaUtils.getUa(BlueberryApp.get(), 0);
        } else {
            mUrl += "?_ua=" + UaUtils.getUa(BlueberryApp.get(), 0);
        }
        builder.url(mUrl);
        builder.tag(mUrl);
        Map<String, String> headers = getHeaders();
        // Headers.of replaces every builder header with this map; a null or empty map adds none.
        if (headers != null && headers.size() > 0) {
            builder.headers(Headers.of(headers));
        }
        // Each call gets its own client built from OKGo's builder, so the timeouts set here affect
        // only this request.
        OkHttpClient.Builder okHttpClientBuilder = OKGo.get().newBuilder();
        if (mConnectTimeout > 0) {
            okHttpClientBuilder.connectTimeout(mConnectTimeout, TimeUnit.SECONDS);
        }
        if (mReadTimeOut > 0) {
            okHttpClientBuilder.readTimeout(mReadTimeOut, TimeUnit.SECONDS);
        }
        if (mWriteTimeOut > 0) {
            okHttpClientBuilder.writeTimeout(mWriteTimeOut, TimeUnit.SECONDS);
        }
        return okHttpClientBuilder.build().newCall(builder.build());
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        // Without a listener the failure is dropped, and needCa is left unchanged.
        if (mResponseListener == null) {
            return;
        }
        if (e instanceof SSLHandshakeException) {
            OKGo.needCa = true;
        }
        // The listener call is handed to OKGo's delivery instead of running on OkHttp's callback
        // thread.
        OKGo.get().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                mResponseListener.onErrorResponse(new Exception(getErrorMessage(e)));
            }
        });
    }

    private String getErrorMessage(Throwable throwable) {
        String errorMessage = throwable.getMessage();
        // These network exceptions map to one fixed message asking the user to check their
        // network; any other exception keeps its own message, which may be null.
        if (throwable instanceof UnknownHostException || throwable instanceof EOFException ||
                throwable instanceof SSLHandshakeException || throwable instanceof SocketTimeoutException ||
                throwable instanceof SocketException) {
            errorMessage = "网络连接失败，请检查你的网络";
        }
        return errorMessage;
    }
}
