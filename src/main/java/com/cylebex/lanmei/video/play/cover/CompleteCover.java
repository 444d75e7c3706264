/*
 * Puts a half-transparent replay layer over the player once playback ends. The layer is built
 * hidden, shown on the play-complete event, and hidden again when playback starts or a new data
 * source is set; tapping it asks the player to replay.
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
 * "Replay" over the picture once the video has ended.
 */
public class CompleteCover extends BaseCover {

    public CompleteCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFFFFFFFF);
        // Alpha 0x80 is 128 of 255, so the picture stays about half visible under the text.
        view.setBackgroundColor(0x80000000);
        view.setText(R.string.video_replay);
        view.setVisibility(View.GONE);
        view.setOnClickListener(v -> requestReplay(null));
        return view;
    }

    @Override
    public int getCoverLevel() {
        // High level keeps it above the medium-level controller and loading covers.
        return LEVEL_HIGH;
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE) {
            setCoverVisibility(View.VISIBLE);
        } else if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_START
                || eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET) {
            setCoverVisibility(View.GONE);
        }
    }
}
