/*
 * Thin static wrapper that loads a view animation resource by its id through AnimationUtils for
 * the given context.
 */
package com.cylebex.lanmei.album.photo;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Loads a view animation resource.
 */
public class OptAnimationLoader {

    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
