package com.cylebex.lanmei.network.okhttp.listener;

import com.norveza.beyond.listener.ResponseListener;

/**
 * Result of an upload plus its progress: percent 0..100 and the bytes sent so far of the total.
 */
public interface UploadProgressListener<T> extends ResponseListener<T> {

    void onProgress(int progress, long total, long current);
}
