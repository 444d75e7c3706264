/*
 * Wraps one SkillCallbackData, and ServicerSpaceInfo holds a list of them in skill_ret.
 */
package com.cylebex.lanmei.servicer.model;

public class SkillRet {
    public SkillCallbackData callback_data;
}
