/*
 * Callback contract for the FFmpeg helpers: a finished entity, progress updates, or an error
 * message.
 */
package com.cylebex.lanmei.almz.apply.auth.utils;

public interface OnFFmpegCommandListener {
    void onSuccess(UploadVideoEntity entity);

    void onProgress(int progress, long progressTime);

    void onError(String errorMsg);
}
