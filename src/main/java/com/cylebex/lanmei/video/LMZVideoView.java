package com.cylebex.lanmei.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The full-screen player of VideoPlayActivity: a VideoPlayerView with its covers.
 */
public class LMZVideoView extends VideoPlayerView {

    public LMZVideoView(Context context) {
        super(context);
    }

    public LMZVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
