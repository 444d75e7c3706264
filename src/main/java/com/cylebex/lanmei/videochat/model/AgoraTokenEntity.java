package com.cylebex.lanmei.videochat.model;

import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Reply of call_video/get_agora_token.
 */
public class AgoraTokenEntity extends BaseInfo {
}
