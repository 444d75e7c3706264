package com.cylebex.lanmei.videochat.gift;

import com.cylebex.lanmei.videochat.model.VideoGiftInfo;

/**
 * A view that plays the animation of one animateType; when done it asks the action listener for
 * the next gift.
 */
public interface LiveGiftAnimListener {

    void setLiveGiftActionListener(LiveGiftActionListener listener);

    boolean isRunning();

    void startAnim(VideoGiftInfo model);

    void release();

    /** The VideoGiftInfo.animateType this view plays. */
    String getAnimate();
}
