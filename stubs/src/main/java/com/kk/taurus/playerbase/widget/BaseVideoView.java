// Stand-in for the PlayerBase library (not served): only the members this app calls.
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.CoverComparator;
import com.kk.taurus.playerbase.receiver.IReceiver;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.render.AspectRatio;

import java.util.Collections;
import java.util.List;

/**
 * Plays a DataSource with an android.widget.VideoView, with the covers of a ReceiverGroup laid
 * over it. Player and error events go to the receivers and then to the listeners; the receivers'
 * own events go to the other receivers, the OnVideoViewEventHandler and the
 * OnReceiverEventListener.
 */
public class BaseVideoView extends FrameLayout {

    public static final int STATE_END = -2;
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_PLAYBACK_COMPLETE = 6;

    private static final int TIMER_INTERVAL = 1000;

    private final VideoView mVideoView;
    private final FrameLayout mCoverContainer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private OnPlayerEventListener mOnPlayerEventListener;
    private OnErrorEventListener mOnErrorEventListener;
    private OnReceiverEventListener mOnReceiverEventListener;
    private OnVideoViewEventHandler mEventHandler;
    private ReceiverGroup mReceiverGroup;

    private DataSource mDataSource;
    private AspectRatio mAspectRatio;
    private int mState = STATE_IDLE;
    private boolean mPrepared;
    private int mPosition;
    private int mVideoWidth;
    private int mVideoHeight;

    private final ReceiverGroup.OnReceiverGroupChangeListener mGroupChangeListener =
            new ReceiverGroup.OnReceiverGroupChangeListener() {
                @Override
                public void onReceiverAdded(String key, IReceiver receiver) {
                    attachReceiver(receiver);
                    refreshCoverViews();
                }

                @Override
                public void onReceiverRemoved(String key, IReceiver receiver) {
                    detachReceiver(receiver);
                    refreshCoverViews();
                }
            };

    private final Runnable mTimer = new Runnable() {
        @Override
        public void run() {
            if (mState != STATE_STARTED) {
                return;
            }
            if (mPrepared) {
                mPosition = mVideoView.getCurrentPosition();
                Bundle bundle = new Bundle();
                bundle.putInt(OnPlayerEventListener.EXTRA_CURRENT_POSITION, mPosition);
                bundle.putInt(OnPlayerEventListener.EXTRA_DURATION, mVideoView.getDuration());
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE, bundle);
            }
            mHandler.postDelayed(this, TIMER_INTERVAL);
        }
    };

    /**
     * Playback here goes through a framework VideoView with the cover views stacked in a
     * FrameLayout above it, while the library plays through its own player layer (the system
     * MediaPlayer by default) drawn on a render view chosen with setRenderType.
     */
    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mCoverContainer = new FrameLayout(context);
        addView(mCoverContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                if (mState != STATE_STARTED && mState != STATE_PAUSED) {
                    mState = STATE_PREPARED;
                }
                setVideoSize(mp.getVideoWidth(), mp.getVideoHeight());
                mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                        setVideoSize(width, height);
                    }
                });
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, null);
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mState = STATE_PLAYBACK_COMPLETE;
                mHandler.removeCallbacks(mTimer);
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, null);
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mState = STATE_ERROR;
                mPrepared = false;
                mHandler.removeCallbacks(mTimer);
                // Every MediaPlayer error, whatever its what and extra values, is reported as
                // ERROR_EVENT_COMMON with no bundle, while the library's system player maps
                // several error kinds (such as IO or timed out) to codes of their own.
                dispatchErrorEvent(OnErrorEventListener.ERROR_EVENT_COMMON, null);
                // Handled here: VideoView shows no dialog of its own.
                return true;
            }
        });
        mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START, null);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END, null);
                } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, null);
                }
                return false;
            }
        });
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        mOnPlayerEventListener = listener;
    }

    public void setOnErrorEventListener(OnErrorEventListener listener) {
        mOnErrorEventListener = listener;
    }

    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        mOnReceiverEventListener = listener;
    }

    public void setEventHandler(OnVideoViewEventHandler handler) {
        mEventHandler = handler;
    }

    /**
     * Shows the group's covers (and follows later additions and removals) instead of the
     * previous group's.
     */
    public void setReceiverGroup(ReceiverGroup group) {
        if (mReceiverGroup != null) {
            mReceiverGroup.setOnReceiverGroupChangeListener(null);
            for (IReceiver receiver : mReceiverGroup.getReceivers()) {
                detachReceiver(receiver);
            }
        }
        mReceiverGroup = group;
        if (group != null) {
            for (IReceiver receiver : group.getReceivers()) {
                attachReceiver(receiver);
            }
            group.setOnReceiverGroupChangeListener(mGroupChangeListener);
        }
        refreshCoverViews();
    }

    /**
     * Accepted for callers and ignored: VideoView always draws on its own SurfaceView.
     */
    public void setRenderType(int renderType) {
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    public void setDataSource(DataSource dataSource) {
        mDataSource = dataSource;
        mPrepared = false;
        mPosition = 0;
        mHandler.removeCallbacks(mTimer);
        mVideoView.setVideoPath(dataSource.getData());
        mState = STATE_INITIALIZED;
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, null);
    }

    /**
     * Starts playing the data source (as soon as it is prepared).
     */
    public void start() {
        if (mDataSource == null) {
            return;
        }
        mVideoView.start();
        mState = STATE_STARTED;
        startTimer();
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_START, null);
    }

    public void pause() {
        if (mState != STATE_STARTED) {
            return;
        }
        mVideoView.pause();
        if (mPrepared) {
            mPosition = mVideoView.getCurrentPosition();
        }
        mState = STATE_PAUSED;
        mHandler.removeCallbacks(mTimer);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, null);
    }

    public void resume() {
        if (mState != STATE_PAUSED) {
            return;
        }
        mVideoView.start();
        mState = STATE_STARTED;
        startTimer();
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, null);
    }

    /**
     * Seeking sends no player event in this stub, unlike the library, which tells receivers and
     * listeners when a seek starts and when it completes.
     */
    public void seekTo(int msc) {
        mVideoView.seekTo(msc);
    }

    public void stop() {
        mHandler.removeCallbacks(mTimer);
        mVideoView.stopPlayback();
        mPrepared = false;
        mState = STATE_STOPPED;
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, null);
    }

    /**
     * Opens the data source again and plays it from msc.
     */
    public void rePlay(int msc) {
        if (mDataSource == null) {
            return;
        }
        mPrepared = false;
        mVideoView.setVideoPath(mDataSource.getData());
        if (msc > 0) {
            mVideoView.seekTo(msc);
        }
        start();
    }

    /**
     * Stops and releases the player for good (a new setDataSource opens it again).
     */
    public void stopPlayback() {
        mHandler.removeCallbacks(mTimer);
        mVideoView.stopPlayback();
        mPrepared = false;
        mState = STATE_END;
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, null);
    }

    public int getState() {
        return mState;
    }

    /**
     * Prepared and not stopped or failed since.
     */
    public boolean isInPlaybackState() {
        return mPrepared && (mState == STATE_PREPARED || mState == STATE_STARTED
                || mState == STATE_PAUSED || mState == STATE_PLAYBACK_COMPLETE);
    }

    /**
     * In ms; the last known position while not prepared.
     */
    public int getCurrentPosition() {
        return mPrepared ? mVideoView.getCurrentPosition() : mPosition;
    }

    /**
     * A receiver's event: to the other receivers, then the event handler and the listener.
     */
    public void dispatchReceiverEvent(IReceiver from, int eventCode, Bundle bundle) {
        if (mReceiverGroup != null) {
            for (IReceiver receiver : mReceiverGroup.getReceivers()) {
                if (receiver != from) {
                    receiver.onReceiverEvent(eventCode, bundle);
                }
            }
        }
        if (mEventHandler != null) {
            mEventHandler.onAssistHandle(this, eventCode, bundle);
        }
        if (mOnReceiverEventListener != null) {
            mOnReceiverEventListener.onReceiverEvent(eventCode, bundle);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only FILL_HEIGHT changes the measuring here; a null or any other ratio keeps VideoView's
        // own measuring, which shows the whole video letterboxed, while the library's render views
        // support several ratios.
        if (mAspectRatio == AspectRatio.AspectRatio_FILL_HEIGHT && mVideoWidth > 0 && mVideoHeight > 0) {
            // As tall as this view, as wide as the ratio asks; FrameLayout centers it and the
            // overflowing sides are clipped.
            int height = getMeasuredHeight();
            int width = (int) ((long) height * mVideoWidth / mVideoHeight);
            mVideoView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mTimer);
    }

    private void setVideoSize(int width, int height) {
        if (width != mVideoWidth || height != mVideoHeight) {
            mVideoWidth = width;
            mVideoHeight = height;
            requestLayout();
        }
    }

    private void startTimer() {
        mHandler.removeCallbacks(mTimer);
        mHandler.post(mTimer);
    }

    private void attachReceiver(IReceiver receiver) {
        receiver.bindPlayer(this);
    }

    private void detachReceiver(IReceiver receiver) {
        receiver.bindPlayer(null);
    }

    /**
     * Lays the cover views out again, lowest level first.
     */
    private void refreshCoverViews() {
        mCoverContainer.removeAllViews();
        if (mReceiverGroup == null) {
            return;
        }
        List<IReceiver> receivers = mReceiverGroup.getReceivers();
        Collections.sort(receivers, new CoverComparator());
        for (IReceiver receiver : receivers) {
            if (receiver instanceof BaseCover) {
                View view = ((BaseCover) receiver).getView();
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                mCoverContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    private void dispatchPlayerEvent(int eventCode, Bundle bundle) {
        if (mReceiverGroup != null) {
            for (IReceiver receiver : mReceiverGroup.getReceivers()) {
                receiver.onPlayerEvent(eventCode, bundle);
            }
        }
        if (mOnPlayerEventListener != null) {
            mOnPlayerEventListener.onPlayerEvent(eventCode, bundle);
        }
    }

    private void dispatchErrorEvent(int eventCode, Bundle bundle) {
        if (mReceiverGroup != null) {
            for (IReceiver receiver : mReceiverGroup.getReceivers()) {
                receiver.onErrorEvent(eventCode, bundle);
            }
        }
        if (mOnErrorEventListener != null) {
            mOnErrorEventListener.onErrorEvent(eventCode, bundle);
        }
    }
}
