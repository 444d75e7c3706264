/*
 * Shows a gift notice banner that slides in from the left and then fades out. startAnim inflates
 * the notice layout sized to the display, fills the description, highlighting bracketed text, and
 * the charm value, adds it and calls show. show plays a slide and a fade one after the other on a
 * fresh AnimatorSet; when the set ends its listener calls release, which removes the inflated
 * view, and then pollGift. The whole sequence lasts about 4 s: 1 s slide, 2 s hold, 1 s fade.
 */
package com.cylebex.lanmei.videochat.gift;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.videochat.model.VideoGiftInfo;

public class LiveViewForGiftNotice extends FrameLayout implements LiveGiftAnimListener {

    private boolean isRunning = false;

    private TextView mTextDesc, mTextCharm;

    /**
     * Reused by startAnim to receive the display size in pixels.
     */
    private Point mWindowPoint = new Point();

    private AnimatorSet mAnimatorSet;

    private LinearLayout mLayoutNotice;

    public LiveViewForGiftNotice(Context context) {
        super(context);
    }

    public LiveViewForGiftNotice(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private LiveGiftActionListener mLiveGiftAction;

    @Override
    public void setLiveGiftActionListener(LiveGiftActionListener liveGiftActionListener) {
        this.mLiveGiftAction = liveGiftActionListener;
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    private ViewGroup mRootView;

    /**
     * The view's context must be an Activity, since this method casts it to read the display size;
     * each call inflates a new notice view and a new AnimatorSet, replacing the earlier
     * references.
     */
    @Override
    public void startAnim(VideoGiftInfo videoGiftInfo) {
        ((Activity)getContext()).getWindowManager().getDefaultDisplay().getSize(mWindowPoint);
        LayoutParams layoutParams = new LayoutParams(mWindowPoint.x, mWindowPoint.y);

        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // Inflated with a null parent, so the size comes from the layout params passed to addView
        // below.
        mRootView = (ViewGroup) mInflater.inflate(R.layout.gift_notice,null);
        mLayoutNotice = mRootView.findViewById(R.id.ll_gift_notice);
        mTextDesc = (TextView)mRootView.findViewById(R.id.text_desc);
        // Text between "[" and "]" is highlighted, the brackets themselves are dropped
        if(videoGiftInfo.gift_value.contains("[")){
            String value = videoGiftInfo.gift_value;
            // For "ab[cd]e": start is 2, end is 5, the text becomes "abcde", and the span 2..4
            // covers "cd". Only the first pair counts; without a "]" after the "[" nothing is highlighted.
            int start = value.indexOf("[");
            int end = value.indexOf("]");
            String strValue = value.replace("[","").replace("]","");
            // With "[" at index 0, start stays 0. For "[ab]c" the span is 0..2, covering
            // "ab".
            SpannableString spannableString = new SpannableString(strValue);
            if(end > start){
                spannableString.setSpan(new ForegroundColorSpan(0xffffe456), start, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTextDesc.setText(spannableString);
        } else {
            mTextDesc.setText(videoGiftInfo.gift_value);
        }
        mTextCharm = (TextView)mRootView.findViewById(R.id.text_charm);
        mTextCharm.setText(videoGiftInfo.add_price);
        // Created before show, whose null check would otherwise skip the animation and leave
        // isRunning true.
        mAnimatorSet = new AnimatorSet();
        addView(mRootView, layoutParams);
        setVisibility(VISIBLE);
        isRunning = true;
        show();
    }

    public void show(){
        ObjectAnimator animatorA = animaStepOne();
        ObjectAnimator animatorB = animaStepTwo();
        if(mAnimatorSet != null){
            // The fade begins only after the slide ends, and its own 2 s start delay then holds
            // the banner fully visible.
            mAnimatorSet.playSequentially(animatorA, animatorB);
            mAnimatorSet.start();
            mLayoutNotice.setVisibility(VISIBLE);
            // onAnimationEnd fires once after the fade finishes; release removes all listeners
            // from the set.
            mAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // release comes first so isRunning is false when the listener asks for the
                    // next gift.
                    release();
                    if(mLiveGiftAction != null){
                        mLiveGiftAction.pollGift();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    private ObjectAnimator animaStepOne(){
        // Starts one display width to the left, fully off screen, and moves to its laid-out
        // position in 1 s.
        ObjectAnimator animatorA = ObjectAnimator.ofFloat(mRootView, "translationX", -DensityUtil.getDisplayWidth(getContext()), 0);
        animatorA.setDuration(1000);
        animatorA.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorA;
    }

    private ObjectAnimator animaStepTwo(){
        // Fades the whole banner from opaque to invisible over 1 s.
        ObjectAnimator animatorB = ObjectAnimator.ofFloat(mRootView, "alpha", 1f, 0f);
        animatorB.setDuration(1000);
        animatorB.setStartDelay(2000);
        animatorB.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorB;
    }


    @Override
    public void release() {
        // Removing the set's listeners means an early release also keeps the end callback from
        // calling pollGift.
        isRunning = false;
        setVisibility(GONE);
        if(mAnimatorSet != null){
            mAnimatorSet.removeAllListeners();
        }
        // The null check covers release before any startAnim.
        if(mRootView != null){
            removeView(mRootView);
        }
    }

    @Override
    public String getAnimate() {
        return "notice";
    }
}
