package com.cylebex.lanmei.network.okhttp;

import com.norveza.beyond.listener.ResponseListener;

import okhttp3.Call;
import okhttp3.Response;

/**
 * GET request that delivers the raw body text on the main thread. The POST and upload variants
 * extend it.
 */
public class OKStringRequest extends OKBaseRequest<String> {

    public OKStringRequest(String url, ResponseListener<String> responseListener) {
        super(url, responseListener, String.class);
    }

    /** For subclasses with another method; they supply the body through getRequestBody(). */
    protected OKStringRequest(int method, String url, ResponseListener<String> responseListener) {
        super(method, url, null, responseListener, String.class);
    }

    @Override
    public void onResponse(Call call, Response response) {
        final String text;
        try {
            text = OKRequest.readBody(response);
        } catch (final Exception e) {
            if (mResponseListener != null) {
                OKGo.get().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        mResponseListener.onErrorResponse(e);
                    }
                });
            }
            return;
        }
        if (mResponseListener != null) {
            OKGo.get().getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    mResponseListener.onResponse(text);
                }
            });
        }
    }
}
