/*
 * Sends the params through OKPostRequest.formBody, so null keys or values are dropped.
 * OKStringRequest's onResponse then delivers the raw reply text, or the error, on the main thread.
 */
package com.cylebex.lanmei.network.okhttp;

import com.norveza.beyond.listener.ResponseListener;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Form POST (like OKPostRequest) that delivers the raw body text.
 */
public class OKStringPostRequest extends OKStringRequest {

    private final HashMap<String, String> mParams;

    public OKStringPostRequest(String url, HashMap<String, String> params, ResponseListener<String> responseListener) {
        super(POST, url, responseListener);
        mParams = params;
    }

    @Override
    protected RequestBody getRequestBody() {
        return OKPostRequest.formBody(mParams);
    }
}
