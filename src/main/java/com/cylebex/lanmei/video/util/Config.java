/*
 * Holds the video directory, read once from the app when the class first loads.
 */
package com.cylebex.lanmei.video.util;

import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.utils.FileUtils;

/**
 * Where recorded videos are kept.
 */
public class Config {

    public static final String VIDEO_STORAGE_DIR = FileUtils.getVideoDir(BlueberryApp.get());
}
