/*
 * execute() enqueues a GET on a client derived from OKGo's shared one, and OkHttp then calls
 * onFailure or onResponse on its own thread. onResponse streams the body to disk in 8 KB chunks
 * with throttled progress reports. It turns a bad status or any write error into an IOException
 * and sends it back through onFailure. A TLS handshake failure also sets OKGo.needCa.
 */
package com.cylebex.lanmei.network.okhttp;

import com.cylebex.lanmei.network.okhttp.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one URL to filePath in the background (replacing the file). Every listener call,
 * progress included, runs on the download thread; callers switch threads themselves. The call is
 * tagged with the URL, so OKGo.exists(url) is true while it runs.
 */
public class OKDownload implements Callback {

    private final String mUrl;
    private final String mFilePath;
    private final DownloadListener mListener;

    public OKDownload(String url, String filePath, DownloadListener listener) {
        mUrl = url;
        mFilePath = filePath;
        mListener = listener;
    }

    public void execute() {
        Request request = new Request.Builder().get().url(mUrl).tag(mUrl).build();
        // Only the two 60-second timeouts differ from the shared client, so the call still sits in
        // the shared dispatcher that OKGo.exists scans for the tag.
        OKGo.get().newBuilder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()
                .newCall(request)
                .enqueue(this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (e instanceof SSLHandshakeException) {
            OKGo.needCa = true;
        }
        if (mListener != null) {
            mListener.onFailure(e);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        ResponseBody body = response.body();
        try {
            // A non-2xx reply or a missing body takes the same catch path as a write error, e.g. a
            // 404 reaches the listener as "Download failed: HTTP 404".
            if (!response.isSuccessful() || body == null) {
                throw new IOException("Download failed: HTTP " + response.code());
            }
            // contentLength is -1 when the server sends no length; then current never equals
            // total, and progress is reported only by time.
            long total = body.contentLength();
            File file = new File(mFilePath);
            File parent = file.getParentFile();
            // The result of mkdirs is ignored; if the folder can't be made, the FileOutputStream
            // constructor throws FileNotFoundException, which is an IOException and so reaches
            // onFailure.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            long current = 0;
            // Starting at 0 makes the first chunk always report, since now - 0 is far above 100.
            long lastTime = 0;
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    current += len;
                    long now = System.currentTimeMillis();
                    // A report is due at most every 100 ms, plus on the chunk that reaches a known
                    // total. For example, with total 20000 the last chunk reports even if one was
                    // sent 10 ms earlier.
                    if (mListener != null && (now - lastTime >= 100 || current == total)) {
                        lastTime = now;
                        mListener.onProgress(total, current);
                    }
                }
                out.flush();
            }
            // onSuccess runs only after try-with-resources has closed the file, so the path it
            // gives points at a complete file.
            if (mListener != null) {
                mListener.onSuccess(mFilePath);
            }
        } catch (IOException e) {
            // A failure after the response arrived leaves any partly written file in place.
            onFailure(call, e);
        } finally {
            if (body != null) {
                body.close();
            }
        }
    }
}
