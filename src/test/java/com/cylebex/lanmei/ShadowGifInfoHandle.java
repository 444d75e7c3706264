package com.cylebex.lanmei;

import android.content.res.AssetFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The GIF decoder of android-gif-drawable is a native library, which the JVM running Robolectric
 * can't load: under test a GIF opens as a blank 1x1 picture (the decoder's other native calls
 * answer nothing). Use with instrumentedPackages = "pl.droidsonroids.gif".
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle")
public class ShadowGifInfoHandle {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) {
    }

    @Implementation
    protected static int getWidth(long ptr) {
        return 1;
    }

    @Implementation
    protected static int getHeight(long ptr) {
        return 1;
    }

    @Implementation
    protected static int getNumberOfFrames(long ptr) {
        return 1;
    }
}
