/*
 * Data of one followed servicer, bound to a wish card.
 */
package com.cylebex.lanmei.servicer.wish.model;

/**
 * A followed servicer.
 */
public class WishItem {
    public String coach_uid;
    public String nickname;
    public String face_url;
}
