/*
 * Darker full-cover message shown on any error event from the player and hidden again when
 * playback starts or a new data source is set; tapping it requests a retry.
 */
package com.cylebex.lanmei.video.play.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.cylebex.lanmei.R;

/**
 * Shown when playback fails; a tap tries again from where it stopped.
 */
public class ErrorCover extends BaseCover {

    public ErrorCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFFFFFFFF);
        // Alpha 0xCC is 204 of 255, about 80% opaque, darker than the replay cover.
        view.setBackgroundColor(0xCC000000);
        view.setText(R.string.video_error);
        view.setVisibility(View.GONE);
        view.setOnClickListener(v -> requestRetry(null));
        return view;
    }

    @Override
    public int getCoverLevel() {
        // Same high level as the replay cover, above the controller.
        return LEVEL_HIGH;
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        // The error code is not checked, so every error shows the same text.
        setCoverVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_START
                || eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET) {
            setCoverVisibility(View.GONE);
        }
    }
}
