/*
 * Frame view for gifts whose animateType is luck_fireworks; all playback comes from
 * LiveForGiftFrameView.
 */
package com.cylebex.lanmei.videochat.gift;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Gift animation "lucky fireworks" (frames).
 */
public class LiveForGiftLuckFireworks extends LiveForGiftFrameView {

    public LiveForGiftLuckFireworks(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getAnimate() {
        return "luck_fireworks";
    }
}
