package com.cylebex.lanmei.network.okhttp;

import com.norveza.beyond.listener.ResponseListener;

import java.io.File;
import java.net.URLConnection;
import java.util.Collections;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Multipart upload of one file under fileField, with the params as text parts; the reply is
 * parsed like OKRequest's.
 */
public class OKUpload<T> extends OKRequest<T> {

    private final String mFileField;
    private final String mFilePath;
    private final Map<String, String> mParams;

    public OKUpload(String url, String fileField, String filePath, Map<String, String> params,
                    ResponseListener<T> responseListener, Class<T> targetClass) {
        super(POST, url, responseListener, targetClass);
        mFileField = fileField;
        mFilePath = filePath;
        mParams = params;
        setWriteTimeOut(120);
        setReadTimeOut(60);
    }

    @Override
    protected RequestBody getRequestBody() {
        return multipartBody(Collections.singletonMap(mFileField, mFilePath), mParams);
    }

    /**
     * Text parts first, then one part per file (field → path); a missing file fails the call when
     * the body is written.
     */
    static MultipartBody multipartBody(Map<String, String> files, Map<String, String> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
        }
        for (Map.Entry<String, String> entry : files.entrySet()) {
            File file = new File(entry.getValue());
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
        }
        return builder.build();
    }
}
