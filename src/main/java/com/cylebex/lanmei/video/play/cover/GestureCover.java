package com.cylebex.lanmei.video.play.cover;

import android.content.Context;
import android.view.View;

import com.kk.taurus.playerbase.receiver.BaseCover;

/**
 * Catches taps on the picture and tells the other covers (the controller shows or hides).
 */
public class GestureCover extends BaseCover {

    /** Receiver event sent on a tap. */
    public static final int EVENT_TAP = -320001;

    public GestureCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        View view = new View(context);
        view.setOnClickListener(v -> notifyReceiverEvent(EVENT_TAP, null));
        return view;
    }
}
