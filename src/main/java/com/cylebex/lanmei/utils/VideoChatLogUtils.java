/*
 * Persists a video-chat log upload configuration as JSON and later sends a saved Agora SDK log
 * file to the URL it names. saveLogUpConfig stores the config in AppConfig, and upload reads it
 * back, clears it, and enqueues an asynchronous upload that deletes the log file on success. A
 * saved config is dropped as soon as upload reads it, so a missing file or failed request is not
 * retried by a later call.
 */
package com.cylebex.lanmei.utils;

import android.text.TextUtils;

import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.ResponseListener;
import com.google.gson.Gson;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.network.okhttp.OKUpload;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.videochat.model.VideoLogUpConfig;

import java.util.HashMap;

public class VideoChatLogUtils {

    public static void saveLogUpConfig(VideoLogUpConfig config) {
        // A config lacking a url or postData is ignored, so any previously stored config stays in
        // place.
        if (config != null &&
                !TextUtils.isEmpty(config.url) &&
                !TextUtils.isEmpty(config.postData)) {
            try {
                Gson gson = new Gson();
                String json = gson.toJson(config);
                AppConfig.videoChatLogUpConfig.put(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void upload() {
        String json = AppConfig.videoChatLogUpConfig.get();
        if (!TextUtils.isEmpty(json)) {
            // 上传日志
            Gson gson = new Gson();
            VideoLogUpConfig config = gson.fromJson(json, VideoLogUpConfig.class);

            // 清除本地缓存
            AppConfig.videoChatLogUpConfig.put(null);

            // 将已保存的日志文件上传至后台
            final String filePath = FileUtils.getLogPathDir(BlueberryApp.get(), "agorasdk.log");
            MLog.i("upload filePath = " + filePath);
            // Returns without uploading; the config is already gone at this point.
            if (!FileUtils.exists(filePath)) {
                MLog.i("upload exists not file");
                return;
            }

            // The config's postData is turned into the form parameters sent with the file.
            HashMap params = UploadPhotoUtil.addPostParam(config.postData);

            OKUpload<BaseInfo> request = new OKUpload<>(config.url, config.filename, filePath,
                    params, new ResponseListener<BaseInfo>() {

                @Override
                public void onResponse(BaseInfo info) {
                    // 删除已上传的日志文件
                    FileUtils.deleteFile(filePath);
                    MLog.i("upload onResponse deleteFile");
                }

                // Failures are ignored: the log file stays on disk, but no stored config remains
                // to resend it.
                @Override
                public void onErrorResponse(Exception error) {

                }
            }, BaseInfo.class);

            // 异步执行
            request.enqueue();
        }

    }
}
