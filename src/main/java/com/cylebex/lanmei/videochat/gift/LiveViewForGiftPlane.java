/*
 * Plays a frame-by-frame gift animation of 104 image files decoded one at a time into a
 * full-screen ImageView. startAnim adds the ImageView, resets drawableIndex to 0 and sends the
 * first message to a main-looper Handler. Each message decodes frame msg.arg1 from the path
 * LiveGiftDataManager gives for gift_name_en and schedules a step 48 ms later that either sends
 * the next index or, after frame 103, calls release and then pollGift. release hides the view,
 * removes the ImageView and cancels anything still queued on the handler.
 */
package com.cylebex.lanmei.videochat.gift;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.videochat.model.VideoGiftInfo;

public class LiveViewForGiftPlane extends FrameLayout implements LiveGiftAnimListener {

    private boolean isRunning = false;

    private VideoGiftInfo mVideoGiftInfo;

    private ImageView ivBg;
    /**
     * Next frame to display, written by startAnim and by the delayed step; it runs from 0 to 103.
     */
    private int drawableIndex;
    private LiveGiftActionListener mLiveGiftAction;

    public LiveViewForGiftPlane(Context context) {
        super(context);
        init(context);
    }

    public LiveViewForGiftPlane(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveViewForGiftPlane(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(getContext(),R.color.transparent));
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void setLiveGiftActionListener(LiveGiftActionListener liveGiftActionListener) {
        this.mLiveGiftAction = liveGiftActionListener;
    }

    @Override
    public void startAnim(VideoGiftInfo videoGiftInfo) {
        isRunning = true;
        this.mVideoGiftInfo = videoGiftInfo;
        ivBg = new ImageView(getContext());
        ivBg.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ivBg.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(ivBg);
        setVisibility(VISIBLE);
        drawableIndex = 0 ;
        // Without this, a restart during a running animation would leave the old chain of steps
        // advancing the same counter.
        mHandler.removeCallbacksAndMessages(null);
        Message msg = mHandler.obtainMessage();
        msg.arg1 = drawableIndex;
        mHandler.sendMessage(msg);
    }

    @Override
    public void release() {
        setVisibility(GONE);
        if(ivBg != null){
            ivBg.setBackgroundResource(0);
            removeView(ivBg);
        }
        isRunning = false;
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public String getAnimate() {
        return "plane";
    }

    // Shows one frame per message, then schedules the next frame until all 104 are played
    private Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            try{
                // A null gift info skips drawing but still posts the next step, so the animation
                // still ends on time.
                if(mVideoGiftInfo != null){
                    int position = msg.arg1;
                    // A file that cannot be decoded gives a null bitmap, which empties the image
                    // for that frame only.
                    Bitmap bitmap = BitmapFactory.decodeFile(LiveGiftDataManager.get().getGiftFilePath(mVideoGiftInfo.gift_name_en,position));
                    ivBg.setImageBitmap(bitmap);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // Each frame lasts 48 ms plus decode time, so 104 frames take at least about 5.0 s.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawableIndex++;
                    if(drawableIndex < 104) {
                        Message msg = mHandler.obtainMessage();
                        msg.arg1 = drawableIndex;
                        mHandler.sendMessage(msg);
                    }else{
                        // Tearing down before pollGift means the listener already sees isRunning
                        // as false.
                        release();
                        if(mLiveGiftAction != null){
                            mLiveGiftAction.pollGift();
                        }
                    }
                }
            }, 48);
        }
    };
}
