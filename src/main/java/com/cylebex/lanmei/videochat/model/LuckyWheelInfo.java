package com.cylebex.lanmei.videochat.model;

import android.graphics.Bitmap;

/**
 * A segment of the lucky wheel: action "text", "turth" (a dare, with an icon) or "gift".
 */
public class LuckyWheelInfo {
    public String action;
    public String text;
    public String icon;
    public VideoGiftInfo gift_info;
    /** The icon or gift picture, once loaded. */
    public transient Bitmap bitmap;
}
