package com.cylebex.lanmei.servicer.model;

/**
 * Profile of a servicer or customer as home/index and the video call card send it.
 */
public class UserInfo {
    public String uid;
    public long card_uid;
    public String nickname;
    public String face_url;
    public int sex;
    public int age;
    public String birthday;
    public int height;
    public int weight;
    public String constellation;
    public String service_city;
    public String service_declar;
    public String job;
    public String credit;
    public String good_comment_rate;
    public String fin_order_rate;
    public int is_vip;  // 1 = VIP
    // 1: not followed yet
    public int wish_status;
    // set by the page from idcard_auth
    public boolean isIdAuth;

    public String getAge() {
        return String.valueOf(age);
    }
}
