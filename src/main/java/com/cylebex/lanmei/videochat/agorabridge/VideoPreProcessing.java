package com.cylebex.lanmei.videochat.agorabridge;

import java.nio.ByteBuffer;

/**
 * Hook on the local camera frames (I420 planes) before they are sent. Frames come from the
 * engine's video pre-processing; an engine that carries no picture delivers none.
 */
public class VideoPreProcessing {

    public interface IVideoCapture {
        void onCapture(ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, int width, int height);
    }

    private static IVideoCapture sCapture;

    /** Frames go to capture from now on (replacing an earlier one). */
    public static void startCapture(IVideoCapture capture) {
        sCapture = capture;
    }
}
