/*
 * Downloads one URL into a file with OkHttp and reports progress, success or failure to a
 * DownloadListener. execute starts an async GET on a client derived from OKGo with 60-second
 * connect and read timeouts, and OkHttp then calls onFailure or onResponse. onResponse streams the
 * body into the file in 1 KB reads, posting throttled progress, then success, or failure on any
 * IOException. Every listener call goes through OKGo's delivery and is skipped when the listener
 * is null.
 */
package com.cylebex.lanmei.network.okhttp;

import com.norveza.beyond.MLog;
import com.cylebex.lanmei.network.okhttp.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OKDownloadProgress implements Callback {

    private String mUrl;

    private String mFilePath;
    private DownloadListener mDownloadFileListener;

    /**
     * filePath is later opened with FileOutputStream, which overwrites any existing file at that
     * path.
     */
    public OKDownloadProgress(String url, String filePath, DownloadListener downloadFileListener) {
        mUrl = url;
        mFilePath = filePath;
        mDownloadFileListener = downloadFileListener;
    }

    public void execute() {
        Request.Builder builder = new Request.Builder();
        builder.get();
        builder.url(mUrl);
        builder.tag(mUrl);
        Request request = builder.build();
        OkHttpClient.Builder okHttpClientBuilder = OKGo.get().newBuilder();
        // Both timeouts are fixed at 60 seconds and callers can't change them; no write timeout is
        // set, so the OKGo client's value stays.
        okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = okHttpClientBuilder.build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(this);
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        // An SSL handshake failure sets OKGo's static needCa flag, as in OKBaseRequest, before the
        // failure is delivered.
        if (e instanceof SSLHandshakeException) {
            OKGo.needCa = true;
        }
        OKGo.get().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (mDownloadFileListener != null) {
                    mDownloadFileListener.onFailure(e);
                }
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        long currentLength = 0;
        long lastUpdateTime = 0;
        try {
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                return;
            }
            // A status outside 200 to 299 is turned into an IOException, so the catch block
            // reports it through onFailure like a network error.
            if (!response.isSuccessful()) {
                responseBody.close();
                throw new IOException("Unexpected code " + response.code());
            }
            // contentLength is -1 when the server sends no length; then currentLength never equals
            // it, and progress is posted only on the time rule.
            final long totalLength = responseBody.contentLength();
            File file = new File(mFilePath);
            inputStream = responseBody.byteStream();
            byte[] buffer = new byte[1024];
            fileOutputStream = new FileOutputStream(file);
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                currentLength = currentLength + len;
                fileOutputStream.write(buffer, 0, len);
                // lastUpdateTime starts at 0, so the first read always posts, and later reads post
                // after 100 ms or on the last byte. For example, 2048 bytes read as two 1024-byte
                // chunks within 100 ms post twice: the first by time, the second because
                // currentLength reaches 2048.
                if (System.currentTimeMillis() - lastUpdateTime >= 100 || currentLength == totalLength) {
                    // 100毫秒通知一次进度
                    final long finalCurrentLength = currentLength;
                    OKGo.get().getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            if (mDownloadFileListener != null) {
                                mDownloadFileListener.onProgress(totalLength, finalCurrentLength);
                            }
                        }
                    });
                    lastUpdateTime = System.currentTimeMillis();
                }
            }
            // Flushing before the success post hands every written byte to the file before the
            // listener is told.
            fileOutputStream.flush();
            // onSuccess goes through the delivery, like progress and failure.
            OKGo.get().getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    if (mDownloadFileListener != null) {
                        mDownloadFileListener.onSuccess(mFilePath);
                    }
                }
            });
        } catch (final IOException e) {
            MLog.i(e.toString());
            if (e instanceof SSLHandshakeException) {
                OKGo.needCa = true;
            }
            OKGo.get().getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    if (mDownloadFileListener != null) {
                        mDownloadFileListener.onFailure(e);
                    }
                }
            });
        } finally {
            // Both streams are closed whatever happened, and a close failure is only logged and
            // never reaches the listener.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                MLog.i(e.toString());
            }
        }
    }
}
