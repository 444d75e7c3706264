// Stand-in for the Sharry media recorder library (not served here): only the members this app calls.
package com.sharry.lib.media.recorder.callback;

import com.sharry.lib.media.recorder.api.MediaMeta;

/**
 * Result of {@link com.sharry.lib.media.recorder.TakerManager#take(TakerCallback)}.
 */
public interface TakerCallback {
    void onCameraTakeComplete(MediaMeta meta);

    void onTakeFailed();
}
