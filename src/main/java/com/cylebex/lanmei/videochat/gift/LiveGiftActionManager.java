package com.cylebex.lanmei.videochat.gift;

import android.text.TextUtils;

import com.cylebex.lanmei.videochat.model.VideoGiftInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Plays gifts one after the other, each on the registered view of its animateType; gifts with no
 * such view are skipped.
 */
public class LiveGiftActionManager implements LiveGiftActionListener {

    private final List<LiveGiftAnimListener> mViews = new ArrayList<>();
    private final LinkedList<VideoGiftInfo> mQueue = new LinkedList<>();

    public void addGiftAnimListener(LiveGiftAnimListener view) {
        if (!mViews.contains(view)) {
            mViews.add(view);
        }
    }

    public void addGift(VideoGiftInfo gift) {
        mQueue.add(gift);
        if (!isRunAnimate()) {
            pollGift();
        }
    }

    public boolean isRunAnimate() {
        for (LiveGiftAnimListener view : mViews) {
            if (view.isRunning()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void pollGift() {
        VideoGiftInfo gift;
        while ((gift = mQueue.poll()) != null) {
            for (LiveGiftAnimListener view : mViews) {
                if (TextUtils.equals(view.getAnimate(), gift.animateType)) {
                    view.startAnim(gift);
                    return;
                }
            }
        }
    }

    /** Drops the waiting gifts and stops the one playing. */
    public void clear() {
        mQueue.clear();
        for (LiveGiftAnimListener view : mViews) {
            view.release();
        }
    }
}
