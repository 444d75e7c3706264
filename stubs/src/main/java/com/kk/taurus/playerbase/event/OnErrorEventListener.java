// Stand-in for the PlayerBase library (not served): only the members this app calls.
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

/**
 * Playback errors of a BaseVideoView.
 */
public interface OnErrorEventListener {

    /** A MediaPlayer error (no bundle). */
    int ERROR_EVENT_COMMON = -88000;

    void onErrorEvent(int eventCode, Bundle bundle);
}
