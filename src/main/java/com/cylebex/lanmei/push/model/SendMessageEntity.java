package com.cylebex.lanmei.push.model;

import java.nio.charset.StandardCharsets;

/**
 * A message queued for the push socket.
 */
public class SendMessageEntity {

    public final String msg;

    public SendMessageEntity(String msg) {
        this.msg = msg;
    }

    public byte[] getSendMsgBytes() {
        return msg.getBytes(StandardCharsets.UTF_8);
    }
}
