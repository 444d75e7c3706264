// Stand-in for the Agora RTC 3.x SDK (not served here): only the members this app calls.
package io.agora.rtc;

/**
 * Engine events; override the ones wanted. Delivered on the main thread, in order.
 */
public abstract class IRtcEngineEventHandler {

    /** Call statistics, given when leaving a channel. */
    public static class RtcStats {
        /** Time in the channel, in seconds. */
        public int totalDuration;
        public int users;
    }

    public void onWarning(int warn) {
    }

    public void onError(int err) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }

    public void onUserEnableVideo(int uid, boolean enabled) {
    }

    public void onStreamMessage(int uid, int streamId, byte[] data) {
    }

    public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
    }

    public void onConnectionLost() {
    }

    public void onConnectionInterrupted() {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }
}
