// Stand-in for the Agora RTC 3.x SDK (not served here): only the members this app calls.
package io.agora.rtc;

/**
 * Codes used with {@link RtcEngine} and {@link IRtcEngineEventHandler}. Error results of engine
 * methods are the negative of an ERR_ code.
 */
public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;

    public static final int USER_OFFLINE_QUIT = 0;
    public static final int QUALITY_EXCELLENT = 1;

    public static final int ERR_OK = 0;
    public static final int ERR_INVALID_ARGUMENT = 2;
    public static final int ERR_NOT_INITIALIZED = 7;
    public static final int ERR_JOIN_CHANNEL_REJECTED = 17;
    public static final int ERR_NOT_IN_CHANNEL = 113;
}
