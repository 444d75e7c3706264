// Stand-in for the Agora RTC 3.x SDK (not served here): only the members this app calls.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An in-process engine: there is no media or network here. Joined channels are kept in a static
 * registry, so engines of this process that join the same channel see each other: user
 * joined/offline, video enabled/muted, the first remote video "decoded" (once the sender has video
 * on and unmuted) and data-stream messages. No picture or sound is carried; video setup calls do
 * nothing and return 0. Events reach the handler on the main thread, in order. A registered
 * VideoFrameObserver gets a plain grey camera frame a second from each engine sending video.
 */
public class RtcEngine {

    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final List<RtcEngine> ENGINES = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static int nextUid = 10001;

    private final IRtcEngineEventHandler handler;
    private boolean destroyed;
    private String channel;
    private int uid;
    private long joinTime;
    private boolean videoEnabled;
    private boolean videoMuted;
    private int nextStreamId;
    private VideoEncoderConfiguration.VideoDimensions dimensions = VideoEncoderConfiguration.VD_640x360;
    // Remote uids whose first video frame was already reported to this engine.
    private final Set<Integer> decodedFrom = new HashSet<>();

    /** Receives the local camera's frames (I420 planes) before they are sent. */
    public interface VideoFrameObserver {
        void onCaptureVideoFrame(ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height);
    }

    private static VideoFrameObserver frameObserver;
    // The camera: while in a channel with video on and unmuted, one plain grey frame a second.
    private final Runnable camera = new Runnable() {
        @Override
        public void run() {
            VideoFrameObserver observer;
            int w;
            int h;
            synchronized (RtcEngine.class) {
                if (channel == null) {
                    return;
                }
                observer = videoEnabled && !videoMuted ? frameObserver : null;
                w = dimensions.width;
                h = dimensions.height;
            }
            if (observer != null) {
                ByteBuffer y = ByteBuffer.allocate(w * h);
                ByteBuffer u = ByteBuffer.allocate(w * h / 4);
                ByteBuffer v = ByteBuffer.allocate(w * h / 4);
                Arrays.fill(y.array(), (byte) 128);
                Arrays.fill(u.array(), (byte) 128);
                Arrays.fill(v.array(), (byte) 128);
                observer.onCaptureVideoFrame(y, u, v, w, h);
            }
            MAIN.postDelayed(this, 1000);
        }
    };

    /** Frames of the local camera go to observer from now on (null: to none). */
    public static synchronized void registerVideoFrameObserver(VideoFrameObserver observer) {
        frameObserver = observer;
    }

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** A new engine on each call, so that two sides of a call can run in one process. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        RtcEngine engine = new RtcEngine(handler);
        ENGINES.add(engine);
        return engine;
    }

    /**
     * Releases the engines that have left their channel; if every engine is still in one, the
     * one created last leaves and is released (the SDK has a single engine per process).
     */
    public static synchronized void destroy() {
        List<RtcEngine> gone = new ArrayList<>();
        for (RtcEngine engine : ENGINES) {
            if (engine.channel == null) {
                gone.add(engine);
            }
        }
        if (gone.isEmpty() && !ENGINES.isEmpty()) {
            gone.add(ENGINES.get(ENGINES.size() - 1));
        }
        for (RtcEngine engine : gone) {
            engine.leaveChannel();
            engine.destroyed = true;
            ENGINES.remove(engine);
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (RtcEngine.class) {
            if (destroyed) {
                return -Constants.ERR_NOT_INITIALIZED;
            }
            if (channel != null) {
                return -Constants.ERR_JOIN_CHANNEL_REJECTED;
            }
            if (channelName == null || channelName.isEmpty()) {
                return -Constants.ERR_INVALID_ARGUMENT;
            }
            List<RtcEngine> members = CHANNELS.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(channelName, members);
            }
            uid = optionalUid != 0 ? optionalUid : nextUid++;
            channel = channelName;
            joinTime = System.currentTimeMillis();
            final String joined = channelName;
            final int myUid = uid;
            post(this, h -> h.onJoinChannelSuccess(joined, myUid, 0));
            post(this, h -> h.onNetworkQuality(0, Constants.QUALITY_EXCELLENT, Constants.QUALITY_EXCELLENT));
            for (RtcEngine peer : members) {
                final int peerUid = peer.uid;
                final int myElapsed = elapsed();
                final int peerElapsed = peer.elapsed();
                post(this, h -> h.onUserJoined(peerUid, myElapsed));
                post(peer, h -> h.onUserJoined(myUid, peerElapsed));
                reportFirstFrame(this, peer);
                reportFirstFrame(peer, this);
            }
            members.add(this);
            MAIN.removeCallbacks(camera);
            MAIN.post(camera);
            return 0;
        }
    }

    /** Leaves the channel; the others in it get onUserOffline(uid, USER_OFFLINE_QUIT). */
    public int leaveChannel() {
        synchronized (RtcEngine.class) {
            if (channel == null) {
                return 0;
            }
            List<RtcEngine> members = CHANNELS.get(channel);
            members.remove(this);
            if (members.isEmpty()) {
                CHANNELS.remove(channel);
            }
            final int myUid = uid;
            for (RtcEngine peer : members) {
                peer.decodedFrom.remove(myUid);
                post(peer, h -> h.onUserOffline(myUid, Constants.USER_OFFLINE_QUIT));
            }
            final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = elapsed() / 1000;
            stats.users = members.size() + 1;
            post(this, h -> h.onLeaveChannel(stats));
            channel = null;
            decodedFrom.clear();
            return 0;
        }
    }

    public int enableVideo() {
        return setVideo(true);
    }

    public int disableVideo() {
        return setVideo(false);
    }

    private int setVideo(final boolean enabled) {
        synchronized (RtcEngine.class) {
            videoEnabled = enabled;
            final int myUid = uid;
            for (RtcEngine peer : peers()) {
                post(peer, h -> h.onUserEnableVideo(myUid, enabled));
                reportFirstFrame(peer, this);
            }
            return 0;
        }
    }

    public int muteLocalVideoStream(final boolean muted) {
        synchronized (RtcEngine.class) {
            videoMuted = muted;
            final int myUid = uid;
            for (RtcEngine peer : peers()) {
                post(peer, h -> h.onUserMuteVideo(myUid, muted));
                reportFirstFrame(peer, this);
            }
            return 0;
        }
    }

    public int muteLocalAudioStream(final boolean muted) {
        synchronized (RtcEngine.class) {
            final int myUid = uid;
            for (RtcEngine peer : peers()) {
                post(peer, h -> h.onUserMuteAudio(myUid, muted));
            }
            return 0;
        }
    }

    public int createDataStream(boolean reliable, boolean ordered) {
        synchronized (RtcEngine.class) {
            return ++nextStreamId;
        }
    }

    /** Hands the message to every other engine in the channel as onStreamMessage. */
    public int sendStreamMessage(final int streamId, byte[] message) {
        synchronized (RtcEngine.class) {
            if (channel == null) {
                return -Constants.ERR_NOT_IN_CHANNEL;
            }
            final int myUid = uid;
            for (RtcEngine peer : peers()) {
                final byte[] copy = message.clone();
                post(peer, h -> h.onStreamMessage(myUid, streamId, copy));
            }
            return 0;
        }
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        synchronized (RtcEngine.class) {
            if (config != null && config.dimensions != null) {
                dimensions = config.dimensions;
            }
            return 0;
        }
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    private interface Event {
        void deliver(IRtcEngineEventHandler handler);
    }

    private static void post(RtcEngine target, final Event event) {
        final IRtcEngineEventHandler h = target.handler;
        if (h != null) {
            MAIN.post(() -> event.deliver(h));
        }
    }

    private List<RtcEngine> peers() {
        List<RtcEngine> result = new ArrayList<>();
        if (channel != null) {
            for (RtcEngine member : CHANNELS.get(channel)) {
                if (member != this) {
                    result.add(member);
                }
            }
        }
        return result;
    }

    private int elapsed() {
        return (int) (System.currentTimeMillis() - joinTime);
    }

    /** Tells observer about sender's first video frame, once, when sender sends video. */
    private static void reportFirstFrame(RtcEngine observer, RtcEngine sender) {
        if (sender.videoEnabled && !sender.videoMuted && observer.decodedFrom.add(sender.uid)) {
            final int senderUid = sender.uid;
            final int width = sender.dimensions.width;
            final int height = sender.dimensions.height;
            final int elapsed = observer.elapsed();
            post(observer, h -> h.onFirstRemoteVideoDecoded(senderUid, width, height, elapsed));
        }
    }
}
