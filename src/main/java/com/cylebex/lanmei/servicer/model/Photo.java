/*
 * Small and big image URLs, parcelled as JSON through JsonParcel.
 */
package com.cylebex.lanmei.servicer.model;

public class Photo extends JsonParcel {
    public String small_img_url;
    public String big_img_url;

    public static final Creator<Photo> CREATOR = creator(Photo.class);
}
