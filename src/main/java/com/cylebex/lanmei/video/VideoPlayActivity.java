/*
 * Plays one video full screen from a URL passed through intent extras, and can offer to delete
 * that video on the server. The static start overloads pack the extras that onCreate reads back.
 * onCreate sets up the window, hands the path to the player view and starts it, or shows a dialog
 * that closes the screen when the path is empty. The activity forwards onResume, onPause and
 * onDestroy to the player view and owns a headset and Bluetooth receiver from onCreate to
 * onDestroy. Deleting goes through a confirm dialog, then an API call whose success posts a reload
 * event and closes the screen.
 */
package com.cylebex.lanmei.video;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.RxBus;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.HeadsetPlugReceiver;
import com.cylebex.lanmei.dialog.ConfirmDialog;
import com.cylebex.lanmei.dialog.ConfirmDialog2;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.utils.ToastUtils;

public class VideoPlayActivity extends AppCompatActivity {

    private LMZVideoView mPlayerView;
    private String mVideoPath;

    private FrameLayout fl_top_deleted;

    private String coverUrl;
    private String coverWidth;
    private String coverHeight;

    private boolean isDelete;
    private String videoId;

    private ConfirmDialog2 mDeleteConfirmDialog;

    /**
     * Simplest launcher, carrying only the URL and the progress-hiding flag; with no video_id
     * extra, onCreate keeps the delete button hidden.
     */
    public static void start(Context context, String url, boolean isHideProgressView) {
        Intent starter = new Intent(context, VideoPlayActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("video_url", url);
        bundle.putBoolean("EXTRA_HIDE_PROGRESS", isHideProgressView);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }


    /**
     * Adds the cover URL and size as strings, which onCreate stores in fields; hasDeleted is not
     * set, so it reads as false and the delete button stays hidden.
     */
    public static void start(Context context, String videoUrl, String coverUrl, String coverWidth, String coverHeight, boolean isHideProgressView) {
        Intent starter = new Intent(context, VideoPlayActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("video_url", videoUrl);
        bundle.putString("video_url", videoUrl);
        bundle.putString("cover_url", coverUrl);
        bundle.putString("cover_width", coverWidth);
        bundle.putString("cover_height", coverHeight);
        bundle.putBoolean("EXTRA_HIDE_PROGRESS", isHideProgressView);

        starter.putExtras(bundle);
        context.startActivity(starter);
    }


    /**
     * The only overload that passes video_id and hasDeleted; the delete button shows only when
     * isDelete is true, and the dialog opens only when videoId is non-empty.
     */
    public static void start(Context context, String videoId, String videoUrl, boolean isDelete, String coverUrl, String coverWidth, String coverHeight, boolean isHideProgressView) {
        Intent starter = new Intent(context, VideoPlayActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("video_url", videoUrl);
        bundle.putString("video_url", videoUrl);
        bundle.putString("cover_url", coverUrl);
        bundle.putString("cover_width", coverWidth);
        bundle.putString("cover_height", coverHeight);
        bundle.putBoolean("EXTRA_HIDE_PROGRESS", isHideProgressView);
        bundle.putString("video_id", videoId);
        bundle.putBoolean("hasDeleted", isDelete);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flags are set before super.onCreate and
        // setContentView, because requestWindowFeature must come before any content is added;
        // keep-screen-on stops the display from sleeping during playback.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_play);
        // Registered before the path check, so it is active even while the error dialog is
        // showing; onDestroy unregisters it.
        registerHeadsetPlugReceiver();

        mPlayerView = (LMZVideoView) findViewById(R.id.common_video_player_view);

        Intent intent = getIntent();
        mVideoPath = intent.getStringExtra("video_url");
        MLog.i("mVideoPath = " + mVideoPath);
        // An empty or missing URL skips all player setup, and confirming the dialog closes the
        // activity.
        if (TextUtils.isEmpty(mVideoPath)) {
            showDialog("播放路径出错，请重试");
        } else {
            boolean isHideProgressView = intent.getBooleanExtra("EXTRA_HIDE_PROGRESS", false);
            coverUrl = intent.getStringExtra("cover_url");
            coverWidth = intent.getStringExtra("cover_width");
            coverHeight = intent.getStringExtra("cover_height");

            mPlayerView.setIsHideBottomLayout(isHideProgressView);
            // Playback starts here in onCreate; onResume later forwards to the player view as
            // well.
            mPlayerView.setPlayerPath(mVideoPath).start();
        }

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoPlayActivity.this.finish();
            }
        });

        fl_top_deleted = findViewById(R.id.fl_top_deleted);

        // The handler reads videoId at click time, so it sees the value assigned from the intent
        // further down; an empty id makes the click do nothing.
        fl_top_deleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MLog.i("用户点击了删除按钮");
                MLog.i("mPhotoIndex = " + videoId);

                if (!TextUtils.isEmpty(videoId)) {
                    showDeleteDialog();
                }
            }
        });

        videoId = intent.getStringExtra("video_id");
        isDelete = intent.getBooleanExtra("hasDeleted", false);
        MLog.i("isDelete = " + isDelete);
        MLog.i("video_id = " + videoId);

        // hasDeleted defaults to false, so launches through the first two start overloads hide the
        // button.
        if (isDelete) {
            fl_top_deleted.setVisibility(View.VISIBLE);
        } else {
            fl_top_deleted.setVisibility(View.GONE);
        }
    }

    /**
     * Makes sure the receiver is registered at most once and unregistered only while registered;
     * unregisterReceiver throws for a receiver that is not registered.
     */
    private boolean mReceiverTag = false;   //广播接受者标识
    private HeadsetPlugReceiver headsetPlugReceiver;

    /**
     * One receiver gets wired headset plug changes, audio-becoming-noisy broadcasts, and Bluetooth
     * connection and adapter state changes.
     */
    private void registerHeadsetPlugReceiver() {
        if(!mReceiverTag){
            headsetPlugReceiver = new HeadsetPlugReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_HEADSET_PLUG);//有线耳机变化监听
            filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);//蓝牙耳机连接变化监听
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);//蓝牙状态变化监听
            registerReceiver(headsetPlugReceiver,filter);
            mReceiverTag = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPlayerView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPlayerView.onPause();
    }

    @Override
    protected void onDestroy() {
        MLog.e("VideoPlayerView", "activity onDestroy");
        // The player is torn down first, then the receiver is unregistered, and super.onDestroy
        // runs last.
        mPlayerView.onDestroy();
        if(headsetPlugReceiver != null&&mReceiverTag){
            unregisterReceiver(headsetPlugReceiver);
            mReceiverTag = false;
        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys change the music stream directly, with the system volume UI and a feedback
        // sound; returning true consumes the key so default handling does not also run, and every
        // other key goes to the superclass.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation resources turn off the exit transition for every finish here, including
        // after a delete and from the error dialog.
        overridePendingTransition(0, 0);
    }

    /**
     * A single-button dialog for the bad-path case; confirming finishes the activity before
     * dismissing the dialog.
     */
    private void showDialog(String content) {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(content);
        dialog.setLeftTitle("确认");
        dialog.onlyShowOK();
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog confirmDialog) {
                finish();
                confirmDialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Cancel only dismisses; confirm dismisses first and then sends the delete request. A new
     * dialog is built on each click and kept in mDeleteConfirmDialog.
     */
    private void showDeleteDialog() {
        mDeleteConfirmDialog = new ConfirmDialog2(this);
        mDeleteConfirmDialog.setMessage("你确定要删除该视频吗？");
        mDeleteConfirmDialog.setLeftTitle("取消");
        mDeleteConfirmDialog.setRightTitle( "确定");
        mDeleteConfirmDialog.setOnCancelListener(new ConfirmDialog2.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog2 confirmDialog) {
                MLog.i("onCancel");
                confirmDialog.dismiss();
            }
        });

        mDeleteConfirmDialog.setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog2 ok) {
                MLog.i("onConfirm");
                ok.dismiss();
                deleteVideo();
            }
        });
        mDeleteConfirmDialog.show();

    }

    private void deleteVideo() {
        // Repeats the empty-id check from the click handler, since this is reached through the
        // dialog callback.
        if (TextUtils.isEmpty(videoId)) {
            return;
        }

        Apis.deleteVideo(videoId, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                // The server message is shown whether or not the delete succeeded.
                if(!TextUtils.isEmpty(response.msg)) {
                    ToastUtils.showToast(response.msg);
                }

                // Only ok == 1 counts as success: code 4008 with payload "reload" is posted on
                // RxBus for its subscribers, then the screen closes. Any other value leaves the
                // activity open.
                if(response.ok == 1) {
                    RxBus.get().post(4008, "reload");
                    VideoPlayActivity.this.finish();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                // A failure only shows the exception message when it has one; the activity stays
                // open, so the user can press delete again.
                if(!TextUtils.isEmpty(error.getMessage())) {
                    ToastUtils.showToast(error.getMessage());
                }
            }
        });
    }
}
