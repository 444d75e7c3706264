package com.cylebex.lanmei.callback;

/**
 * RxBus event: the user asked to report the other side of the video call.
 */
public class ReportCallback {
}
