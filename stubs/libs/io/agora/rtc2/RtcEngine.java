// Stand-in for the Agora RTC 4 SDK (io.agora.rtc:full-sdk), which needs native code and a media
// server: one engine per process that keeps its channel and media settings. joinChannel and
// leaveChannel tell the registered handlers (onJoinChannelSuccess / onLeaveChannel) at once;
// no audio or video flows, and the other calls only record their setting and return 0.
package io.agora.rtc2;

import android.content.Context;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc2.video.ChannelMediaRelayConfiguration;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtcEngine {
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_NOT_INITIALIZED = -7;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    private static RtcEngine instance;

    private final List<IRtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();
    private final Random random = new Random();
    private boolean destroyed;

    private String channelName;
    private int uid;
    private long joinedAt;

    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int clientRole = Constants.CLIENT_ROLE_BROADCASTER;
    private boolean videoEnabled;
    private boolean audioEnabled = true;
    private boolean localVideoEnabled = true;
    private boolean localAudioEnabled = true;
    private boolean localVideoMuted;
    private boolean localAudioMuted;
    private final Map<Integer, Boolean> remoteAudioMuted = new HashMap<>();
    private boolean speakerphone;
    private boolean defaultRouteSpeakerphone;
    private boolean previewing;
    private boolean frontCamera = true;
    private boolean faceDetection;
    private int volumeIndicationInterval;
    private VideoEncoderConfiguration encoderConfiguration = new VideoEncoderConfiguration();
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    private ChannelMediaRelayConfiguration relayConfiguration;

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("RtcEngine.create needs a context and an app id");
        }
        if (instance == null) {
            instance = new RtcEngine();
        }
        instance.addHandler(handler);
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.destroyed = true;
            instance.handlers.clear();
            instance.channelName = null;
            instance = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public void addHandler(IRtcEngineEventHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        return join(channelName, uid);
    }

    public int joinChannel(String token, String channelName, int uid, ChannelMediaOptions options) {
        if (options != null) {
            if (options.channelProfile != null) channelProfile = options.channelProfile;
            if (options.clientRoleType != null) clientRole = options.clientRoleType;
        }
        return join(channelName, uid);
    }

    private synchronized int join(String channel, int requestedUid) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (channel == null || channel.isEmpty()) return ERR_INVALID_ARGUMENT;
        if (channelName != null) return ERR_JOIN_CHANNEL_REJECTED;
        channelName = channel;
        uid = requestedUid != 0 ? requestedUid : 1 + random.nextInt(Integer.MAX_VALUE - 1);
        joinedAt = SystemClock.elapsedRealtime();
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onJoinChannelSuccess(channelName, uid, 0);
        }
        return 0;
    }

    public synchronized int leaveChannel() {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (channelName == null) return 0;
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        stats.users = 1;
        channelName = null;
        uid = 0;
        previewing = false;
        relayConfiguration = null;
        remoteCanvases.clear();
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onLeaveChannel(stats);
        }
        return 0;
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        clientRole = role;
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int enableAudio() {
        audioEnabled = true;
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        remoteAudioMuted.put(uid, muted);
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        defaultRouteSpeakerphone = defaultToSpeaker;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        encoderConfiguration = configuration;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas != null && canvas.view != null ? canvas : null;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas == null) return ERR_INVALID_ARGUMENT;
        if (canvas.view == null) {
            remoteCanvases.remove(canvas.uid);
        } else {
            remoteCanvases.put(canvas.uid, canvas);
        }
        return 0;
    }

    public int startPreview() {
        previewing = true;
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public int enableFaceDetection(boolean enabled) {
        faceDetection = enabled;
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeIndicationInterval = interval;
        return 0;
    }

    public int startOrUpdateChannelMediaRelay(ChannelMediaRelayConfiguration configuration) {
        relayConfiguration = configuration;
        return 0;
    }

    public int stopChannelMediaRelay() {
        relayConfiguration = null;
        return 0;
    }
}
