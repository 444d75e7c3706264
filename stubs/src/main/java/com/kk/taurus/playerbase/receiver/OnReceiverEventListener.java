// Stand-in for the PlayerBase library (not served): only the members this app calls.
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

/**
 * Events sent by the receivers (covers) of a BaseVideoView.
 */
public interface OnReceiverEventListener {

    void onReceiverEvent(int eventCode, Bundle bundle);
}
