package com.cylebex.lanmei.network.okhttp;

import com.norveza.beyond.listener.ResponseListener;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * POST of the params as an HTML form (application/x-www-form-urlencoded); the reply is parsed
 * like OKRequest's.
 */
public class OKPostRequest<T> extends OKRequest<T> {

    private final Map<String, ?> mParams;

    public OKPostRequest(String url, Map<String, ?> params, ResponseListener<T> responseListener, Class<T> targetClass) {
        super(POST, url, responseListener, targetClass);
        mParams = params;
    }

    @Override
    protected RequestBody getRequestBody() {
        return formBody(mParams);
    }

    /** Null keys and values are left out; other values are sent as String.valueOf(value). */
    static RequestBody formBody(Map<String, ?> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return builder.build();
    }
}
