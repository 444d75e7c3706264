package com.cylebex.lanmei.databinding;

import android.graphics.drawable.Drawable;

import com.cylebex.lanmei.widgets.FrameImageView;

/**
 * Binds a frame animation (an animation-list drawable) and its playing state to a FrameImageView.
 */
public class FrameAnimAdapter {

    public static void setFrameAnimation(FrameImageView view, Drawable drawable) {
        view.setFrameDrawable(drawable);
    }

    public static void playFrameAnimation(FrameImageView view, boolean play) {
        view.setPlaying(play);
    }
}
