/*
 * Wraps one Agora RtcEngine in a process-wide singleton that is also that engine's event handler,
 * so the overrides below receive its callbacks. init must run first, and setWerkAgoraListener must
 * run before joining, leaving or any forwarding callback, because both properties are lateinit.
 * Join and leave requests go straight to the engine and notify the listener. Engine events for
 * users joining, leaving, muting and changing remote video are relayed to the listener, and
 * leaving the channel also clears two App flags.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import android.content.Context
import android.util.Log
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.R
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoEncoderConfiguration

object AgoraManager : IRtcEngineEventHandler() {

    private const val TAG = "AgoraManager"
    lateinit var mRtcEngine: RtcEngine
    lateinit var listener: WerkAgoraListener
    /**
     * Holds the channel name after joinChannel and is set back to empty by leaveChannel.
     */
    private var activeChannelName = ""

    /**
     * Returns this on success and null if engine creation or profile setup throws. After a failure
     * mRtcEngine may still be unset, and any later call that touches it throws
     * UninitializedPropertyAccessException.
     */
    fun init(context: Context): AgoraManager? {

        try {
            mRtcEngine = RtcEngine.create(
                context, context.getString(R.string.agora_app_id), this
            )

            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)

            Log.i(TAG, "Init Success!")

            return this
        } catch (e: Exception) {
            Log.i(TAG, "Init Failure!")
        }

        return null
    }

    fun setWerkAgoraListener(listener: WerkAgoraListener) {
        this.listener = listener
        Log.i(TAG, "Listener Init Success! $listener")
    }

    /**
     * Adds extra handlers next to this object rather than replacing it, so the callbacks below
     * keep firing.
     */
    fun setHandler(handler: IRtcEngineEventHandler) {
        mRtcEngine.addHandler(handler)
    }

    fun removeHandler(handler: IRtcEngineEventHandler) {
        mRtcEngine.removeHandler(handler)
    }

    fun joinChannel(voiceChannelData: VoiceChannelData) {

        Log.i("agora", "connection data detail = ${voiceChannelData}")

        // The broadcaster role is set before joining so the local microphone is published as soon
        // as the user is in the channel.
        mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
        mRtcEngine.joinChannel(voiceChannelData.token, voiceChannelData.channelName, null, voiceChannelData.uid)
        mRtcEngine.setEnableSpeakerphone(true)

        activeChannelName = voiceChannelData.channelName
        // The listener is told the chat started when the join is requested, not when
        // onJoinChannelSuccess later confirms it.
        listener.onStartVoiceChat()
    }

    fun leaveChannel() {
        mRtcEngine.leaveChannel()
        activeChannelName = ""
        // onFinishVoiceChat is called here and also from onLeaveChannel when the engine reports
        // the leave.
        listener.onFinishVoiceChat()
    }

    fun mute(willMute: Boolean) {
        mRtcEngine.muteLocalAudioStream(willMute)
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        super.onJoinChannelSuccess(channel, uid, elapsed)
        Log.i(TAG, "Joined: $channel with id = $uid !")
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        super.onUserJoined(uid, elapsed)
        listener.someUserJoined()
        listener.newUserJoined(uid)
        Log.i(TAG, "User joined: $uid !")
    }

    override fun onLeaveChannel(stats: RtcStats?) {
        super.onLeaveChannel(stats)
        Log.i(TAG, "Left Channel!")
        // Clears both App flags whenever the engine reports that this client left.
        App.expectingUser = false
        App.hasExpectedUserJoined = false
        listener.onFinishVoiceChat()
    }

    override fun onConnectionLost() {
        super.onConnectionLost()
        Log.i(TAG, "Connection Lost!")
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        Log.i(TAG, "User Left: $uid!")
        listener.userLeft(uid)
    }

    override fun onUserEnableVideo(uid: Int, enabled: Boolean) {
        super.onUserEnableVideo(uid, enabled)
        Log.i(TAG, "onUserEnableVideo")
        // When a remote user turns video on, the video module is enabled but the local camera
        // stays off, so this client only receives. The encoder is set to 1280x720 at 24 fps in
        // fixed portrait.
        if (enabled) {
            mRtcEngine.enableVideo()
            mRtcEngine.enableLocalVideo(false)
            mRtcEngine.setVideoEncoderConfiguration(
                VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_1280x720,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24,
                    VideoEncoderConfiguration.STANDARD_BITRATE,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
                )
            )

        }
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed)

        Log.i(TAG, "Remote Video State Changed -> $state!")
        // Only states 0 and 1 reach the listener. Any other state is just logged.
        when (state) {
            0 -> {
                Log.i(TAG, "onStopScreenShare")
                listener.onStopScreenShare()
            }
            1 -> {
                Log.i(TAG, "onStartScreenShare")
                listener.onStartScreenShare(uid)
            }
        }

    }

    override fun onVideoPublishStateChanged(
        source: Constants.VideoSourceType?,
        channel: String?,
        oldState: Int,
        newState: Int,
        elapseSinceLastState: Int
    ) {
        super.onVideoPublishStateChanged(
            source,
            channel,
            oldState,
            newState,
            elapseSinceLastState
        )

        Log.i(TAG, "OldState -> $oldState")
        Log.i(TAG, "NewState -> $newState")

    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        super.onUserMuteAudio(uid, muted)
        listener.onMuted(uid, muted)
    }

    /**
     * Engine errors are only logged and are not passed on to the listener.
     */
    override fun onError(err: Int) {
        super.onError(err)
        Log.i(TAG, "onError -> $err")
    }
}
