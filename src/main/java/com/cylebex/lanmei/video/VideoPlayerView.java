/*
 * Wraps a playerbase BaseVideoView, inflated from a layout, in a widget whose setters return this
 * for chaining. initView attaches a ReceiverGroup of five covers keyed by name, plus an event
 * handler whose pause and resume requests set the shared userPause flag. setPlayerPath passes the
 * URL through VideoCacheManager's proxy before building the DataSource, so start must come after
 * it to play anything. onPause, pause and onResume do nothing in state 6 and otherwise pick
 * pause/stop or resume/replay by isInPlaybackState, with onResume honoring userPause; onDestroy
 * stops playback and releases the cache manager.
 */
package com.cylebex.lanmei.video;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.norveza.beyond.MLog;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.video.play.cover.CompleteCover;
import com.cylebex.lanmei.video.play.cover.ControllerCover;
import com.cylebex.lanmei.video.play.cover.ErrorCover;
import com.cylebex.lanmei.video.play.cover.GestureCover;
import com.cylebex.lanmei.video.play.cover.LoadingCover;
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.render.AspectRatio;
import com.kk.taurus.playerbase.widget.BaseVideoView;

public class VideoPlayerView extends LinearLayout {

    private static final String TAG = VideoPlayerView.class.getSimpleName();

    private Context mContext;
    /**
     * Holds the proxy URL, not the caller's path; it stays null until a non-empty path is set,
     * which repeatPlay checks.
     */
    private String mVideoPath = null;

    private ReceiverGroup mReceiverGroup;
    private BaseVideoView mVideoView;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        setupViews();
    }

    private void setupViews() {
        LayoutInflater.from(mContext).inflate(R.layout.video_player_view_layout, this);

        initView();
    }

    private void initView() {
        mVideoView = (BaseVideoView) findViewById(R.id.videoView);

        // Only the completion event is acted on, and it goes to the completion listener if one is
        // set; every other player event is ignored.
        mVideoView.setOnPlayerEventListener(new OnPlayerEventListener() {
            @Override
            public void onPlayerEvent(int eventCode, Bundle bundle) {
                switch (eventCode) {
                    // playback completed
                    case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                        if (mOnVideoCompletionListener != null) {
                            mOnVideoCompletionListener.doOnVideoCompletionListener();
                        }
                        break;
                }
            }
        });
        // Receiver and error events are accepted and ignored.
        mVideoView.setOnReceiverEventListener(new OnReceiverEventListener() {
            @Override
            public void onReceiverEvent(int i, Bundle bundle) {

            }
        });
        mVideoView.setOnErrorEventListener(new OnErrorEventListener() {
            @Override
            public void onErrorEvent(int i, Bundle bundle) {

            }
        });

        // These string keys are the names that setControllerUI, setGestureEnable and removeUI look
        // up, so renaming one means changing every use.
        mReceiverGroup = new ReceiverGroup(null);
        mReceiverGroup.addReceiver("loading_cover", new LoadingCover(mContext));
        mReceiverGroup.addReceiver("controller_cover", new ControllerCover(mContext));
        mReceiverGroup.addReceiver("gesture_cover", new GestureCover(mContext));
        mReceiverGroup.addReceiver("complete_cover", new CompleteCover(mContext));
        mReceiverGroup.addReceiver("error_cover", new ErrorCover(mContext));

        // Set before the group is attached to the view, so covers reading this group value see
        // false from the start.
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", false);

        mVideoView.setReceiverGroup(mReceiverGroup);
        // The handler is a field initializer, so it already exists when the constructor body calls
        // setupViews and then initView.
        mVideoView.setEventHandler(onVideoViewEventHandler);
        mVideoView.setRenderType(0);
    }

    public VideoPlayerView setFullScreen(boolean b) {
        // The boolean argument is not read; every call sets the aspect ratio to FILL_HEIGHT.
        mVideoView.setAspectRatio(AspectRatio.AspectRatio_FILL_HEIGHT);
        return this;
    }

    public VideoPlayerView setControllerUI(boolean controllerUI) {
        if(mReceiverGroup != null) {
            if(controllerUI) {
                // A fresh ControllerCover is added only if none is registered under the key, so
                // repeated true calls do not stack covers; false removes it.
                if(mReceiverGroup.getReceiver("controller_cover") == null){
                    mReceiverGroup.addReceiver("controller_cover", new ControllerCover(mContext));
                }
            } else {
                mReceiverGroup.removeReceiver("controller_cover");
            }
        }

        return this;
    }

    public VideoPlayerView setGestureEnable(boolean gestureEnable) {
        if(mReceiverGroup != null) {
            if(gestureEnable) {
                if(mReceiverGroup.getReceiver("gesture_cover") == null){
                    mReceiverGroup.addReceiver("gesture_cover", new GestureCover(mContext));
                }
            } else {
                mReceiverGroup.removeReceiver("gesture_cover");
            }
        }

        return this;
    }

    /**
     * Removes all five covers; the two setters above can add back the controller and gesture
     * covers, but this class re-adds none of the others.
     */
    public VideoPlayerView removeUI() {
        if(mReceiverGroup != null) {
            mReceiverGroup.removeReceiver("loading_cover");
            mReceiverGroup.removeReceiver("controller_cover");
            mReceiverGroup.removeReceiver("gesture_cover");
            mReceiverGroup.removeReceiver("complete_cover");
            mReceiverGroup.removeReceiver("error_cover");
        }

        return this;
    }

    private OnVideoViewEventHandler onVideoViewEventHandler = new OnVideoViewEventHandler() {
        @Override
        public void onAssistHandle(BaseVideoView assist, int eventCode, Bundle bundle) {
            // The superclass handling runs first; this override only records user pause state and
            // handles code -111.
            super.onAssistHandle(assist, eventCode, bundle);
            switch (eventCode) {
                // pause requested by the user
                case OnVideoViewEventHandler.CODE_REQUEST_PAUSE:
                    // Records an explicit user pause so onResume does not restart playback the
                    // user paused.
                    userPause = true;
                    break;

                // resume requested by the user
                case OnVideoViewEventHandler.CODE_REQUEST_RESUME:
                    userPause = false;
                    break;

                // Event code -111 stops the video view.
                case -111:
                    mVideoView.stop();
                    break;
            }
        }

        @Override
        public void requestRetry(BaseVideoView assist, Bundle bundle) {
            MLog.i("=========requestRetry===========");
            super.requestRetry(assist, bundle);
        }
    };

    /**
     * Returns this without effect, keeping the chain intact; the same holds for each setter below
     * whose body only returns this.
     */
    public VideoPlayerView isRepeatPlay(boolean isRepeat) {
        return this;
    }

    public VideoPlayerView setPlayerPath(String path) {
        if (!TextUtils.isEmpty(path)) {
            // An empty or null path leaves both the data source and mVideoPath unchanged. The URL
            // actually played is the cache proxy URL for the path, not the path itself.
            mVideoPath = VideoCacheManager.get().getProxyUrl(path);
            DataSource dataSource = new DataSource(mVideoPath);
            mVideoView.setDataSource(dataSource);
        }

        return this;
    }

    public VideoPlayerView setCoverView(String coverImagePath) {
        MLog.i(TAG, "url = " + coverImagePath);

        return this;
    }

    public VideoPlayerView isShowCenterPlayerBtn(boolean isShowCenterPlayerBtn) {
        return this;
    }


    public VideoPlayerView isShowLoadingView(boolean isShowLoadingView) {
        return this;
    }

    public VideoPlayerView isTouchForPause(boolean isTouchForPause) {
        return this;
    }

    public VideoPlayerView isShowPlayerBottomBar(boolean isShowPlayerBottomBar) {
        return this;
    }

    public VideoPlayerView isShowFullScreenBtn(boolean isShowFullScreenBtn) {
        return this;
    }

    public VideoPlayerView setOnFullScreenClickListener(final Activity activity) {
        return this;
    }

    public VideoPlayerView setSoundOff() {
        return this;
    }

    public VideoPlayerView setSoundOpen() {
        return this;
    }

    public VideoPlayerView setSound(int vol) {
        return this;
    }

    private boolean userPause;

    /**
     * A lifecycle pause leaves a finished video alone, pauses one in a playback state so it can
     * resume, and otherwise stops it. userPause is left as it is, so this pause does not count as
     * a user pause.
     */
    public void onPause() {
        // 6: playback completed
        if (mVideoView.getState() == 6) {
            return;
        }

        MLog.i("-------onPause()---isInPlaybackState = " + mVideoView.isInPlaybackState());
        if (mVideoView.isInPlaybackState()) {
            mVideoView.pause();
        } else {
            mVideoView.stop();
        }
    }

    /**
     * Same decision as onPause without the log line, returning this for chaining.
     */
    public VideoPlayerView pause() {
        if (mVideoView.getState() == 6) {
            return this;
        }

        if (mVideoView.isInPlaybackState()) {
            mVideoView.pause();
        } else {
            mVideoView.stop();
        }

        return this;
    }

    /**
     * A finished video stays finished. In a playback state it resumes only if the user did not
     * pause it; otherwise, for example after onPause stopped a video that was not yet in a
     * playback state, rePlay(0) restarts from position 0.
     */
    public void onResume() {
        if (mVideoView.getState() == 6) {
            return;
        }

        MLog.i("-------onResume()---isInPlaybackState = " + mVideoView.isInPlaybackState());
        if (mVideoView.isInPlaybackState()) {
            if (!userPause) {
                mVideoView.resume();
            }
        } else {
            mVideoView.rePlay(0);
        }
    }

    public void onResumeByEdit() {
    }

    /**
     * Stops playback, then releases the instance returned by VideoCacheManager.get(), which
     * setPlayerPath also used for the proxy URL.
     */
    public void onDestroy() {
        MLog.i("-------onDestroy()--------");
        mVideoView.stopPlayback();
        VideoCacheManager.get().release();
    }

    public VideoPlayerView start() {
        MLog.i("-------start()--------");
        mVideoView.start();
        return this;
    }

    public void stop() {
    }

    /**
     * Does nothing until setPlayerPath has accepted a path; after that it replays from position 0.
     */
    public void repeatPlay() {
        if (mVideoPath == null) {
            return;
        }

        mVideoView.rePlay(0);
    }

    public void setScaleType() {
    }

    public VideoPlayerView setScreenRatio(int screenRatio) {
        return this;
    }

    public int getCurrentProgress() {
        int progress;

        // 0.0 / 0.0 is NaN, and Java casts NaN to int as 0, so this always returns 0.
        progress = (int) (0.0 / 0.0 * 100.0);

        return progress;
    }

    /**
     * Returns false whatever the video view's state.
     */
    public boolean isPlaying() {
        return false;
    }

    public void setIsHideBottomLayout(boolean flag){
    }

    public OnCurrentProgressChange mOnCurrentProgressChange;
    public VideoPlayerView setOnCurrentProgressChange(OnCurrentProgressChange onCurrentProgressChange) {
        this.mOnCurrentProgressChange = onCurrentProgressChange;

        return this;
    }


    /**
     * Called from the player event listener on completion; while it is null, completion is
     * ignored.
     */
    public OnVideoCompletionListener mOnVideoCompletionListener;
    public VideoPlayerView setOnVideoCompletionListener(OnVideoCompletionListener onVideoCompletionListener) {
        this.mOnVideoCompletionListener = onVideoCompletionListener;
        return this;
    }

    public OnStartListener mOnStartListener;
    public VideoPlayerView setOnStartListener(OnStartListener onStartListener) {
        this.mOnStartListener = onStartListener;

        return this;
    }

    public interface OnCurrentProgressChange {
        void onCurrentProgressChange(int position, String duration);
        void onCurrentPlayPosition(int position, int duration);
    }

    public interface OnVideoCompletionListener {
        void doOnVideoCompletionListener();
    }

    public interface OnStartListener {
        void onStartListener();
    }
}
