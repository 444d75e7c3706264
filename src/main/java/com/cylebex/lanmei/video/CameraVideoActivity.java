/*
 * Plays a recorded video named by the "filePath" extra and lets the user discard it or use it.
 * Playback starts in onResume, pauses in onPause and stops in onDestroy. onCompletion restarts the
 * video, so it loops while the page is shown. A tap toggles pause and play, and the play icon is
 * visible only while paused. Use finishes and posts RxBus event 1088, then event 1086 carrying the
 * path and the duration.
 */
package com.cylebex.lanmei.video;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.norveza.beyond.MLog;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxview.RxView;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.utils.FileUtils;
import com.cylebex.lanmei.video.util.Config;
import com.cylebex.lanmei.video.view.FullScreenVideoView;

import io.reactivex.functions.Consumer;

/**
 * @desc 视频录制播放页面
 */

public class CameraVideoActivity extends VideoBasicAct implements FullScreenVideoView.OnTouchEventListener, MediaPlayer.OnCompletionListener {

    private FullScreenVideoView mPreviewView;
    private ImageView mRecordPlay;
    private ImageView ivCancel;
    private ImageView ivUseImage;
    private String filePath;
    /**
     * Recording length from "durationTime", 0 when absent; it is only forwarded with event 1086.
     */
    private long durationTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_video);

        mPreviewView = (FullScreenVideoView) findViewById(R.id.trim_video_view);
        mRecordPlay = (ImageView) findViewById(R.id.trim_record_play);
        ivCancel = (ImageView) findViewById(R.id.iv_cancel);
        ivUseImage = (ImageView) findViewById(R.id.iv_use_image);

        Intent intent = getIntent();
        filePath = intent.getStringExtra("filePath");
        durationTime = intent.getLongExtra("durationTime", 0);
        MLog.i("filePath = " + filePath);
        MLog.i("durationTime = " + durationTime);

        // Only sets the source here; playback is started in onResume.
        mPreviewView.setVideoPath(filePath);
        mPreviewView.setOnTouchEventListener(this);
        mPreviewView.setOnCompletionListener(this);

        RxView.clicks(ivCancel, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Deletes through the video storage directory, not through filePath itself.
                FileUtils.deleteFolderFile(Config.VIDEO_STORAGE_DIR);
                CameraVideoActivity.this.onBackPressed();
            }
        });

        RxView.clicks(ivUseImage, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                RxBus.get().post(1088, new Bundle());

                finish();

                Bundle bundle = new Bundle();
                bundle.putString("filePath", filePath);
                bundle.putLong("durationTime", durationTime);
                RxBus.get().post(1086, bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPreviewView != null) {
            MLog.i("isPlaying = " + mPreviewView.isPlaying());
            // Runs on every resume, so coming back from the background restarts playback.
            mPreviewView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPreviewView != null) {
            mPreviewView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (mPreviewView != null) {
            // Playback is stopped before the base class tears the activity down.
            mPreviewView.stopPlayback();
        }
        super.onDestroy();
    }

    /**
     * Returning true reports the tap as handled.
     */
    @Override
    public boolean onClick() {
        if (mPreviewView != null) {
            if (mPreviewView.isPlaying()) {
                mPreviewView.pause();
                mRecordPlay.setVisibility(View.VISIBLE);
            } else {
                mPreviewView.start();
                mRecordPlay.setVisibility(View.GONE);
            }
        }

        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        MLog.i("=================onCompletion===============");
        if (mPreviewView != null) {
            mPreviewView.start();
        }
    }
}
