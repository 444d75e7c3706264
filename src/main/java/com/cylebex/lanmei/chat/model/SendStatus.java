/*
 * Names three int codes, 1 to 3, for sending, sent and failed.
 */
package com.cylebex.lanmei.chat.model;

public interface SendStatus {
    int SENDING = 1;
    int SEND_SUCCESS = 2;
    int SEND_FAIL = 3;
}
