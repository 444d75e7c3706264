// Stand-in for the Sharry media recorder library (not served here): only the members this app calls.
package com.sharry.lib.media.recorder;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sharry.lib.media.recorder.api.MediaMeta;
import com.sharry.lib.media.recorder.callback.TakerCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Records a video with android.media.MediaRecorder from the (front, if there is one) camera, in a
 * full-screen dialog with a preview, a record/stop button and a cancel button. Recording stops
 * at the max duration; stop is refused before the min duration. The file goes to
 * getExternalFilesDir(MOVIES)/relativePath. Unless the config is for video only, a photo button
 * takes a JPEG picture instead (to getExternalFilesDir(PICTURES)/relativePath); without video
 * record it is the only one.
 */
public class TakerManager {

    private final Context context;
    private TakerConfig config = TakerConfig.Builder().build();

    private TakerCallback callback;
    private Dialog dialog;
    private SurfaceView preview;
    private Button recordButton;
    private TextView timeView;
    private Camera camera;
    private boolean frontCamera;
    private MediaRecorder recorder;
    private File outputFile;
    private long startTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            timeView.setText(String.format(Locale.US, "%d秒 / %d秒",
                    (SystemClock.elapsedRealtime() - startTime) / 1000, config.maxRecordDuration / 1000));
            handler.postDelayed(this, 500);
        }
    };

    private TakerManager(Context context) {
        this.context = context;
    }

    public static TakerManager with(Context context) {
        return new TakerManager(context);
    }

    public TakerManager setConfig(TakerConfig config) {
        this.config = config;
        return this;
    }

    public void take(TakerCallback callback) {
        this.callback = callback;
        dialog = new Dialog(context, config.fullScreen ? android.R.style.Theme_Black_NoTitleBar_Fullscreen
                : android.R.style.Theme_Black_NoTitleBar);
        FrameLayout root = new FrameLayout(context);
        preview = new SurfaceView(context);
        root.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x88000000);
        Button cancel = new Button(context);
        cancel.setText("取消");
        timeView = new TextView(context);
        timeView.setTextColor(Color.WHITE);
        timeView.setGravity(Gravity.CENTER);
        recordButton = new Button(context);
        recordButton.setText("录制");
        Button photoButton = new Button(context);
        photoButton.setText("拍照");
        bar.addView(cancel);
        bar.addView(timeView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (!config.videoRecord || !config.justVideoRecord) {
            bar.addView(photoButton);
        }
        if (config.videoRecord) {
            bar.addView(recordButton);
        }
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog.setContentView(root);
        dialog.setCancelable(false);

        preview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (camera == null && !openCamera()) {
                    fail();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        cancel.setOnClickListener(v -> {
            releaseAll();
            if (outputFile != null) {
                outputFile.delete();
            }
            dialog.dismiss();
        });
        photoButton.setOnClickListener(v -> {
            if (recorder == null) {
                takePicture();
            }
        });
        recordButton.setOnClickListener(v -> {
            if (recorder == null) {
                startRecording();
            } else if (SystemClock.elapsedRealtime() - startTime < config.minRecordDuration) {
                Toast.makeText(context, "至少录制" + config.minRecordDuration / 1000 + "秒", Toast.LENGTH_SHORT).show();
            } else {
                finishRecording();
            }
        });
        dialog.show();
    }

    private boolean openCamera() {
        try {
            int id = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    id = i;
                    frontCamera = true;
                    break;
                }
            }
            camera = Camera.open(id);
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(preview.getHolder());
            camera.startPreview();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The folder of this type (MOVIES, PICTURES) for the takes, made if missing. */
    private File outputDir(String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (config.relativePath != null) {
            dir = new File(dir, config.relativePath);
        }
        dir.mkdirs();
        return dir;
    }

    private void takePicture() {
        if (camera == null && !openCamera()) {
            fail();
            return;
        }
        camera.takePicture(null, null, (data, c) -> {
            outputFile = new File(outputDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(outputFile)) {
                out.write(data);
            } catch (IOException e) {
                fail();
                return;
            }
            complete("image/jpeg", 0);
        });
    }

    private void startRecording() {
        if (camera == null && !openCamera()) {
            fail();
            return;
        }
        try {
            outputFile = new File(outputDir(Environment.DIRECTORY_MOVIES), "VID_" + System.currentTimeMillis() + ".mp4");

            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // The resolution is a pixel count; pick the standard size that fits it.
            if (config.recordResolution >= 1920 * 1080) {
                recorder.setVideoSize(1920, 1080);
            } else if (config.recordResolution >= 1280 * 720) {
                recorder.setVideoSize(1280, 720);
            } else {
                recorder.setVideoSize(640, 480);
            }
            recorder.setVideoEncodingBitRate(4000000);
            recorder.setOrientationHint(frontCamera ? 270 : 90);
            if (config.maxRecordDuration > 0) {
                recorder.setMaxDuration((int) config.maxRecordDuration);
            }
            recorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    handler.post(this::finishRecording);
                }
            });
            recorder.setOutputFile(outputFile.getAbsolutePath());
            recorder.setPreviewDisplay(preview.getHolder().getSurface());
            recorder.prepare();
            // The file exists from prepare on, as a device's recorder makes it.
            outputFile.createNewFile();
            recorder.start();
            startTime = SystemClock.elapsedRealtime();
            recordButton.setText("停止");
            handler.post(ticker);
        } catch (Exception e) {
            fail();
        }
    }

    private void finishRecording() {
        if (recorder == null) {
            return;
        }
        long duration = SystemClock.elapsedRealtime() - startTime;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            fail();
            return;
        }
        complete("video/mp4", duration);
    }

    /** The take is done: the dialog closes and the callback gets the output file. */
    private void complete(String mimeType, long duration) {
        releaseAll();
        dialog.dismiss();
        if (callback != null) {
            callback.onCameraTakeComplete(new MediaMeta(outputFile.getAbsolutePath(), mimeType, duration));
        }
    }

    private void fail() {
        releaseAll();
        if (dialog != null) {
            dialog.dismiss();
        }
        if (callback != null) {
            callback.onTakeFailed();
        }
    }

    private void releaseAll() {
        handler.removeCallbacks(ticker);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            try {
                camera.lock();
            } catch (RuntimeException ignored) {
                // Already locked when no recording was started.
            }
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
