/*
 * Shows the kiss gift as a GIF in an android-gif-drawable GifImageView. startAnim loads the kiss
 * drawable and listens for loop completion. When the first loop finishes, the view waits 100 ms,
 * releases itself and asks the listener for the next gift. release hides the view, then detaches,
 * stops and recycles the drawable, so the next startAnim loads a new one.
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

public class LiveViewForGiftKiss extends GifImageView implements LiveGiftAnimListener, AnimationListener {
    private boolean isRunning = false;
    private LiveGiftActionListener mLiveGiftAction;
    private GifDrawable mGifDrawable;

    public LiveViewForGiftKiss(Context context) {
        super(context);
    }

    public LiveViewForGiftKiss(Context context, AttributeSet attrs) {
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
            // No loop count is set, so the GIF's own setting applies; the run still ends after the
            // first loop.
            mGifDrawable = new GifDrawable(getResources(), R.drawable.kiss);
            setImageDrawable(mGifDrawable);
            mGifDrawable.addAnimationListener(this);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationCompleted(int loopNumber) {
        MLog.i("loopNumber = " + loopNumber);
        // Loop indices start at 0, so this reacts to the end of the first loop.
        if (loopNumber == 0) {
            // release runs 100 ms later, outside this callback, and only then is the drawable
            // stopped and recycled.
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
        // The view drops the drawable before it is recycled.
        setImageDrawable(null);
        if (mGifDrawable != null) {
            mGifDrawable.removeAnimationListener(this);
            mGifDrawable.stop();
            if (!mGifDrawable.isRecycled()) {
                mGifDrawable.recycle();
            }
            mGifDrawable = null;
        }
    }

    @Override
    public String getAnimate() {
        return "kiss";
    }
}
