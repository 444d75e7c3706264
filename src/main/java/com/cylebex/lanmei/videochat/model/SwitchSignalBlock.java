package com.cylebex.lanmei.videochat.model;

import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Reply of call_video/switch_signal.
 */
public class SwitchSignalBlock extends BaseInfo {
}
