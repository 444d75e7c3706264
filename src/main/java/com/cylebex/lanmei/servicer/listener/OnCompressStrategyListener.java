package com.cylebex.lanmei.servicer.listener;

/**
 * Progress and result of compressing a video before upload.
 */
public interface OnCompressStrategyListener {

    void onCompressProgressUpdate(float percentage);

    void onCompressSaveVideoCanceled();

    void onCompressSaveVideoFailed(String message);

    void onCompressSaveVideoSuccess(String outputPath);

    void onCompressVideoLimitSize();
}
