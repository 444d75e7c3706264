// Stand-in for the PlayerBase library (not served): only the members this app calls.
package com.kk.taurus.playerbase.assist;

import android.os.Bundle;

import com.kk.taurus.playerbase.widget.BaseVideoView;

/**
 * Carries out the requests receivers send (pause, resume, seek, replay, retry) on the
 * BaseVideoView. Override onAssistHandle to add to it (call super for the default handling).
 */
public class OnVideoViewEventHandler {

    public static final int CODE_REQUEST_PAUSE = -66001;
    public static final int CODE_REQUEST_RESUME = -66003;
    public static final int CODE_REQUEST_SEEK = -66005;
    public static final int CODE_REQUEST_RETRY = -66011;
    public static final int CODE_REQUEST_REPLAY = -66013;

    /** Position in ms for seek, retry and replay (replay defaults to 0, retry to where it was). */
    public static final String EXTRA_POSITION = "position";

    public void onAssistHandle(BaseVideoView assist, int eventCode, Bundle bundle) {
        switch (eventCode) {
            case CODE_REQUEST_PAUSE:
                assist.pause();
                break;
            case CODE_REQUEST_RESUME:
                if (assist.isInPlaybackState()) {
                    assist.resume();
                } else {
                    assist.rePlay(position(bundle, 0));
                }
                break;
            case CODE_REQUEST_SEEK:
                assist.seekTo(position(bundle, 0));
                break;
            case CODE_REQUEST_REPLAY:
                assist.rePlay(position(bundle, 0));
                break;
            case CODE_REQUEST_RETRY:
                requestRetry(assist, bundle);
                break;
        }
    }

    /**
     * Plays the source again from where it was (or from EXTRA_POSITION).
     */
    public void requestRetry(BaseVideoView assist, Bundle bundle) {
        assist.rePlay(position(bundle, assist.getCurrentPosition()));
    }

    private static int position(Bundle bundle, int fallback) {
        return bundle != null ? bundle.getInt(EXTRA_POSITION, fallback) : fallback;
    }
}
