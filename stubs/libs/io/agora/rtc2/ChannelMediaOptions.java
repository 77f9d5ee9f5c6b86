// Stand-in for the Agora RTC 4 SDK (io.agora.rtc:full-sdk), which needs native code:
// the options given to joinChannel; unset fields stay null.
package io.agora.rtc2;

/**
 * Six of Agora's many option fields.
 */
public class ChannelMediaOptions {
    public Boolean publishCameraTrack;
    public Boolean publishMicrophoneTrack;
    public Boolean autoSubscribeAudio;
    public Boolean autoSubscribeVideo;
    public Integer channelProfile;
    public Integer clientRoleType;
}
