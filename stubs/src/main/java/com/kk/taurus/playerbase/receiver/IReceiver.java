// Stand-in for the PlayerBase library (not served): only the members this app calls.
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

import com.kk.taurus.playerbase.widget.BaseVideoView;

/**
 * Something in a ReceiverGroup that follows the player's events (a cover, usually).
 */
public interface IReceiver {

    /** Called by the BaseVideoView showing the group (null when it lets go). */
    void bindPlayer(BaseVideoView player);

    void onPlayerEvent(int eventCode, Bundle bundle);

    void onErrorEvent(int eventCode, Bundle bundle);

    /** An event sent by another receiver of the group. */
    void onReceiverEvent(int eventCode, Bundle bundle);
}
