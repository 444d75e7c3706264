/*
 * Plays a gift as a frame-by-frame image sequence. A main-thread Handler decodes one frame file
 * per message into a full-size ImageView, then posts the next frame index 50 ms later. After frame
 * 63 it releases the view and asks the listener for the next gift. startAnim(VideoGiftInfo)
 * supplies the gift whose English name selects the frame files, and release() hides the view,
 * removes the ImageView and clears the Handler queue.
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
 * 礼物 - 汽车帧动画
 */
public class LiveViewForGiftCar extends FrameLayout implements LiveGiftAnimListener {
    private boolean isRunning = false;
    private LiveGiftActionListener mLiveGiftAction;
    private ImageView ivBg;
    private int drawableIndex;
    private VideoGiftInfo mVideoGiftInfo;
    /**
     * Runs on the main looper, so both the decoding and the ImageView updates happen on the UI
     * thread.
     */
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
                // A failed lookup or decode is only printed; the next frame is still scheduled
                // below.
                e.printStackTrace();
            }

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawableIndex++;
                    // There are 64 frames, indices 0 to 63, each followed by a 50 ms gap plus
                    // decode time, so one run lasts at least about 3.2 s.
                    if (drawableIndex < 64) {
                        Message message = mHandler.obtainMessage();
                        message.arg1 = drawableIndex;
                        mHandler.sendMessage(message);

                    } else {
                        // Release comes before pollGift, so this view is idle when the next gift
                        // is requested.
                        release();

                        if (mLiveGiftAction != null) {
                            mLiveGiftAction.pollGift();
                        }
                    }

                }
            }, 50);
        }
    };

    public LiveViewForGiftCar(Context context) {
        super(context);
        init(context);
    }

    public LiveViewForGiftCar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveViewForGiftCar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Fills the parent with a transparent background, so only the frames show.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);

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
        // A new ImageView is added on every call, and release() removes it again.
        ivBg = new ImageView(getContext());
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ivBg.setLayoutParams(layoutParams2);
        ivBg.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(ivBg);

        setVisibility(View.VISIBLE);

        drawableIndex = 0;
        // Clears any frame still queued from an earlier run before restarting at frame 0.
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
            removeView(ivBg);
        }

        isRunning = false;
        if (mHandler != null) {
            // Without this, the pending delayed step would keep posting frames after release.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public String getAnimate() {
        return "car";
    }
}
