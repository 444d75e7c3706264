package com.cylebex.lanmei.video.util;

import android.graphics.Bitmap;

/**
 * Frames of one video for a thumbnail strip.
 */
public interface IThumbnailFactory {

    /** The frame at timeMs, scaled to width x height; null if none. */
    Bitmap getThumbnailImage(long timeMs, int width, int height);

    /** Length in ms. */
    long getVideoDuration();

    /** Degrees the frames must be turned to stand upright. */
    int getBitmapRotation();

    /** Takes the large first frame (e.g. as a cover). */
    void drawFrameBitmap(Bitmap bitmap);
}
