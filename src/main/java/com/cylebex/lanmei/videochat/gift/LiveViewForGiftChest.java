/*
 * Shows a gift as the meteor_shower GIF, played twice in an android-gif-drawable GifImageView.
 * startAnim loads the GIF and registers this view as its completion listener. After the second
 * loop, onAnimationCompleted waits 100 ms, releases the view and asks the listener for the next
 * gift. release hides the view, then detaches, stops and recycles the drawable.
 */
package com.cylebex.lanmei.videochat.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norveza.beyond.MLog;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.videochat.model.VideoGiftInfo;

import java.io.IOException;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class LiveViewForGiftChest extends GifImageView implements LiveGiftAnimListener, AnimationListener {
    private boolean isRunning = false;
    private LiveGiftActionListener mLiveGiftAction;
    private GifDrawable mGifDrawable;

    public LiveViewForGiftChest(Context context) {
        super(context);
    }

    public LiveViewForGiftChest(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置礼物执行回调
     */
    @Override
    public void setLiveGiftActionListener(LiveGiftActionListener listener) {
        mLiveGiftAction = listener;
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void startAnim(VideoGiftInfo model) {
        isRunning = true;
        setVisibility(View.VISIBLE);
        try {
            mGifDrawable = new GifDrawable(getResources(), R.drawable.meteor_shower);
            // Two loops. The completion callback numbers loops from 0, so the last loop reports 1.
            mGifDrawable.setLoopCount(2);
            setImageDrawable(mGifDrawable);
            mGifDrawable.addAnimationListener(this);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationCompleted(int loopNumber) {
        MLog.i("loopNumber = " + loopNumber);
        // The first loop's callback is ignored; only the end of loop index 1 finishes the run.
        if (loopNumber == 1) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    release();

                    if (mLiveGiftAction != null) {
                        mLiveGiftAction.pollGift();
                    }
                }
            }, 100);
        }
    }

    @Override
    public void release() {
        isRunning = false;
        setVisibility(View.GONE);
        // Takes the drawable off the view before it is stopped and recycled below.
        setImageDrawable(null);
        if (mGifDrawable != null) {
            mGifDrawable.removeAnimationListener(this);
            mGifDrawable.stop();
            if (!mGifDrawable.isRecycled()) {
                // After recycle() the drawable cannot be used again, so the field is cleared and
                // the next startAnim loads a new one.
                mGifDrawable.recycle();
            }
            mGifDrawable = null;
        }
    }

    @Override
    public String getAnimate() {
        return "chest";
    }
}
