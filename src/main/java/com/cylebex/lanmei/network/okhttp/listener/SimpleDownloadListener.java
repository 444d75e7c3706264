package com.cylebex.lanmei.network.okhttp.listener;

import com.norveza.beyond.MLog;

import java.io.IOException;

/**
 * DownloadListener with empty progress and success hooks; a failure is only logged.
 */
public class SimpleDownloadListener implements DownloadListener {

    @Override
    public void onProgress(long total, long current) {
    }

    @Override
    public void onSuccess(String filePath) {
    }

    @Override
    public void onFailure(IOException e) {
        MLog.e("download failed: " + e);
    }
}
