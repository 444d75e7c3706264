package com.cylebex.lanmei.servicer.model;

/**
 * Button of a homepage; type names the action when url is empty.
 */
public class BottomRightButton extends JsonParcel {
    public String text;
    public boolean disabled;
    // 1: video call
    public int status;
    public String type;
    public String url;

    public static final Creator<BottomRightButton> CREATOR = creator(BottomRightButton.class);
}
