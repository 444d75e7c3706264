/*
 * Listener for the call engine, one method per event VideoChatRtcManager forwards, with the
 * engine's own arguments.
 */
package com.cylebex.lanmei.videochat.agorabridge;

/**
 * Engine events passed on by VideoChatRtcManager (on the engine's thread).
 */
public interface RtcEngineCallback {

    void onRtcJoinChannelSuccess(String channel, int uid, int elapsed);

    void onRtcUserJoined(int uid, int elapsed);

    void onRtcFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    /**
     * data is the raw payload; messages sent through VideoChatRtcManager.sendMessage are UTF-8
     * text.
     */
    void onRtcReceiveStreamMessage(int uid, int streamId, byte[] data);

    void onRtcUserOffline(int uid, int reason);

    void onRtcUserMuteVideo(int uid, boolean muted);

    void onRtcUserEnableVideo(int uid, boolean enabled);

    void onRtcConnectionLost();

    void onRtcConnectionInterrupted();

    /**
     * message is a fixed prefix followed by the same code.
     */
    void onRtcError(int errorCode, String message);

    void onRtcNetworkQuality(int uid, int txQuality, int rxQuality);
}
