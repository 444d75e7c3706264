package com.cylebex.lanmei.web.model;

/**
 * A voice clip a web page asks to play.
 */
public class WebPlayVoiceEntity {

    public String url;
}
