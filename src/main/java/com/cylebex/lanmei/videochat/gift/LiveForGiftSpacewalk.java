/*
 * Frame view for gifts whose animateType is spacewalk; all playback comes from
 * LiveForGiftFrameView.
 */
package com.cylebex.lanmei.videochat.gift;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Gift animation "spacewalk" (frames).
 */
public class LiveForGiftSpacewalk extends LiveForGiftFrameView {

    public LiveForGiftSpacewalk(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getAnimate() {
        return "spacewalk";
    }
}
