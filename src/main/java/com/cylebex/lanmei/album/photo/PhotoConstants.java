/*
 * Shared intent-extra keys and integer codes for media type and for single- versus
 * multiple-selection mode.
 */
package com.cylebex.lanmei.album.photo;

public interface PhotoConstants {

    String MODE_KEY = "mode_key";
    String MAX_SELECTED_COUNT_KEY = "max_selected_count";
    String MIN_TIME_KEY = "min_time_key";
    String MAX_TIME_KEY = "max_time_key";

    int TYPE_IMAGE = 1;
    int TYPE_VIDEO = 2;

    int MODE_MULTIPLE = 1;  // 多选模式
    int MODE_SINGLE = 2;    // 单选模式

}
