package com.cylebex.lanmei.videochat.model;

import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * Reply of game/init_turntable: the wheel's segments.
 */
public class LuckyGameBlock extends BaseInfo {
    public ArrayList<LuckyWheelInfo> turntable_list;
}
