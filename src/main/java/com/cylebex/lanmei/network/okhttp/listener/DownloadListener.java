package com.cylebex.lanmei.network.okhttp.listener;

import java.io.IOException;

/**
 * Progress and result of a file download.
 */
public interface DownloadListener {

    void onProgress(long total, long current);

    void onSuccess(String filePath);

    void onFailure(IOException e);
}
