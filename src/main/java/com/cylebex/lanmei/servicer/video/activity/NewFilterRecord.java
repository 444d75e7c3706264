/*
 * Opens a full-screen, video-only recorder limited by the intent's upload config, and closes at
 * once if that config or its video part is missing. When recording completes, it shows a loading
 * dialog and passes the file to RecordHelper.upload. That method takes a frame as the cover and
 * posts both files with the config's form fields. On success, the returned URLs and length are
 * repackaged as a SkillVideo and broadcast. Both success and failure cancel the dialog and close
 * the activity.
 */
package com.cylebex.lanmei.servicer.video.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norveza.beyond.utils.LoadingUtils;
import com.sharry.lib.media.recorder.TakerConfig;
import com.sharry.lib.media.recorder.TakerManager;
import com.sharry.lib.media.recorder.api.MediaMeta;
import com.sharry.lib.media.recorder.callback.TakerCallback;
import com.cylebex.lanmei.almz.apply.auth.utils.UploadVideoEntity;
import com.cylebex.lanmei.almz.apply.auth.utils.VideoTakeFrameUtils;
import com.cylebex.lanmei.common.MessageNotifyCenter;
import com.cylebex.lanmei.common.model.UploadVideoConfig;
import com.cylebex.lanmei.network.okhttp.OKUploadProgress;
import com.cylebex.lanmei.network.okhttp.listener.UploadProgressListener;
import com.cylebex.lanmei.servicer.model.UpConfig;
import com.cylebex.lanmei.servicer.model.Video;
import com.cylebex.lanmei.servicer.skill.SkillVideo;
import com.cylebex.lanmei.utils.ToastUtils;
import com.cylebex.lanmei.utils.UploadPhotoUtil;

import java.util.HashMap;

/**
 * Records a skill video, uploads it with its cover (EXTRA_UP_CONFIG) and hands the uploaded files
 * to the skill page (MessageNotifyCenter method 2035, "data" = SkillVideo).
 */
public class NewFilterRecord extends AppCompatActivity implements TakerCallback {

    /**
     * Static helpers for starting the recorder and for uploading a recorded file.
     */
    public static class RecordHelper {
        public static final String EXTRA_UP_CONFIG = "up_config";
        public static final String EXTRA_IS_FROM_FACE = "is_from_face";
        public static final String EXTRA_IS_FROM_SKILL = "is_from_skill";

        public static Intent gotoRecord(Context context) {
            return new Intent(context, NewFilterRecord.class);
        }

        /**
         * Uploads a video and a frame of it as cover, with the fields of the upload config.
         */
        public static void upload(Context context, String videoPath, UploadVideoConfig config,
                                  UploadProgressListener<Video> listener) {
            // Taking a frame also yields the duration that is sent as video_seconds.
            UploadVideoEntity frame = VideoTakeFrameUtils.takePhoto(context, videoPath);
            HashMap<String, String> files = new HashMap<>();
            // The config supplies the form field names. The video goes under video_filename and
            // the cover under filename, each mapped to its local path.
            files.put(config.video_filename, videoPath);
            // If no frame could be taken, the video is sent without a cover.
            if (frame.imagePath != null) {
                files.put(config.filename, frame.imagePath);
            }
            // Adds the config's postData to the request as extra form fields.
            HashMap<String, String> params = UploadPhotoUtil.addPostParam(config.postData);
            params.put("video_seconds", String.valueOf(frame.duration));
            new OKUploadProgress<>(config.url, files, params, listener, Video.class).enqueue();
        }
    }

    private UpConfig mUpConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUpConfig = getIntent().getParcelableExtra(RecordHelper.EXTRA_UP_CONFIG);
        // Without an upload config there are no limits or fields to upload with, so the activity
        // closes.
        if (mUpConfig == null || mUpConfig.video == null) {
            finish();
            return;
        }
        // The minimum is minTime raised to at least one second, so 0 gives 1000 ms. The maximum is
        // 60 seconds when maxTime is not positive, so 0 gives 60000 ms and 15 gives 15000 ms.
        TakerConfig config = TakerConfig.Builder()
                .setFullScreen(true)
                .setVideoRecord(true)
                .setJustVideoRecord(true)
                .setMinRecordDuration(Math.max(mUpConfig.video.minTime, 1) * 1000L)
                .setMaxRecordDuration((mUpConfig.video.maxTime > 0 ? mUpConfig.video.maxTime : 60) * 1000L)
                .build();
        // The result comes back through onCameraTakeComplete or onTakeFailed on this activity.
        TakerManager.with(this).setConfig(config).take(this);
    }

    @Override
    public void onCameraTakeComplete(MediaMeta meta) {
        LoadingUtils.show(this, "正在上传...");
        // mUpConfig.video supplies the upload URL, the field names and postData.
        RecordHelper.upload(this, meta.getPath(), mUpConfig.video, new UploadProgressListener<Video>() {
            @Override
            public void onProgress(int progress, long total, long current) {
            }

            @Override
            public void onResponse(Video response) {
                LoadingUtils.cancel();
                SkillVideo video = new SkillVideo();
                // The cover URL goes into filename and the video URL into video_filename; the
                // skill page reads them from the method 2035 notice.
                video.filename = response.big_img_url;
                video.video_filename = response.video_url;
                video.video_seconds = response.seconds;
                Bundle bundle = new Bundle();
                bundle.putInt("method", 2035);
                bundle.putParcelable("data", video);
                MessageNotifyCenter.getInstance().doNotify(bundle);
                finish();
            }

            @Override
            public void onErrorResponse(Exception error) {
                LoadingUtils.cancel();
                ToastUtils.showToast(error.getMessage());
                // After an upload error the message is shown and the activity closes, so the user
                // has to record again.
                finish();
            }
        });
    }

    @Override
    public void onTakeFailed() {
        // A failed take closes the activity without notifying the skill page.
        finish();
    }
}
