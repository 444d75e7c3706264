/*
 * Plays a gift effect as a frame sequence inside a full-size, transparent FrameLayout. startAnim
 * adds a fresh ImageView, shows the view and sends frame 0 to a main-looper Handler. Each message
 * decodes that frame's file onto the image, and 50 ms later the next index is sent. After frame 59
 * the view releases itself and calls pollGift on the listener set through
 * setLiveGiftActionListener. isRunning stays true from startAnim until release.
 */
package com.cylebex.lanmei.videochat.gift;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.videochat.model.VideoGiftInfo;

/**
 * 蓝朋友
 */
public class LiveViewForGiftBlueLover extends FrameLayout implements LiveGiftAnimListener {

    private ImageView ivBg;

    private int drawableIndex;
    private boolean isRunning = false;


    private VideoGiftInfo mVideoGiftInfo;
    private LiveGiftActionListener mLiveGiftAction;


    public LiveViewForGiftBlueLover(Context context) {
        super(context);
        init(context);
    }

    public LiveViewForGiftBlueLover(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveViewForGiftBlueLover(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
    }


    // Shows one frame per message, then schedules the next frame 50 ms later
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                // With no gift info the frame is skipped, but the chain below still advances. A
                // decode failure is only printed, so missing or bad frame files never stop the
                // sequence.
                if (mVideoGiftInfo != null) {

                    int arg1 = msg.arg1;
                    Bitmap bitmap = BitmapFactory.decodeFile(LiveGiftDataManager.get().getGiftFilePath(mVideoGiftInfo.gift_name_en, arg1));
                    ivBg.setImageBitmap(bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawableIndex++;
                    // Frames run from 0 through 59. After frame 59, drawableIndex becomes 60, so
                    // the view releases itself and asks the listener for the next gift. A full run
                    // lasts at least 60 × 50 ms = 3 s.
                    if (drawableIndex < 60) {
                        Message message = mHandler.obtainMessage();
                        message.arg1 = drawableIndex;
                        mHandler.sendMessage(message);
                    } else {
                        release();
                        if (mLiveGiftAction != null) {
                            mLiveGiftAction.pollGift();
                        }
                    }
                }
            }, 50);
        }
    };

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void setLiveGiftActionListener(LiveGiftActionListener liveGiftAction) {
        this.mLiveGiftAction = liveGiftAction;
    }

    @Override
    public void startAnim(VideoGiftInfo videoGiftInfo) {
        isRunning = true;
        this.mVideoGiftInfo = videoGiftInfo;

        ivBg = new ImageView(getContext());
        ivBg.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ivBg.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(ivBg);
        setVisibility(View.VISIBLE);
        drawableIndex = 0;


        // Clears queued frames and pending delayed runnables, so a restart does not leave two
        // chains advancing drawableIndex.
        mHandler.removeCallbacksAndMessages(null);
        Message message = mHandler.obtainMessage();
        message.arg1 = drawableIndex;
        mHandler.sendMessage(message);
    }

    @Override
    public void release() {
        setVisibility(View.GONE);
        if (ivBg != null) {
            ivBg.setBackgroundResource(0);
            this.removeView(ivBg);
        }
        isRunning = false;
        if (mHandler != null) {
            // Removing every callback and message cancels the pending delayed runnable, so a
            // released view never reaches pollGift from an earlier chain.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public String getAnimate() {
        // Must equal the key LiveGiftLayoutManager.initAnimate uses to bind this view.
        return "blue_lover";
    }

}
