package com.cylebex.lanmei.album.video;

/**
 * A picked or recorded video: its file and length in seconds.
 */
public class VideoInfo {

    public String filePath;
    public long duration_time;

    @Override
    public String toString() {
        return "VideoInfo{filePath=" + filePath + ", duration_time=" + duration_time + "}";
    }
}
