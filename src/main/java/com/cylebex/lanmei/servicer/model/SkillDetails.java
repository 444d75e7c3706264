package com.cylebex.lanmei.servicer.model;

import com.cylebex.lanmei.customer.model.UpImgInfo;

import java.util.List;

/**
 * A servicer's skill (talent) with its video, photos and descriptions. Drafts are stored by
 * SkillDetailsDao, which keeps video, photo_list and desc as their JSON strings (video_str,
 * photo_list_str, desc_str).
 */
public class SkillDetails extends JsonParcel {

    public static final Creator<SkillDetails> CREATOR = creator(SkillDetails.class);

    public String sid;
    public String name;
    public int status;
    public String skill_id;
    public String siid;
    public String icon;
    public String gray_icon;
    public List<String> desc;
    public String desc_str;
    public Video video;
    public String video_str;
    public List<UpImgInfo> photo_list;
    public String photo_list_str;
    public UpConfig up_config;

    public String getDesc_str() {
        return desc_str;
    }

    public String getVideo_str() {
        return video_str;
    }

    public String getPhoto_list_str() {
        return photo_list_str;
    }
}
