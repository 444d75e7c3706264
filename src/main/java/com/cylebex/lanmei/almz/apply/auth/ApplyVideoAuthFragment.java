/*
 * Records a short verification video, re-encodes it to H.264, extracts a cover frame, uploads both
 * files and then opens the next application screen. The button click starts recording through
 * TakerManager with this fragment as the callback. onCameraTakeComplete stores the file path,
 * shows a progress dialog and runs convertToH264 on an IO thread. That listener posts every dialog
 * change to the main thread, and a complete result leads to uploadVideo, whose response copies the
 * server paths into mUploadVideoInfo before navigating. The fields filePath, mUploadVideoInfo and
 * mUploadProgressDialog carry state between these steps, and onDestroy closes the dialog and
 * loading view and stops FFmpeg.
 */
package com.cylebex.lanmei.almz.apply.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norveza.beyond.MLog;
import com.norveza.beyond.ui.fragment.BaseFragment;
import com.norveza.beyond.utils.LoadingUtils;
import com.facebook.fresco.helper.executor.DispatcherTask;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.almz.apply.auth.utils.OnFFmpegCommandListener;
import com.cylebex.lanmei.almz.apply.auth.utils.UploadVideoEntity;
import com.cylebex.lanmei.almz.apply.auth.utils.VideoTakeFrameUtils;
import com.cylebex.lanmei.common.model.MainInfo;
import com.cylebex.lanmei.common.model.UploadVideoConfig;
import com.cylebex.lanmei.dialog.ProgressDialog;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.okhttp.OKUploadProgress;
import com.cylebex.lanmei.network.okhttp.listener.UploadProgressListener;
import com.cylebex.lanmei.servicer.model.Video;
import com.cylebex.lanmei.utils.ToastUtils;
import com.cylebex.lanmei.utils.UploadPhotoUtil;
import com.sharry.lib.media.recorder.TakerConfig;
import com.sharry.lib.media.recorder.TakerManager;
import com.sharry.lib.media.recorder.api.MediaMeta;
import com.sharry.lib.media.recorder.callback.TakerCallback;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLException;

public class ApplyVideoAuthFragment extends BaseFragment implements TakerCallback {

    private TextView btnStart;

    /**
     * 创建文件需要的参数
     */
    private static final String RELATIVE_PATH = "Blueberry";
    private static final String FILE_PROVIDER = "com.cylebex.lanmei.FileProvider";

    /**
     * Base recorder settings built once in onActivityCreated; each click builds a new config from
     * it through rebuild() instead of editing it.
     */
    private TakerConfig mTakerConfig;
    /**
     * Created on the first completed recording and reused after that; shown during conversion,
     * updated from FFmpeg progress and dismissed on success, error or destroy.
     */
    private ProgressDialog mUploadProgressDialog;

    /**
     * Result of conversion and frame extraction; uploadVideo reads its local paths and duration,
     * and onResponse writes the server paths into it before it is passed to the navigator.
     */
    private UploadVideoEntity mUploadVideoInfo;
    /**
     * Path of the last recording, set in onCameraTakeComplete and read by convertToH264 on the IO
     * executor.
     */
    private String filePath;

    @Override
    public void onCameraTakeComplete(MediaMeta meta) {
        MLog.i("onCameraTakeComplete newMeta = " + meta.toString());
        // An empty path gives nothing to process, so no dialog is shown and no conversion starts.
        if(!TextUtils.isEmpty(meta.getPath())){
            filePath = meta.getPath();
            MLog.i("currentThread = " + Thread.currentThread().getId());
            if(mUploadProgressDialog == null){
                mUploadProgressDialog = new ProgressDialog(mContext);
            }
            mUploadProgressDialog.show();
            // The FFmpeg conversion is started from the IO executor, off the thread that delivered
            // this callback.
            DispatcherTask.getIOThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    MLog.i("DispatcherTask currentThread = " + Thread.currentThread().getId());
                    convertToH264();
                }
            });
        }
    }

    @Override
    public void onTakeFailed() {
        // Failure is only logged; the progress dialog is shown only after a successful take, so
        // there is nothing to dismiss here.
        MLog.e("===================onTakeFailed===============");
    }

    public static ApplyVideoAuthFragment newInstance() {
        return new ApplyVideoAuthFragment();
    }

    @Override
    public void rebindActionBar() {
        // When no host is set, the action bar is left as it is.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle("视频认证");
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    protected void recordState(Bundle outState) {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lmz_user_face_video_apply_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is attached later in onActivityCreated, because it reads mTakerConfig,
        // which is built there.
        btnStart = view.findViewById(R.id.btn_start);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setJustVideoRecord(false) here is replaced by true in the click handler, which is the
        // only place this fragment starts the taker, so recording from this screen is video-only.
        mTakerConfig = TakerConfig.Builder()
                .setAuthority(FILE_PROVIDER)
                .setRelativePath(RELATIVE_PATH)
                .setPreviewAspect(917)
                .setFullScreen(true)
                .setVideoRecord(true)
                .setJustVideoRecord(false)
                .setMaxRecordDuration(20 * 1000)//最长录制20s
                .setMinRecordDuration(10 * 1000)//最少录制10s
                .setRecordResolution(1920 * 1080)
                .setPictureQuality(80)
                .build();

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each click forces video recording on and video-only mode; the result comes back
                // to this fragment through TakerCallback.
                TakerConfig newConfig = mTakerConfig.rebuild()
                        .setVideoRecord(true)
                        .setJustVideoRecord(true)
                        .build();
                TakerManager.with(mContext)
                        .setConfig(newConfig)
                        .take(ApplyVideoAuthFragment.this);
            }
        });
    }

    /**
     * 上传视频
     */
    public void uploadVideo(){
        // Upload needs the server-provided config (URL, form field names, extra post data) and a
        // converted entity; if any of them is missing, only a log line is written and no loading
        // view appears.
        MainInfo mMainInfo = BlueberryApp.get().getMainConfig();
        if (mMainInfo != null && mMainInfo.up_video_config != null && mUploadVideoInfo != null) {
            UploadVideoConfig uploadVideoConfig = mMainInfo.up_video_config;
            Map<String, String> fileParams = new HashMap<>();
            // The form field names come from the config, so the cover image and the H.264 video
            // are sent under whatever names the server specifies.
            fileParams.put(uploadVideoConfig.filename, mUploadVideoInfo.imagePath);
            fileParams.put(uploadVideoConfig.video_filename, mUploadVideoInfo.videoPath);

            Map<String, String> postParams = UploadPhotoUtil.addPostParam(uploadVideoConfig.postData);
            // Duration is whole seconds from the entity; for example, a 15800 ms clip was
            // truncated to 15. c_mtime is the current time in milliseconds.
            postParams.put("video_seconds", String.valueOf(mUploadVideoInfo.duration));
            postParams.put("c_mtime", String.valueOf(System.currentTimeMillis()));
            MLog.i(fileParams.toString());
            MLog.i(postParams.toString());

            LoadingUtils.show(mContext, "正在上传...");

            // The response is parsed into Video; both terminal callbacks cancel the loading view
            // opened just above.
            OKUploadProgress taskPair = new OKUploadProgress<>(
                    uploadVideoConfig.url,//url地址
                    fileParams,//文件参数
                    postParams,//post 参数
                    new UploadProgressListener<Video>() {
                        @Override
                        public void onProgress(int progress, long total, long current) {
                        }

                        @Override
                        public void onResponse(Video response) {
                            MLog.i("----3----------uploadVideo----------------------");
                            MLog.i("onResponse currentThread = " + Thread.currentThread().getId());
                            LoadingUtils.cancel();
                            // Any FFmpeg command still running is stopped. The server-side paths
                            // are then copied into the entity, so the next fragment receives both
                            // the local and the remote paths.
                            VideoTakeFrameUtils.stopFFmpeg();
                            mUploadVideoInfo.img_path = response.img_path;
                            mUploadVideoInfo.video_path = response.video_path;
                            Navigator.goToUserApplyServiceAuthFragment(mUploadVideoInfo);
                        }

                        @Override
                        public void onErrorResponse(Exception ex) {
                            String errMsg = ex.getMessage();
                            // Low-level network failures are replaced with a general network
                            // message; any other exception shows its own message in the toast.
                            if (ex instanceof UnknownHostException
                                    || ex instanceof EOFException
                                    || ex instanceof SSLException
                                    || ex instanceof ConnectException
                                    || ex instanceof SocketException) {
                                errMsg = "网络连接失败，请检查网络";
                            }

                            LoadingUtils.cancel();
                            ToastUtils.showToast(errMsg);
                        }
                    },
                    Video.class);
            taskPair.enqueue();
        } else {
            MLog.i("--------------uploadVideo----------------------");
        }
    }

    /**
     * 把非H.264编码的文件转换成H.264编码
     */
    private void convertToH264(){
        // The conversion was started from the IO executor, so these callbacks are not assumed to
        // run on the main thread; every dialog change and the upload are posted to the main
        // executor.
        VideoTakeFrameUtils.convertToH264(mContext, filePath, new OnFFmpegCommandListener() {
            @Override
            public void onSuccess(UploadVideoEntity entity) {
                // The entity is stored even when incomplete. Upload starts only when both the
                // video path and the cover path are present; otherwise an error is logged and the
                // progress dialog is dismissed.
                mUploadVideoInfo = entity;
                if(mUploadVideoInfo != null && !TextUtils.isEmpty(mUploadVideoInfo.videoPath) && !TextUtils.isEmpty(mUploadVideoInfo.imagePath)){
                    DispatcherTask.getMainThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            MLog.i("onSuccess currentThread = " + Thread.currentThread().getId());
                            if(mUploadProgressDialog != null){
                                mUploadProgressDialog.dismiss();
                            }
                            // The progress dialog is dismissed before uploadVideo opens its own
                            // loading view, so the two are never shown together.
                            uploadVideo();
                        }
                    });
                }else {
                    MLog.e("转换视频格式，取第一帧图片出错");
                    DispatcherTask.getMainThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            if(mUploadProgressDialog != null){
                                mUploadProgressDialog.dismiss();
                            }
                        }
                    });
                }
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                DispatcherTask.getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        if(mUploadProgressDialog != null){
                            mUploadProgressDialog.setText("正在压缩...");
                            // The text is set on every call, but a progress of 0 or below leaves
                            // the bar at its previous value.
                            if(progress > 0){
                                mUploadProgressDialog.setProgress(progress);
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                // Cancellation and failure both end here: only the dialog is closed, with no toast
                // and no retry.
                MLog.e("onError:" + errorMsg);
                DispatcherTask.getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        if(mUploadProgressDialog != null){
                            mUploadProgressDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog, the loading view and any running FFmpeg command are all shut down together
        // when the fragment is destroyed.
        if(mUploadProgressDialog != null){
            mUploadProgressDialog.dismiss();
        }
        LoadingUtils.cancel();
        VideoTakeFrameUtils.stopFFmpeg();
    }
}
