package com.cylebex.lanmei.servicer.model;

/**
 * A servicer video. type 2: face video, 3: private (paid, price), 4: hidden from the list.
 * Upload replies fill img_path and video_path (server paths).
 */
public class Video extends JsonParcel {
    public int video_id;
    public int type;
    public String video_url;
    public String big_img_url;
    public String small_img_url;
    public int seconds;
    public String img_path;
    public String video_path;
    public int price;
    public String buy_desc;
    public int buy_num;
    public int has_buy;
    // set by the page: videos are locked behind the VIP gate
    public boolean playVideo;

    public static final Creator<Video> CREATOR = creator(Video.class);
}
