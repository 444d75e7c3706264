/*
 * Wraps one RtcEngine, created in the constructor with a communication profile and a handler that
 * forwards each engine event unchanged to the RtcEngineCallback. The other methods pass straight
 * to the engine: video setup, local and remote views, preview, joining and leaving, muting and
 * camera switching, and a data stream whose messages go out as UTF-8 bytes. destroy releases the
 * engine through the static RtcEngine.destroy, so this object is unusable after it.
 */
package com.cylebex.lanmei.videochat.agorabridge;

import android.content.Context;
import android.view.SurfaceView;

import java.nio.charset.StandardCharsets;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * The call's Agora engine: one-to-one communication channel, 640x360 portrait video, a data
 * stream for messages between the two sides. Engine events go to the RtcEngineCallback.
 */
public class VideoChatRtcManager {

    private static final String APP_ID = "YOUR_AGORA_APP_ID";

    private final RtcEngine mRtcEngine;

    public VideoChatRtcManager(Context context, final RtcEngineCallback callback) {
        // The application context keeps the engine from holding on to an Activity.
        mRtcEngine = RtcEngine.create(context.getApplicationContext(), APP_ID, new IRtcEngineEventHandler() {
            @Override
            public void onError(int err) {
                // The code is passed both as is and inside the text message.
                callback.onRtcError(err, "视频通话出错 " + err);
            }

            @Override
            public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                callback.onRtcJoinChannelSuccess(channel, uid, elapsed);
            }

            @Override
            public void onUserJoined(int uid, int elapsed) {
                callback.onRtcUserJoined(uid, elapsed);
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                callback.onRtcUserOffline(uid, reason);
            }

            @Override
            public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
                callback.onRtcFirstRemoteVideoDecoded(uid, width, height, elapsed);
            }

            @Override
            public void onUserMuteVideo(int uid, boolean muted) {
                callback.onRtcUserMuteVideo(uid, muted);
            }

            @Override
            public void onUserEnableVideo(int uid, boolean enabled) {
                callback.onRtcUserEnableVideo(uid, enabled);
            }

            @Override
            public void onStreamMessage(int uid, int streamId, byte[] data) {
                callback.onRtcReceiveStreamMessage(uid, streamId, data);
            }

            @Override
            public void onConnectionLost() {
                callback.onRtcConnectionLost();
            }

            @Override
            public void onConnectionInterrupted() {
                callback.onRtcConnectionInterrupted();
            }

            @Override
            public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
                callback.onRtcNetworkQuality(uid, txQuality, rxQuality);
            }
        });
        // Communication profile: every participant can both send and receive, as a one-to-one call
        // needs.
        mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
    }

    public void setupVideoProfile() {
        // Standard bitrate lets the engine pick the bitrate that matches 640x360 at 15 fps.
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
    }

    public void enableVideo() {
        mRtcEngine.enableVideo();
    }

    public void disableVideo() {
        mRtcEngine.disableVideo();
    }

    public void setBeautyEffectOptions(boolean enabled, float lightening, float smoothness, float redness) {
        // Contrast is fixed at normal; lightening, smoothness and redness are passed through
        // unchecked.
        mRtcEngine.setBeautyEffectOptions(enabled, new BeautyOptions(BeautyOptions.LIGHTENING_CONTRAST_NORMAL,
                lightening, smoothness, redness));
    }

    /** channelKey is the channel's token; uid 0 lets the engine choose one. */
    public void joinChannel(String channelKey, String channelName, int uid) {
        // The null argument is the optional info string; the outcome comes back through
        // onRtcJoinChannelSuccess or onRtcError.
        mRtcEngine.joinChannel(channelKey, channelName, null, uid);
    }

    /** A reliable, ordered data stream; its id, or a negative error code. */
    public int createDataStream() {
        return mRtcEngine.createDataStream(true, true);
    }

    public void sendMessage(int streamId, String message) {
        // The receiving side gets these bytes in onRtcReceiveStreamMessage and must decode them as
        // UTF-8.
        mRtcEngine.sendStreamMessage(streamId, message.getBytes(StandardCharsets.UTF_8));
    }

    public void setupLocalVideo(SurfaceView view, int uid) {
        // Hidden render mode fills the view, cropping the frame where its aspect differs.
        mRtcEngine.setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    public void setupRemoteVideo(SurfaceView view, int uid) {
        // uid selects the remote user whose stream is drawn here.
        mRtcEngine.setupRemoteVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    public void muteLocalVideoStream(boolean muted) {
        mRtcEngine.muteLocalVideoStream(muted);
    }

    public void muteLocalAudioStream(boolean muted) {
        mRtcEngine.muteLocalAudioStream(muted);
    }

    public void switchCamera() {
        mRtcEngine.switchCamera();
    }

    public void startPreview() {
        mRtcEngine.startPreview();
    }

    public void stopPreview() {
        mRtcEngine.stopPreview();
    }

    public void leaveChannel() {
        mRtcEngine.leaveChannel();
    }

    public void destroy() {
        // Static call that destroys the engine instance; mRtcEngine is not cleared, so no other
        // method may be called afterwards.
        RtcEngine.destroy();
    }
}
