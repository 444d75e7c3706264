package com.cylebex.lanmei.videochat.model;

/**
 * Where the call log file is uploaded.
 */
public class VideoLogUpConfig {
    public String url;
    public String postData;
    public String filename;
}
