package com.cylebex.lanmei.vip.model;

import com.norveza.beyond.model.IModel;

/**
 * A servicer of the pool; check is the row's selection on screen.
 */
public class ServicerPoolInfo implements IModel {

    public long coach_uid;
    public String nickname;
    public String face_url;
    public String age;
    public String city_name;
    public boolean check;
}
