/*
 * Frame view for gifts whose animateType is luxury_yacht; all playback comes from
 * LiveForGiftFrameView.
 */
package com.cylebex.lanmei.videochat.gift;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Gift animation "luxury yacht" (frames).
 */
public class LiveForGiftLuxuryYacht extends LiveForGiftFrameView {

    public LiveForGiftLuxuryYacht(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getAnimate() {
        return "luxury_yacht";
    }
}
