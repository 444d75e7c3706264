/*
 * Plays a heart gift as a looped frame sequence. A main-thread Handler decodes one frame file per
 * message into a full-size ImageView and posts the next index 60 ms later. Frames 0 to 21 play
 * once, then frames 3 to 21 repeat until mCount reaches 4, after which the view is released and
 * the listener asked for the next gift. startAnim(VideoGiftInfo) picks the gift whose English name
 * selects the files and resets both counters, and release() hides the view, removes the ImageView
 * and empties the Handler queue.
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

import com.norveza.beyond.MLog;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.videochat.model.VideoGiftInfo;

public class LiveViewForGiftHeart extends FrameLayout implements LiveGiftAnimListener {
    private boolean isRunning = false;
    private LiveGiftActionListener mLiveGiftAction;
    private ImageView ivBg;
    private int drawableIndex;

    /**
     * Counts how many times frame 21 has been queued; the sequence ends once it reaches 4.
     */
    private int mCount;

    private VideoGiftInfo mVideoGiftInfo;

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (mVideoGiftInfo != null) {
                    int index = msg.arg1;
                    // The frame path comes from the gift's English name and the index carried in
                    // arg1.
                    String giftFilePath = LiveGiftDataManager.get().getGiftFilePath(mVideoGiftInfo.gift_name_en, index);

                    Bitmap bm = BitmapFactory.decodeFile(giftFilePath);
                    ivBg.setImageBitmap(bm);
                }
            } catch (Exception e) {
                // Errors are only printed, and the next step below is still scheduled.
                e.printStackTrace();
            }

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The first pass queues frames 0 to 21 and sets mCount to 1 at frame 21. The
                    // index is reset to 2 and incremented before use, so each later pass shows
                    // frames 3 to 21. After three such passes mCount is 4 and the next tick ends
                    // the run, showing 22 + 3 x 19 = 79 frames in at least about 4.7 s.
                    if (mCount < 4) {
                        drawableIndex++;
                        if (drawableIndex < 22) {
                            Message message = mHandler.obtainMessage();
                            message.arg1 = drawableIndex;

                            if (drawableIndex == 21) {
                                // The reset comes after arg1 is set, so frame 21 is still shown
                                // before the sequence loops.
                                drawableIndex = 2;
                                mCount++;
                            }
                            message.arg2 = mCount;
                            mHandler.sendMessage(message);
                        }
                    } else {
                        MLog.e("==>mCount = " + mCount);
                        // Release comes before pollGift, so the view is idle when the next gift is
                        // requested.
                        release();

                        if (mLiveGiftAction != null) {
                            mLiveGiftAction.pollGift();
                        }
                    }

                }
            }, 60);
        }
    };

    public LiveViewForGiftHeart(Context context) {
        super(context);
        init(context);
    }

    public LiveViewForGiftHeart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveViewForGiftHeart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);

        // Transparent background, so only the frames show.
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    /**
     * 设置礼物执行回调
     */
    @Override
    public void setLiveGiftActionListener(LiveGiftActionListener listener) {
        mLiveGiftAction = listener;
    }

    @Override
    public void startAnim(VideoGiftInfo model) {
        isRunning = true;
        mVideoGiftInfo = model;
        ivBg = new ImageView(getContext());
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ivBg.setLayoutParams(layoutParams2);
        ivBg.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(ivBg);

        setVisibility(View.VISIBLE);

        // Both counters must be reset here. A leftover mCount of 4 would end the next run on its
        // first tick.
        mCount = 0;
        drawableIndex = 0;
        // Drops frames left from a previous run, so two chains never interleave.
        mHandler.removeCallbacksAndMessages(null);
        Message message = mHandler.obtainMessage();
        message.arg1 = drawableIndex;
        message.arg2 = mCount;
        mHandler.sendMessage(message);
    }

    @Override
    public void release() {
        setVisibility(View.GONE);
        if (ivBg != null) {
            ivBg.setBackgroundResource(0);
            removeView(ivBg);
        }

        isRunning = false;
        if (mHandler != null) {
            // Stops the pending delayed step from posting more frames after release.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public String getAnimate() {
        return "heart";
    }
}
