package com.cylebex.lanmei.video.model;

import android.graphics.Bitmap;

/**
 * One frame of a video thumbnail strip: the chip image, its time (ms) and, for the first frame,
 * a larger copy.
 */
public class ThumbnailPart {
    public Bitmap mThumbnailBitmap;
    public long thumbnailId;
    public Bitmap bitmap;
}
