/*
 * Base view for frame gift animations, driven through LiveGiftAnimListener. startAnim shows the
 * view and decodes one frame file at a time onto a full-size ImageView, chaining itself with
 * postDelayed until img_num frames are drawn. The gift being played doubles as the running flag,
 * so clearing it in release makes isRunning false. At the end it releases first and only then asks
 * the listener for the next gift, so the release cannot undo a startAnim for that gift.
 */
package com.cylebex.lanmei.videochat.gift;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cylebex.lanmei.videochat.model.VideoGiftInfo;

/**
 * Plays a downloaded gift's img_num frames (LiveGiftDataManager.getGiftFilePath) full screen,
 * 50 ms each, then hides and asks for the next gift.
 */
public abstract class LiveForGiftFrameView extends FrameLayout implements LiveGiftAnimListener {

    private final ImageView mFrame;
    private LiveGiftActionListener mLiveGiftAction;
    private VideoGiftInfo mGift;
    private int mIndex;
    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            // Frames are numbered 0 to img_num-1; an img_num of 0 ends the animation at once.
            if (mIndex < mGift.img_num) {
                mFrame.setImageBitmap(BitmapFactory.decodeFile(
                        LiveGiftDataManager.get().getGiftFilePath(mGift.gift_name_en, mIndex++)));
                postDelayed(this, 50);
            } else {
                release();
                if (mLiveGiftAction != null) {
                    mLiveGiftAction.pollGift();
                }
            }
        }
    };

    public LiveForGiftFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFrame = new ImageView(context);
        mFrame.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(mFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    @Override
    public void setLiveGiftActionListener(LiveGiftActionListener listener) {
        mLiveGiftAction = listener;
    }

    @Override
    public boolean isRunning() {
        return mGift != null;
    }

    @Override
    public void startAnim(VideoGiftInfo model) {
        // Cancels a pending frame from an earlier gift, so two frame chains never run at once.
        removeCallbacks(mNextFrame);
        mGift = model;
        mIndex = 0;
        setVisibility(VISIBLE);
        // Draws frame 0 straight away; later frames follow every 50 ms.
        mNextFrame.run();
    }

    @Override
    public void release() {
        // Stops the chain and drops the bitmap; clearing mGift is what isRunning reports.
        removeCallbacks(mNextFrame);
        mGift = null;
        mFrame.setImageBitmap(null);
        setVisibility(GONE);
    }
}
