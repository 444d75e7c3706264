package com.cylebex.lanmei.servicer.wish.model;

import com.cylebex.lanmei.servicer.model.JsonParcel;

/**
 * Follow button of a user: status 1 not followed yet; a url opens a page instead.
 */
public class WishButton extends JsonParcel {
    public long uid;
    public int status;
    public String content;
    public String url;
    // 0: pages showing the skill section reload it
    public int reloadKill;

    public static final Creator<WishButton> CREATOR = creator(WishButton.class);
}
