package com.cylebex.lanmei.widgets;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for a frame animation (the voice message waves). While not playing it rests on the
 * first frame. The playing state set before the drawable is kept and applied to it.
 */
public class FrameImageView extends AppCompatImageView {

    private boolean mPlaying;

    public FrameImageView(Context context) {
        super(context);
    }

    public FrameImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFrameDrawable(Drawable drawable) {
        setImageDrawable(drawable);
        setPlaying(mPlaying);
    }

    public void setPlaying(boolean playing) {
        mPlaying = playing;
        Drawable drawable = getDrawable();
        if (!(drawable instanceof AnimationDrawable)) {
            return;
        }
        AnimationDrawable anim = (AnimationDrawable) drawable;
        if (playing) {
            anim.start();
        } else {
            anim.stop();
            anim.selectDrawable(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // a recycled row must not keep animating
        Drawable drawable = getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
        super.onDetachedFromWindow();
    }
}
