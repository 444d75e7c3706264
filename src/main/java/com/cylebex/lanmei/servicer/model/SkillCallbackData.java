package com.cylebex.lanmei.servicer.model;

/**
 * Where a skill row leads: the skill page url and its post data.
 */
public class SkillCallbackData extends JsonParcel {
    public String url;
    public String postData;

    public static final Creator<SkillCallbackData> CREATOR = creator(SkillCallbackData.class);
}
