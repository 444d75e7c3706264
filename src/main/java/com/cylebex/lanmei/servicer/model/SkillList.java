package com.cylebex.lanmei.servicer.model;

import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * Reply of skill/skill_list: the servicer's skills and the upload settings of their media.
 */
public class SkillList extends BaseInfo {
    public ArrayList<SkillDetails> skill_list;
    public UpConfig up_config;
}
