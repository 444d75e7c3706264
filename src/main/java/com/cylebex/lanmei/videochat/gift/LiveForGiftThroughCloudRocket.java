/*
 * Frame view for gifts whose animateType is through_cloud_rocket; all playback comes from
 * LiveForGiftFrameView.
 */
package com.cylebex.lanmei.videochat.gift;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Gift animation "rocket through the clouds" (frames).
 */
public class LiveForGiftThroughCloudRocket extends LiveForGiftFrameView {

    public LiveForGiftThroughCloudRocket(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getAnimate() {
        return "through_cloud_rocket";
    }
}
