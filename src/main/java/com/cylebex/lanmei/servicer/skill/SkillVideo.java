package com.cylebex.lanmei.servicer.skill;

import com.cylebex.lanmei.servicer.model.JsonParcel;

/**
 * A recorded and uploaded skill video: cover (filename), video and length.
 */
public class SkillVideo extends JsonParcel {
    public String filename;
    public String video_filename;
    public int video_seconds;

    public static final Creator<SkillVideo> CREATOR = creator(SkillVideo.class);
}
