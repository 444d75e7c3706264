// Stand-in for the Agora RTC 3.x SDK (not served here): only the members this app calls.
package io.agora.rtc.video;

import android.view.View;

/**
 * The view a user's video is shown in.
 */
public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int RENDER_MODE_FIT = 2;
    public static final int RENDER_MODE_ADAPTIVE = 3;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view) {
        this(view, RENDER_MODE_HIDDEN, 0);
    }

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
