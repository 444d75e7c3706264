/*
 * getRequestBody wraps OKUpload's multipart body in ProgressBody, whose writeTo passes all bytes
 * through a counting sink. Each count goes to postProgress, which works out a percentage and posts
 * it to the main thread. One listener object receives both progress and the parsed reply, because
 * it is passed to OKRequest as the ResponseListener.
 */
package com.cylebex.lanmei.network.okhttp;

import com.cylebex.lanmei.network.okhttp.listener.UploadProgressListener;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Multipart upload of several files (field → path) plus text params, reporting progress on the
 * main thread about every 100 ms and at the end; the reply is parsed like OKRequest's.
 */
public class OKUploadProgress<T> extends OKRequest<T> {

    private final Map<String, String> mFileParams;
    private final Map<String, String> mPostParams;
    private final UploadProgressListener<T> mProgressListener;

    public OKUploadProgress(String url, Map<String, String> fileParams, Map<String, String> postParams,
                            UploadProgressListener<T> listener, Class<T> targetClass) {
        super(POST, url, listener, targetClass);
        mFileParams = fileParams;
        mPostParams = postParams;
        mProgressListener = listener;
        // Write timeout 300 against OKUpload's 120; read timeout 60 as there.
        setWriteTimeOut(300);
        setReadTimeOut(60);
    }

    @Override
    protected RequestBody getRequestBody() {
        return new ProgressBody(OKUpload.multipartBody(mFileParams, mPostParams));
    }

    private void postProgress(final long total, final long current) {
        if (mProgressListener == null) {
            return;
        }
        // Long arithmetic before the cast keeps current * 100 from overflowing an int, e.g.
        // current 512 of total 2048 gives 25. A total of zero or less (length unknown) gives 0
        // instead of a division by zero.
        final int percent = total > 0 ? (int) (current * 100 / total) : 0;
        OKGo.get().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                mProgressListener.onProgress(percent, total, current);
            }
        });
    }

    /** Counts the bytes written by the wrapped body. */
    private class ProgressBody extends RequestBody {

        private final RequestBody mDelegate;

        ProgressBody(RequestBody delegate) {
            mDelegate = delegate;
        }

        @Override
        public MediaType contentType() {
            return mDelegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return mDelegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The total is read once and reused, so the final report fires when the counted bytes
            // reach it.
            final long total = contentLength();
            // The delegate writes into an Okio buffer that hands bytes to ForwardingSink.write in
            // chunks, so counts advance per buffered chunk, not per write made by the delegate.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long current;
                long lastTime;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    current += byteCount;
                    long now = System.currentTimeMillis();
                    // lastTime starting at 0 makes the first chunk report; current == total forces
                    // the last report at 100 percent.
                    if (now - lastTime >= 100 || current == total) {
                        lastTime = now;
                        postProgress(total, current);
                    }
                }
            });
            mDelegate.writeTo(counting);
            // Without this flush, bytes still held in the counting buffer would never reach the
            // real sink. The body would be cut short, and the final progress would not be posted.
            counting.flush();
        }
    }
}
