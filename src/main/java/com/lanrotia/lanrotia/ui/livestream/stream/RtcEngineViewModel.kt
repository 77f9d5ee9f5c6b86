/*
 * Wraps an Agora RtcEngine for camera live streams and voice rooms and republishes its callbacks
 * as Kotlin flows and LiveData. The event handler is built in init, and
 * initAgoraEngineAndJoinChannel passes it to the engine it creates. Every other engine call uses a
 * safe call, so it does nothing until that method has run. Engine callbacks overwrite streamState,
 * Socket.IO connection events go into a buffered channel read through events, and volume reports
 * become a uid-to-volume map in volumeIndications. onCleared destroys the engine.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import android.content.Context
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrotia.lanrotia.util.SocketManager
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.ChannelMediaInfo
import io.agora.rtc2.video.ChannelMediaRelayConfiguration
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration
import io.socket.client.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RtcEngineViewModel : ViewModel() {
    /**
     * Null until initAgoraEngineAndJoinChannel succeeds and again after onCleared.
     */
    var mRtcEngine: RtcEngine? = null
    /**
     * Starts as Loading and holds only the most recent engine event; each callback replaces the
     * last one, and a value equal to the current one is not re-emitted.
     */
    val streamState : MutableStateFlow<StreamAgoraResponse<Any>> = MutableStateFlow(StreamAgoraResponse.Loading)
    /**
     * Built in init so it exists before the engine is created with it.
     */
    private var mRtcEventHandler: IRtcEngineEventHandler? = null

    /**
     * Starts false; only updateBooleanValue changes it, including the delayed reset in
     * setupRemoteVideo.
     */
    private val _booleanFlow = MutableStateFlow(false)
    val booleanFlow: StateFlow<Boolean> get() = _booleanFlow

    // Function to update the StateFlow data
    fun updateBooleanValue(newValue: Boolean) {
        _booleanFlow.value = newValue
    }

    fun enableSpeakerphone(enable: Boolean) {
        // Switches the current audio route, unlike enablesSpeakerphone below, which sets the
        // default route.
        mRtcEngine?.setEnableSpeakerphone(enable)
    }

    fun enablesSpeakerphone(enable: Boolean) {
        mRtcEngine?.setDefaultAudioRoutetoSpeakerphone(enable)
    }
    init {
        // Must run before initAgoraEngineAndJoinChannel; otherwise the engine would be created
        // with a null handler and no callbacks would reach streamState.
        initEngineListener()
    }

    fun initAgoraEngineAndJoinChannel(baseContext: Context) {
        // Despite the name, this only creates and configures the engine; joining is left to the
        // join methods.
        try {
            // Creates an RtcEngine instance.
            mRtcEngine = RtcEngine.create(baseContext, "YOUR_AGORA_APP_ID", mRtcEventHandler)
            // Default encoder settings, with no resolution or bitrate given.
            val videoEncoderConfiguration = VideoEncoderConfiguration()
            mRtcEngine?.setVideoEncoderConfiguration(videoEncoderConfiguration)
        } catch (e: Exception) {
            // Any failure during creation is rethrown as an unchecked exception with a fixed
            // message.
            throw RuntimeException("Check the error.")
        }
    }

    /**
     * Registers listeners for six socket lifecycle events; each forwards a fixed label to the
     * events flow. The listeners are registered on every call, so calling this twice delivers each
     * event twice. With a null manager or socket, nothing is registered.
     */
    fun onSocketEvent(socketManager: SocketManager?) {
       socketManager?.socket?.on(Socket.EVENT_CONNECT) { args ->
            onEventReceived(EventType.CONNECT, "CONNECT")
        }

        socketManager?.socket?.on(Socket.EVENT_CONNECTING) { args ->
            onEventReceived(EventType.CONNECTING, "EVENT_CONNECTING")
        }

        socketManager?.socket?.on(Socket.EVENT_CONNECT_ERROR) { args ->
            onEventReceived(EventType.CONNECT_ERROR, "CONNECT_ERROR")
        }

        socketManager?.socket?.on(Socket.EVENT_CONNECT_TIMEOUT) { args ->
            onEventReceived(EventType.CONNECT_TIMEOUT, "CONNECT_TIMEOUT")
        }

        socketManager?.socket?.on(Socket.EVENT_ERROR) { args ->
            onEventReceived(EventType.ERROR, "ERROR")
        }

        socketManager?.socket?.on(Socket.EVENT_DISCONNECT) { args ->
            onEventReceived(EventType.DISCONNECT, "DISCONNECT")
        }
    }


    /**
     * Socket callbacks run on the socket's own thread outside any coroutine, so this uses trySend;
     * when the buffer is full the event is dropped rather than blocking that thread.
     */
    private fun onEventReceived(event: EventType, message: String) {
        // Emit the event through the channel without suspending
        eventChannel.trySend(Pair(event, message))
    }

    private fun initEngineListener() {
        // Each override calls super, logs the event, wraps its arguments in the matching
        // StreamAgoraResponse and stores it in streamState.
        mRtcEventHandler = object : IRtcEngineEventHandler() {

            override fun onLeaveChannel(stats: RtcStats?) {
                super.onLeaveChannel(stats)
                Log.e("StreamAgoraResponse", "onLeaveChannel:" + stats + " ")
                // The user count comes from the leave statistics, with a null stats object passed
                // through getOrZero.
                val leavedChannel = StreamAgoraResponse.OnLeavedChannel(LeavedChannel(stats?.users.getOrZero()))
                streamState.value = leavedChannel
            }

            override fun onUserJoined(uid: Int, elapsed: Int) {
                super.onUserJoined(uid, elapsed)

                Log.e("StreamAgoraResponse", "onUserJoined:" + uid + " ")
                val onUserJoinedStream = StreamAgoraResponse.OnUserJoined(OnUserJoinedResponse(uid, elapsed))
                streamState.value = onUserJoinedStream
            }

            override fun onUserOffline(uid: Int, reason: Int) {
                super.onUserOffline(uid, reason)
                Log.e("StreamAgoraResponse", "onUserOffline:" + reason + " ")
                val getUserOffline = StreamAgoraResponse.OnUserOffline(OnUserOfflineResponse(uid, reason))
                streamState.value = getUserOffline
            }

            override fun onUserMuteAudio(uid: Int, muted: Boolean) {
                super.onUserMuteAudio(uid, muted)
                val onMutedAudio = StreamAgoraResponse.OnUserMutedAudio(OnAudioMutedResponse(uid, muted))
                Log.e("StreamAgoraResponse", "onUserMuteAudio:" + uid + " " + muted + " ")
                streamState.value = onMutedAudio
            }

            override fun onError(err: Int) {
                super.onError(err)
                Log.e("StreamAgoraResponse", "onError:" + err + " ")
                streamState.value = StreamAgoraResponse.OnError(OnErrorResponse(err))
            }


            override fun onChannelMediaRelayStateChanged(state: Int, code: Int) {
                super.onChannelMediaRelayStateChanged(state, code)
                val mOnChannelMediaRelayStateChanged = StreamAgoraResponse.OnChannelMediaRelayStateChanged(OnChannelMediaRelayStateChangedResponse(state, code))
                streamState.value = mOnChannelMediaRelayStateChanged
            }

            // Volume reports arrive at the interval set by enableAudioVolumeIndication, feeding
            // both the uid map and streamState.
            override fun onAudioVolumeIndication(speakers: Array<out AudioVolumeInfo>?, totalVolume: Int) {
                super.onAudioVolumeIndication(speakers, totalVolume)
                val onAudioVolumeData = StreamAgoraResponse.OnAudioVolumeIndication(com.lanrotia.lanrotia.ui.livestream.stream.AudioVolumeInfo(speakers, totalVolume))
                processAudioVolume(onAudioVolumeData)
                streamState.value = onAudioVolumeData
            }

            override fun
                    onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
                super.onJoinChannelSuccess(channel, uid, elapsed)
                val onJoinChannelSuccess = StreamAgoraResponse.OnJoinChannelSuccess(OnJoinChannelSuccessResponse(uid, elapsed, channel))
                Log.e("StreamAgoraResponse", "onJoinChannelSuccess:" + channel + " ")
                streamState.value = onJoinChannelSuccess
            }

        }
    }


    /**
     * Only leaves the channel; the engine itself is released in onCleared.
     */
    fun destroyEngine() {
        mRtcEngine?.leaveChannel()
    }


    fun closeMic(mute: Boolean) {
        mRtcEngine?.muteLocalAudioStream(mute)
    }

    /**
     * Mutes or unmutes one remote user's audio locally, by uid, without affecting other listeners.
     */
    fun closeRemoteUser(mute: Boolean, uuid: Int) {
        mRtcEngine?.muteRemoteAudioStream(uuid, mute)
    }

    /**
     * Sets the broadcasting profile and broadcaster role, enables video and starts the camera
     * preview before joining.
     */
    fun streamerRole() {
        mRtcEngine?.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
        mRtcEngine?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
        mRtcEngine?.enableVideo()
        mRtcEngine?.startPreview()
    }

    /**
     * Same as streamerRole but in the audience role and without starting a preview.
     */
    fun userRole() {
        mRtcEngine?.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
        mRtcEngine?.setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
        mRtcEngine?.enableVideo()

    }

    /**
     * Joins as a broadcaster publishing both camera and microphone tracks.
     */
    fun joinStreamerChannel(rtcToken: String, channelName: String, userId: Int) {
        val options = ChannelMediaOptions()
        options.publishCameraTrack = true
        options.publishMicrophoneTrack = true
        options.publishCameraTrack = true
        options.publishMicrophoneTrack = true
        options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
        mRtcEngine?.joinChannel(
            rtcToken,
            channelName,
            userId,
            options
        )
    }

    fun joinVoiceRoomChannel(rtcToken: String, channelName: String, userId: Int) {
        val options = ChannelMediaOptions()
        options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
        mRtcEngine?.joinChannel(rtcToken, channelName, userId, options)
        // Asks for a volume report every 200 ms, about five per second, with smoothing factor 3
        // and the local voice included.
        mRtcEngine?.enableAudioVolumeIndication(200, 3, true)
        mRtcEngine?.setEnableSpeakerphone(true)
    }

    /**
     * Joins as a listener with the local microphone stream muted; userIsPublisher later promotes
     * the user in place.
     */
    fun joinVoiceRoomChannelAudience(rtcToken: String, channelName: String, userId: Int) {
        val options = ChannelMediaOptions()
        options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
        options.clientRoleType = Constants.CLIENT_ROLE_AUDIENCE
        mRtcEngine?.joinChannel(rtcToken, channelName, userId, options)
        mRtcEngine?.muteLocalAudioStream(true)
         mRtcEngine?.enableAudioVolumeIndication(200, 3, true)
        mRtcEngine?.isSpeakerphoneEnabled
        Log.e("TAG", "joinVoiceRoomChannelAudience:" + mRtcEngine?.isSpeakerphoneEnabled.toString() + " ")
    }

    /**
     * Turns a voice-room listener into a speaker without rejoining, by enabling audio capture and
     * the speaker and switching to the broadcaster role.
     */
    fun userIsPublisher() {
        mRtcEngine?.enableAudio()
        mRtcEngine?.setEnableSpeakerphone(true)
        mRtcEngine?.enableLocalAudio(true)
        mRtcEngine?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
        Log.e("TAG", "joinVoiceRoomChannelAudience 2:" + mRtcEngine?.isSpeakerphoneEnabled.toString() + " ")

    }

    /**
     * Joins as audience and subscribes to remote audio and video automatically; unlike the other
     * join methods, no channel profile is set in the options.
     */
    fun joinUser(rtcToken: String, channelName: String, userId: Int) {
        val options = ChannelMediaOptions()
        options.autoSubscribeAudio = true
        options.autoSubscribeVideo = true
        options.clientRoleType = Constants.CLIENT_ROLE_AUDIENCE
        mRtcEngine?.joinChannel(
            rtcToken, // The token generated on your server for authentication.
            channelName,// Channel name
            userId,// The user ID.
            options
        )
    }

    /**
     * Relays the current channel's media into a second channel; both channel infos use uid 0.
     */
    fun setupChannelMediaRelay(currentToken: String, currentChannelName: String, relayChannelName: String, relayToken: String) {
        val config = ChannelMediaRelayConfiguration()
        val srcChannelInfo: ChannelMediaInfo = ChannelMediaInfo(currentChannelName, currentToken, 0)
        val destChannelInfo: ChannelMediaInfo = ChannelMediaInfo(relayChannelName, relayToken, 0)
        config.setSrcChannelInfo(srcChannelInfo)
        // Destinations are keyed by channel name, so calling again with the same relay name
        // replaces that entry; startOrUpdate either starts the relay or updates a running one.
        config.setDestChannelInfo(relayChannelName, destChannelInfo)
        mRtcEngine?.startOrUpdateChannelMediaRelay(config)
    }


    fun stopMediaRelay() {
        mRtcEngine?.stopChannelMediaRelay()

    }


    /**
     * Attaches a remote user's video to the view once its surface exists; binding before
     * surfaceCreated would have no surface to draw on.
     */
    fun
            setupRemoteVideo(
        surfaceView: SurfaceView,
        userId: Int
    ) {
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(p0: SurfaceHolder) {

                // Resets booleanFlow to false 6000 ms after the surface appears. Because it runs
                // in viewModelScope, the reset is cancelled if the ViewModel is cleared first.
                viewModelScope.launch {
                    delay(6000)
                    updateBooleanValue(false)
                }
                mRtcEngine?.setupRemoteVideo(
                    VideoCanvas(
                        surfaceView,
                        VideoCanvas.RENDER_MODE_HIDDEN,
                        userId
                    )
                )
            }

            override fun surfaceChanged(p0: SurfaceHolder, p1: Int, p2: Int, p3: Int) {
            }

            // Destroying the surface stops the preview and leaves the channel, so tearing down the
            // view ends the session.
            override fun surfaceDestroyed(p0: SurfaceHolder) {
                mRtcEngine?.stopPreview()
                mRtcEngine?.leaveChannel()
            }
        })
    }

    fun removeRemoteVideo(surfaceView: SurfaceView, userId: Int?) {
        surfaceView.destroyDrawingCache()
        // A canvas with a null view unbinds remote rendering; the userId argument is not used.
        mRtcEngine?.setupRemoteVideo(VideoCanvas(null))

    }

    fun removeLocalVideo(surfaceView: SurfaceView) {
        surfaceView.destroyDrawingCache()
        mRtcEngine?.setupLocalVideo(VideoCanvas(null))

    }

    /**
     * Binds the camera preview to the view when its surface is created and may start periodic
     * nudity checks through LiveStreamActivity.
     */
    fun setupLocalVideo(
        surfaceView: SurfaceView,
        userId: Int,
        channelId : String,
        nudityCheckIntervalInSecs: Long,
        isInRelay: Boolean?,
        isMainStreamer : Boolean?
    ) {

        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(p0: SurfaceHolder) {
                mRtcEngine?.startPreview()
                mRtcEngine?.setupLocalVideo(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, userId))

                // The interval is converted to milliseconds, for example 30 seconds becomes 30000.
                val nudityMillis = nudityCheckIntervalInSecs * 1000
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                       // Checks start only for a relayed non-main streamer or a main streamer
                       // outside a relay. For example, isInRelay true with isMainStreamer null
                       // starts them, isInRelay false with isMainStreamer null does not, and a
                       // null isInRelay never starts them.
                       if (isInRelay == true && isMainStreamer != true) {
                            (LiveStreamActivity.activity as LiveStreamActivity).setNudity(surfaceView, channelId, nudityMillis)
                        }
                        if (isInRelay == false && isMainStreamer == true) {
                            (LiveStreamActivity.activity as LiveStreamActivity).setNudity(surfaceView, channelId, nudityMillis)
                        }

                    }
                }
            }

            // As with remote video, losing the surface stops the preview and leaves the channel.
            override fun surfaceDestroyed(p0: SurfaceHolder) {
                mRtcEngine?.stopPreview()
                mRtcEngine?.leaveChannel()
            }

            override fun surfaceChanged(p0: SurfaceHolder, p1: Int, p2: Int, p3: Int) {
            }

        })
    }

    /**
     * Same call as closeMic: mutes or unmutes what this user publishes.
     */
    fun muteStream(mute: Boolean) {
        mRtcEngine?.muteLocalAudioStream(mute)
    }

    fun switchCamera() {
        mRtcEngine?.switchCamera()
    }

    /**
     * After this call, engine callbacks no longer reach streamState or volumeIndications.
     */
    fun removeHandler() {
        mRtcEngine?.removeHandler(mRtcEventHandler)
    }

    fun leaveChannel() {
        mRtcEngine?.leaveChannel()
    }


    override fun onCleared() {
        super.onCleared()
        if (mRtcEngine != null) {
            // Destroys the engine instance and clears the reference, so later calls through the
            // safe calls do nothing.
            RtcEngine.destroy()
            mRtcEngine = null
        }
        mRtcEventHandler = null
    }

    /**
     * Buffered channel for socket events; receiveAsFlow delivers each event to only one collector,
     * not to all of them.
     */
    private val eventChannel = Channel<Pair<EventType, String>>(Channel.BUFFERED)

    val events: Flow<Pair<EventType, String>> = eventChannel.receiveAsFlow()

    /**
     * Latest map from speaker uid to reported volume.
     */
    private val _volumeIndications = MutableLiveData<Map<Int, Int>>()
    val volumeIndications: LiveData<Map<Int, Int>> = _volumeIndications

    // Function to process audio volume data on a background thread
    fun processAudioVolume(volumeData: StreamAgoraResponse.OnAudioVolumeIndication) {
        // Builds the map on the IO dispatcher and publishes it on the main thread, as
        // LiveData.value requires. A null speaker array yields an empty map, and a repeated uid
        // keeps its last volume.
        viewModelScope.launch(Dispatchers.IO) {
            val volumeMap = mutableMapOf<Int, Int>()
            volumeData.data.speaker?.forEach { speaker ->
                volumeMap[speaker.uid] = speaker.volume
            }

            withContext(Dispatchers.Main) {
                _volumeIndications.value = volumeMap
            }
        }
    }


}
