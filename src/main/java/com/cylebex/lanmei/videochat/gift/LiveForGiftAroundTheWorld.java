/*
 * Frame view for gifts whose animateType is around_the_world; all playback comes from
 * LiveForGiftFrameView.
 */
package com.cylebex.lanmei.videochat.gift;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Gift animation "around the world" (frames).
 */
public class LiveForGiftAroundTheWorld extends LiveForGiftFrameView {

    public LiveForGiftAroundTheWorld(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getAnimate() {
        return "around_the_world";
    }
}
