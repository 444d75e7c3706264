// Stand-in for the PlayerBase library (not served): only the members this app calls.
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

/**
 * Playback events of a BaseVideoView.
 */
public interface OnPlayerEventListener {

    int PLAYER_EVENT_ON_DATA_SOURCE_SET = -99001;
    int PLAYER_EVENT_ON_PREPARED = -99002;
    int PLAYER_EVENT_ON_START = -99004;
    int PLAYER_EVENT_ON_PAUSE = -99005;
    int PLAYER_EVENT_ON_RESUME = -99006;
    int PLAYER_EVENT_ON_STOP = -99007;
    int PLAYER_EVENT_ON_BUFFERING_START = -99010;
    int PLAYER_EVENT_ON_BUFFERING_END = -99011;
    int PLAYER_EVENT_ON_VIDEO_RENDER_START = -99015;
    int PLAYER_EVENT_ON_PLAY_COMPLETE = -99016;
    /** Every second while playing; bundle: EXTRA_CURRENT_POSITION, EXTRA_DURATION (ms). */
    int PLAYER_EVENT_ON_TIMER_UPDATE = -99019;

    String EXTRA_CURRENT_POSITION = "current_position";
    String EXTRA_DURATION = "duration";

    void onPlayerEvent(int eventCode, Bundle bundle);
}
