// Stand-in for the Agora RTC 4 SDK (io.agora.rtc:full-sdk), which needs native code and a media
// server: one engine per process that keeps its channel and media settings. joinChannel and
// leaveChannel tell the registered handlers (onJoinChannelSuccess / onLeaveChannel) at once.
// Engines in one JVM that join the same channel name see each other as the SDK reports remote
// users: onUserJoined (and onRemoteVideoStateChanged DECODING when the other publishes video),
// onUserOffline when it leaves, onUserMuteAudio / onUserMuteVideo when it mutes; audience members
// of a live-broadcasting channel stay unseen. No audio or video flows; the other calls only record
// their setting and return 0. createOnAnotherDevice gives a second engine, the one another phone
// would have (a test or the backend stand-in playing the other party uses it).
package io.agora.rtc2;

import android.content.Context;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc2.video.ChannelMediaRelayConfiguration;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtcEngine {
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_NOT_INITIALIZED = -7;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    private static final int REMOTE_VIDEO_STATE_DECODING = 2;
    private static final int USER_OFFLINE_QUIT = 0;

    private static RtcEngine instance;
    /** Channel name -> the engines in it, in joining order. */
    private static final Map<String, List<RtcEngine>> channels = new HashMap<>();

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

    /** The engine of another device (not this process's one), for the party at the other end. */
    public static RtcEngine createOnAnotherDevice(IRtcEngineEventHandler handler) {
        RtcEngine engine = new RtcEngine();
        engine.addHandler(handler);
        return engine;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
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

    /**
     * The token and optionalInfo go unused here, while the SDK passes the token to Agora's servers
     * to authorize the join.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        return join(channelName, uid);
    }

    /**
     * Only the profile and role are read from the options here; the SDK also takes publishing and
     * subscribing choices from them.
     */
    public int joinChannel(String token, String channelName, int uid, ChannelMediaOptions options) {
        if (options != null) {
            if (options.channelProfile != null) channelProfile = options.channelProfile;
            if (options.clientRoleType != null) clientRole = options.clientRoleType;
        }
        return join(channelName, uid);
    }

    private int join(String channel, int requestedUid) {
        List<RtcEngine> others;
        synchronized (this) {
            if (destroyed) return ERR_NOT_INITIALIZED;
            if (channel == null || channel.isEmpty()) return ERR_INVALID_ARGUMENT;
            if (channelName != null) return ERR_JOIN_CHANNEL_REJECTED;
            channelName = channel;
            // A uid of 0 gets a random one from 1 to Integer.MAX_VALUE - 1 here, while the SDK
            // assigns one itself and reports it in onJoinChannelSuccess.
            uid = requestedUid != 0 ? requestedUid : 1 + random.nextInt(Integer.MAX_VALUE - 1);
            joinedAt = SystemClock.elapsedRealtime();
            // Handlers hear of the join on the caller's thread before joinChannel returns, with
            // elapsed 0, whereas the SDK calls back later on its own thread.
            for (IRtcEngineEventHandler handler : handlers) {
                handler.onJoinChannelSuccess(channelName, uid, 0);
            }
        }
        synchronized (channels) {
            List<RtcEngine> members = channels.computeIfAbsent(channel, c -> new ArrayList<>());
            others = new ArrayList<>(members);
            members.add(this);
        }
        for (RtcEngine other : others) {
            if (other.seen()) this.remoteJoined(other);
            if (this.seen()) other.remoteJoined(this);
        }
        return 0;
    }

    /** Whether the others in the channel see this engine (audience of a live broadcast is unseen). */
    private boolean seen() {
        return channelProfile == Constants.CHANNEL_PROFILE_COMMUNICATION || clientRole == Constants.CLIENT_ROLE_BROADCASTER;
    }

    private boolean publishesVideo() {
        return videoEnabled && localVideoEnabled && !localVideoMuted;
    }

    private void remoteJoined(RtcEngine other) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onUserJoined(other.uid, 0);
            if (other.localAudioMuted) handler.onUserMuteAudio(other.uid, true);
            if (other.publishesVideo()) handler.onRemoteVideoStateChanged(other.uid, REMOTE_VIDEO_STATE_DECODING, 0, 0);
        }
    }

    /** The engines (other than this one) in this engine's channel. */
    private List<RtcEngine> others() {
        List<RtcEngine> out = new ArrayList<>();
        synchronized (channels) {
            List<RtcEngine> members = channelName == null ? null : channels.get(channelName);
            if (members != null) for (RtcEngine e : members) if (e != this) out.add(e);
        }
        return out;
    }

    private interface Call { void on(IRtcEngineEventHandler handler); }

    /** Tells the handlers of every other engine in the channel that sees this one. */
    private void tellOthers(Call call) {
        if (!seen()) return;
        for (RtcEngine other : others()) for (IRtcEngineEventHandler handler : other.handlers) call.on(handler);
    }

    public int leaveChannel() {
        String channel;
        List<RtcEngine> others = others();
        synchronized (this) {
            if (destroyed) return ERR_NOT_INITIALIZED;
            if (channelName == null) return 0;
            channel = channelName;
        }
        synchronized (channels) {
            List<RtcEngine> members = channels.get(channel);
            if (members != null) {
                members.remove(this);
                if (members.isEmpty()) channels.remove(channel);
            }
        }
        if (seen()) for (RtcEngine other : others) for (IRtcEngineEventHandler h : other.handlers) h.onUserOffline(uid, USER_OFFLINE_QUIT);
        return leftChannel(others.size() + 1);
    }

    private synchronized int leftChannel(int users) {
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        stats.users = users;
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

    /**
     * This only records the role; unlike the SDK, switching role inside a channel fires no
     * onClientRoleChanged, and the others hear no join or offline.
     */
    public int setClientRole(int role) {
        clientRole = role;
        return 0;
    }

    public int enableVideo() {
        boolean before = publishesVideo();
        videoEnabled = true;
        if (!before && publishesVideo()) tellOthers(h -> h.onRemoteVideoStateChanged(uid, REMOTE_VIDEO_STATE_DECODING, 0, 0));
        return 0;
    }

    public int enableAudio() {
        audioEnabled = true;
        return 0;
    }

    /**
     * This only records the flag; with the SDK, turning local capture off or on also changes the
     * remote video state the others see.
     */
    public int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        boolean changed = localVideoMuted != muted;
        localVideoMuted = muted;
        if (changed && videoEnabled) tellOthers(h -> h.onUserMuteVideo(uid, muted));
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        boolean changed = localAudioMuted != muted;
        localAudioMuted = muted;
        if (changed) tellOthers(h -> h.onUserMuteAudio(uid, muted));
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

    /**
     * onFacePositionChanged never fires here, while the SDK reports faces while detection is on.
     */
    public int enableFaceDetection(boolean enabled) {
        faceDetection = enabled;
        return 0;
    }

    /**
     * This records only the interval, so onAudioVolumeIndication never fires here, while the SDK
     * reports the speakers at each interval.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeIndicationInterval = interval;
        return 0;
    }

    /**
     * No relay runs here and onChannelMediaRelayStateChanged never fires, while the SDK reports
     * the relay's progress through it.
     */
    public int startOrUpdateChannelMediaRelay(ChannelMediaRelayConfiguration configuration) {
        relayConfiguration = configuration;
        return 0;
    }

    public int stopChannelMediaRelay() {
        relayConfiguration = null;
        return 0;
    }
}
