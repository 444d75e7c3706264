package com.cylebex.lanmei.videochat.agorabridge;

import java.nio.ByteBuffer;

import io.agora.rtc.RtcEngine;

/**
 * Hook on the local camera frames (I420 planes) before they are sent. Frames come from the
 * engine's video pre-processing (its frame observer).
 */
public class VideoPreProcessing {

    public interface IVideoCapture {
        void onCapture(ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, int width, int height);
    }

    /** Frames go to capture from now on (replacing an earlier one). */
    public static void startCapture(IVideoCapture capture) {
        RtcEngine.registerVideoFrameObserver(capture::onCapture);
    }
}
