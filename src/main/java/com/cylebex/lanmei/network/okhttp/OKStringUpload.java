/*
 * Builds a one-file multipart body through OKUpload.multipartBody, with the params as text parts
 * ahead of the file part. The reply is read by OKStringRequest's onResponse and arrives on the
 * main thread as raw text.
 */
package com.cylebex.lanmei.network.okhttp;

import com.norveza.beyond.listener.ResponseListener;

import java.util.Collections;
import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Multipart upload of one file (like OKUpload) that delivers the raw body text.
 */
public class OKStringUpload extends OKStringRequest {

    private final String mFileField;
    private final String mFilePath;
    private final HashMap<String, String> mParams;

    public OKStringUpload(String url, String fileField, String filePath, HashMap<String, String> params,
                          ResponseListener<String> responseListener) {
        super(POST, url, responseListener);
        mFileField = fileField;
        mFilePath = filePath;
        mParams = params;
        // Same write and read timeout values as OKUpload.
        setWriteTimeOut(120);
        setReadTimeOut(60);
    }

    @Override
    protected RequestBody getRequestBody() {
        // singletonMap yields exactly one file part; a bad path fails only when the body is
        // written.
        return OKUpload.multipartBody(Collections.singletonMap(mFileField, mFilePath), mParams);
    }
}
