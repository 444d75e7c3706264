package com.cylebex.lanmei.utils;

/**
 * 定位相关错误码
 */

public interface PositionConstants {


    /**
     * 定位成功
     */
    int POSITIONING_SUCCESS = 0;

}
