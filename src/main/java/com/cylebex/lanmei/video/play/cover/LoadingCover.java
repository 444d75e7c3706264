/*
 * Centered spinner that starts hidden and is driven only by player events: it appears when a data
 * source is set or buffering begins, and disappears once the player is prepared, rendering starts,
 * buffering ends, playback completes or stops, or any error arrives.
 */
package com.cylebex.lanmei.video.play.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;

/**
 * A spinner while the video opens or buffers.
 */
public class LoadingCover extends BaseCover {

    public LoadingCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        FrameLayout root = new FrameLayout(context);
        root.addView(new ProgressBar(context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Stays hidden until the first data-source or buffering event.
        root.setVisibility(View.GONE);
        return root;
    }

    @Override
    public int getCoverLevel() {
        return LEVEL_MEDIUM;
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
            case OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START:
                setCoverVisibility(View.VISIBLE);
                break;
            // Any of these hides it; after preparation it stays hidden until buffering starts
            // again.
            case OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED:
            case OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END:
            case OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
            case OnPlayerEventListener.PLAYER_EVENT_ON_STOP:
                setCoverVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        // Any error hides it, leaving the error cover on its own.
        setCoverVisibility(View.GONE);
    }
}
