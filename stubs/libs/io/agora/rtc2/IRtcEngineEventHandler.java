// Stand-in for the Agora RTC 4 SDK (io.agora.rtc:full-sdk), which needs native code:
// the engine's callbacks (all empty here) and the small data classes they carry.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {

    /**
     * Agora's RtcStats carries many more figures (bytes, bitrates, CPU use); only the duration and
     * user count exist here.
     */
    public static class RtcStats {
        public int totalDuration;
        public int users;
    }

    /**
     * Agora's AudioVolumeInfo also carries voice activity and pitch, which are absent here.
     */
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    public static class AgoraFacePositionInfo {
        public int x;
        public int y;
        public int width;
        public int height;
        public int distance;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}

    public void onLeaveChannel(RtcStats stats) {}

    public void onLocalUserRegistered(int uid, String userAccount) {}

    public void onUserJoined(int uid, int elapsed) {}

    public void onUserOffline(int uid, int reason) {}

    public void onUserMuteAudio(int uid, boolean muted) {}

    public void onUserMuteVideo(int uid, boolean muted) {}

    public void onUserEnableVideo(int uid, boolean enabled) {}

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {}

    public void onVideoPublishStateChanged(Constants.VideoSourceType source, String channel,
            int oldState, int newState, int elapseSinceLastState) {}

    public void onChannelMediaRelayStateChanged(int state, int code) {}

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {}

    public void onFacePositionChanged(int imageWidth, int imageHeight, AgoraFacePositionInfo[] faceRectArr) {}

    public void onConnectionLost() {}

    public void onError(int err) {}
}
