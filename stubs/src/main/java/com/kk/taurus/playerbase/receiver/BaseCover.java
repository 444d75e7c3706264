// Stand-in for the PlayerBase library (not served): only the members this app calls.
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.widget.BaseVideoView;

/**
 * A receiver with a view laid over the video (loading, controller, error...). Covers are stacked
 * by getCoverLevel(), higher on top. Playback is asked for with the request* methods, which go to
 * the player's OnVideoViewEventHandler.
 */
public abstract class BaseCover implements IReceiver {

    public static final int LEVEL_LOW = 0;
    public static final int LEVEL_MEDIUM = 32;
    public static final int LEVEL_HIGH = 64;

    private final View mView;
    private BaseVideoView mPlayer;

    public BaseCover(Context context) {
        mView = onCreateCoverView(context);
    }

    /**
     * Builds the cover's view; called once, from the constructor.
     */
    protected abstract View onCreateCoverView(Context context);

    public final View getView() {
        return mView;
    }

    public int getCoverLevel() {
        return LEVEL_LOW;
    }

    public void setCoverVisibility(int visibility) {
        mView.setVisibility(visibility);
    }

    /**
     * Sends an event to the player's event handler and listener and to the other receivers.
     */
    protected void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (mPlayer != null) {
            mPlayer.dispatchReceiverEvent(this, eventCode, bundle);
        }
    }

    protected void requestPause(Bundle bundle) {
        notifyReceiverEvent(OnVideoViewEventHandler.CODE_REQUEST_PAUSE, bundle);
    }

    protected void requestResume(Bundle bundle) {
        notifyReceiverEvent(OnVideoViewEventHandler.CODE_REQUEST_RESUME, bundle);
    }

    /**
     * bundle: OnVideoViewEventHandler.EXTRA_POSITION, the position in ms.
     */
    protected void requestSeek(Bundle bundle) {
        notifyReceiverEvent(OnVideoViewEventHandler.CODE_REQUEST_SEEK, bundle);
    }

    protected void requestReplay(Bundle bundle) {
        notifyReceiverEvent(OnVideoViewEventHandler.CODE_REQUEST_REPLAY, bundle);
    }

    protected void requestRetry(Bundle bundle) {
        notifyReceiverEvent(OnVideoViewEventHandler.CODE_REQUEST_RETRY, bundle);
    }

    @Override
    public void bindPlayer(BaseVideoView player) {
        mPlayer = player;
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }
}
