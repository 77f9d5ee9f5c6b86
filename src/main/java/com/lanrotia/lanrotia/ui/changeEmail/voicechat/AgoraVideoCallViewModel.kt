/*
 * Runs one video call on an Agora RtcEngine and exposes the call's events and results to the
 * screen through flows and LiveData. The init block builds the engine event handler before any
 * other method runs. initAgoraEngineAndJoinChannel then creates the engine with that handler, and
 * the activity calls joinChannel, enableVideo and the surface setup methods. Engine callbacks are
 * pushed into streamState. Face-position callbacks drive blurState and face-detect reports sent
 * through repo2. A shared Timer grabs frames from a SurfaceView with PixelCopy and hands them to
 * SharedViewModel. Heartbeat use cases post their results to LiveData, and onCleared tears down
 * the engine and the timer.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.util.Log
import android.view.PixelCopy
import android.view.SurfaceHolder
import android.view.SurfaceView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository2
import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.requests.FaceDetectVideoCallRequest
import com.lanrotia.lanrotia.data.requests.InAppCallHeartbeatRequest
import com.lanrotia.lanrotia.data.response.call.CallResponse
import com.lanrotia.lanrotia.domain.callusecase.CallHearthBeatUseCase
import com.lanrotia.lanrotia.domain.randommatchheartbeatusecase.RandomMatchHeartbeatUseCase
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import com.lanrotia.lanrotia.ui.livestream.stream.getOrZero
import com.lanrotia.lanrotia.util.UserManager

import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.IRtcEngineEventHandler.AgoraFacePositionInfo
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AgoraVideoCallViewModel constructor(
    private val callHearthBeatUseCase: CallHearthBeatUseCase,
    private val randomMatchHeartbeatUseCase: RandomMatchHeartbeatUseCase,
    val repo2: AllRepository2,
    val userManager: UserManager
) : ViewModel() {

    /**
     * Neither read nor written by any method here.
     */
    private var closeZoom = false
    /**
     * Activity that receives face rectangles and is passed to userManager; it stays null until
     * initAgoraEngineAndJoinChannel runs.
     */
    var cnt: VideoChatActivity? = null

    /**
     * Time of the last face frame that was passed on, in SystemClock.elapsedRealtime milliseconds;
     * it starts at 0, so the first face is handled at once.
     */
    private var lastProcessedTime: Long = 0
    /**
     * Set by muteVideoCallVideo and read again on the IO thread before the face-detect report is
     * built.
     */
    internal var muteVideoState=false

    /**
     * Built in init, so it is already non-null when RtcEngine.create receives it.
     */
    private var mRtcEventHandler: IRtcEngineEventHandler? = null

    fun initAgoraEngineAndJoinChannel(act: VideoChatActivity, baseContext: Context) {
        try {
            cnt=act
            // Reads the app id from string resources; every method that uses mRtcEngine depends on
            // this call having succeeded first.
            mRtcEngine = RtcEngine.create(baseContext, baseContext.getString(R.string.agora_app_id), mRtcEventHandler)
        } catch (e: Exception) {
            // Any creation failure is rethrown as a RuntimeException, and mRtcEngine keeps its
            // previous value.
            throw RuntimeException("Check the error.")
        }
    }

    /**
     * Written only here, with postValue, because the heartbeat flow is collected on
     * Dispatchers.IO.
     */
    internal val _callHearthBeat = MutableLiveData<BaseListUiState<CallResponse>>()
    val callHearthBeat: LiveData<BaseListUiState<CallResponse>> = _callHearthBeat

    /**
     * launchIn(this) collects the use case flow as a child of the IO coroutine, so collection
     * stops when viewModelScope is cancelled.
     */
    fun callHearthBeat(inAppCallHeartbeatRequest: InAppCallHeartbeatRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            callHearthBeatUseCase.invoke(inAppCallHeartbeatRequest).onEach {
                when(it) {
                    is NetworkResponse.Error -> {
                        _callHearthBeat.postValue(BaseListUiState.Error(it.exception))
                    }
                    is NetworkResponse.Success -> {
                        _callHearthBeat.postValue(BaseListUiState.Success(it.result))
                    }
                    // Loading states are dropped, so observers only ever see Error or Success.
                    NetworkResponse.Loading -> {}
                }
            }.launchIn(this)
        }
    }

    /**
     * Each emission is collected and discarded, so calling this only runs the use case's requests.
     */
    fun randomMatchHeartbeat(inAppCallHeartbeatRequest: InAppCallHeartbeatRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            randomMatchHeartbeatUseCase.invoke(inAppCallHeartbeatRequest).onEach {
            }.launchIn(this)
        }
    }


    /**
     * Each engine callback is buffered and delivered in order, so collectors see every event,
     * including one equal to the last.
     */
    val streamState: MutableSharedFlow<VideoCallAgoraResponse<Any>> = MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE)
    /**
     * Null until initAgoraEngineAndJoinChannel runs; joinChannel and the delayed surface bindings
     * use !! and throw if called earlier.
     */
    internal var mRtcEngine: RtcEngine? = null

    fun enableVideo() {
        mRtcEngine?.startPreview()
        mRtcEngine?.enableVideo()
        // Turning on face detection is what makes the engine call onFacePositionChanged.
        mRtcEngine?.enableFaceDetection(true)

    }
    /**
     * First face from the last callback that was not skipped; a new first face equal to it by ==
     * ends that callback early.
     */
    private var previousFaceRect: AgoraFacePositionInfo? = null
    /**
     * True when the last callback held a face. It starts true, so the first missing-face frame is
     * not reported.
     */
    private var faceLastState = true

    private val _blurState = MutableLiveData<Boolean>()
    val blurState: LiveData<Boolean> = _blurState

    /**
     * Minimum gap in milliseconds between two face frames that are passed to the activity.
     */
    private val PROCESS_INTERVAL = 1500

    /**
     * Every callback wraps its arguments in a VideoCallAgoraResponse subtype and uses tryEmit. The
     * buffer is unbounded, so no emit is refused, but with no replay an event emitted while
     * nothing collects is lost.
     */
    private fun initEngineListener() {
        mRtcEventHandler = object : IRtcEngineEventHandler() {
            override fun onLeaveChannel(stats: RtcStats?) {
                super.onLeaveChannel(stats)
                val result = VideoCallAgoraResponse.OnLeavedChannel(LeavedChannel(stats?.users.getOrZero()));
                streamState.tryEmit(result)
            }

            override fun onUserJoined(uid: Int, elapsed: Int) {
                super.onUserJoined(uid, elapsed)
                val result = VideoCallAgoraResponse.OnUserJoined(OnUserJoinedResponse(uid, elapsed));
                streamState.tryEmit(result)
            }

            override fun onUserOffline(uid: Int, reason: Int) {
                super.onUserOffline(uid, reason)
                val result = VideoCallAgoraResponse.OnUserOffline(OnUserOfflineResponse(uid, reason));
                streamState.tryEmit(result)
            }

            override fun onError(err: Int) {
                super.onError(err)
                val result = VideoCallAgoraResponse.OnError(OnErrorResponse(err));
                streamState.tryEmit(result)
            }

            override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
                super.onJoinChannelSuccess(channel, uid, elapsed)
                val result = VideoCallAgoraResponse.OnJoinChannelSuccess(OnJoinChannelSuccessResponse(uid, elapsed, channel));
                streamState.tryEmit(result)
            }

            override fun onUserEnableVideo(uid: Int, enabled: Boolean) {
                super.onUserEnableVideo(uid, enabled)
                val result = VideoCallAgoraResponse.OnUserEnableVideo(OnUserEnableVideoResponse(uid, enabled));
                streamState.tryEmit(result)
            }

            override fun onUserMuteAudio(uid: Int, muted: Boolean) {
                super.onUserMuteAudio(uid, muted)
                val result = VideoCallAgoraResponse.OnUserMuted(OnUserMuteAudioResponse(uid, muted));
                streamState.tryEmit(result)
            }

            override fun onUserMuteVideo(uid: Int, muted: Boolean) {
                super.onUserMuteVideo(uid, muted)
                val result = VideoCallAgoraResponse.OnUserMutedVideo(OnUserMuteVideoResponse(uid, muted));
                streamState.tryEmit(result)
            }

            override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
                super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
                val result = VideoCallAgoraResponse.OnRemoteVideoStateChanged(OnRemoteVideoStateChangedResponse(uid, state, reason, elapsed));
                streamState.tryEmit(result)
            }

            override fun onFacePositionChanged(imageWidth: Int, imageHeight: Int, faceRectArr: Array<out AgoraFacePositionInfo?>?) {
                super.onFacePositionChanged(imageWidth, imageHeight, faceRectArr)
                // A null or empty array means no face was found in this frame.
                if (faceRectArr==null || faceRectArr.isEmpty()){
                    val result = FaceDetectVideoCallRequest()
                    // The call id comes from the activity's shared call info.
                    result.call_id = VideoChatActivity.calInfo?.callId.getOrZero()
                    result.detect = false
                    // Reported only while the face was already missing on the previous frame
                    if (!faceLastState){
                        // Launched on viewModelScope's main dispatcher because this callback
                        // arrives on an engine thread; the empty collect only drains the request's
                        // flow.
                        viewModelScope.launch {
                            repo2.faceDetect(result).collect { }
                        }
                    }
                    // For example, two faceless frames in a row: the first only sets this flag to
                    // false, and the second sends detect=false.
                    faceLastState = false
                    // Blur is switched on for every faceless frame, whether or not a report was
                    // sent.
                    _blurState.postValue(true)
                }
                else{
                        val currentFaceRect = faceRectArr.get(0)

                        faceLastState = true
                        // Returning here leaves blurState unchanged, so a still face never clears
                        // the blur.
                        if (currentFaceRect == previousFaceRect) {
                            return
                        } else {
                            previousFaceRect = currentFaceRect
                        }

                        // Throttle face processing to one update per PROCESS_INTERVAL ms
                        val currentTime = SystemClock.elapsedRealtime()
                        // For example, with a last processed time of 10,000, a frame at 11,200 is
                        // skipped and a frame at 11,600 is handled. Blur is cleared only on this
                        // path, so a face that appears within the gap stays blurred until a later
                        // changed frame.
                        if (currentTime - lastProcessedTime >= PROCESS_INTERVAL) {
                            lastProcessedTime = currentTime
                            _blurState.postValue(false)
                            viewModelScope.launch(Dispatchers.IO) {
                                val faceInfo = excludeFaceRect(currentFaceRect)
                                val blurResponse = OnFacePositionChangedBlurResponse(faceInfo)
                                // Runs on an IO thread; nothing is drawn while cnt is null.
                                cnt?.displayFrameFace(blurResponse, imageWidth, imageHeight)
                            }
                        }
                }

            }
        }
    }


    /**
     * Copies the face's rectangle out of the engine's callback array, which the engine may reuse
     * while the copy is handled on another thread.
     */
    private fun excludeFaceRect(face: AgoraFacePositionInfo?): AgoraFacePositionInfo? =
        face?.let {
            AgoraFacePositionInfo().apply {
                x = it.x
                y = it.y
                width = it.width
                height = it.height
                distance = it.distance
            }
        }

    /**
     * One timer serves every startNudity call. It is cancelled in onCleared, after which
     * scheduling on it throws.
     */
    private val funTimer = Timer()

    /**
     * Runs after the property initializers above it, so streamState and _blurState already exist
     * when the handler is built.
     */
    init {
        initEngineListener()
    }

    fun destroyEngine() {
        // Only leaves the channel; the engine itself stays alive until onCleared.
        mRtcEngine?.leaveChannel()
    }

    // Join channel with channel initialize
    fun joinChannel(videoChannelData: ChannelData) {
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                // All engine calls here run on Dispatchers.IO and throw if the engine was never
                // created.
                mRtcEngine!!.setDefaultAudioRoutetoSpeakerphone(true)
                mRtcEngine!!.setEnableSpeakerphone(true)
                // Sends 160x120 video at 10 fps and a bitrate of 200, locked to portrait, which
                // keeps the outgoing stream small.
                mRtcEngine!!.setVideoEncoderConfiguration(
                    VideoEncoderConfiguration(
                        VideoEncoderConfiguration.VD_160x120,
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_10,
                        200,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
                    )
                )
                // Joins with the given token and channel name, empty optional info, and a uid
                // drawn from 1000 to 9999 inclusive.
                mRtcEngine!!.joinChannel(
                    videoChannelData.token,
                    videoChannelData.channelName,
                    "",
                    (1000..9999).random()
                )
                 initEngineListener()
            }
        }
    }

    /**
     * Binding waits 1500 ms after the surface is created and then renders the given remote uid
     * cropped to fill the view. Destroying the surface leaves the channel, so the call ends when
     * the view goes away.
     */
    fun setupRemoteVideo(surfaceView: SurfaceView, userId: Int) {
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                viewModelScope.launch {
                    delay(1500)
                    mRtcEngine!!.setupRemoteVideo(
                        VideoCanvas(
                            surfaceView,
                            VideoCanvas.RENDER_MODE_HIDDEN,
                            userId
                        )
                    )
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                mRtcEngine?.leaveChannel()
            }
        })
    }

    fun removeRemoteVideo(surfaceView: SurfaceView, userId: Int?) {
        surfaceView.destroyDrawingCache()
        // Passing a canvas with no view unbinds whatever remote view the engine had.
        mRtcEngine?.setupRemoteVideo(VideoCanvas(null))
    }

    private fun removeLocalVideo(surfaceView: SurfaceView) {
        surfaceView.destroyDrawingCache()
        mRtcEngine?.setupLocalVideo(VideoCanvas(null))
    }

    fun setupLocalVideo(surfaceView: SurfaceView, userId: Int) {
        // Clears the local and remote bindings before the new callback is registered.
        removeLocalVideo(surfaceView);
        removeRemoteVideo(surfaceView,userId)
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                viewModelScope.launch {
                    delay(1500)
                    mRtcEngine!!.setupLocalVideo(VideoCanvas(surfaceView))
                    // Both updates run after the 1500 ms delay and throw if cnt is still null.
                    userManager?.updateEyeSmileState(cnt!!)
                    userManager?.updateDanceState(cnt!!)
                }
            }
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            }
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                mRtcEngine?.leaveChannel()
            }
        })
    }
    /**
     * Muting sends a face-detect report and then stops the local video stream; unmuting sends no
     * report.
     */
    public fun muteVideoCallVideo(mute: Boolean) {
        muteVideoState = mute
        if (mute) {
            viewModelScope.launch(Dispatchers.IO) {
                val result = FaceDetectVideoCallRequest()
                result.call_id = VideoChatActivity.calInfo?.callId.getOrZero()

                // Re-reads the flag on the IO thread; if an unmute has landed in the meantime,
                // detect keeps the request's default value.
                if (muteVideoState) {
                    result.detect = false
                }
                viewModelScope.launch {
                    repo2.faceDetect(result).collect { }
                }
            }
        }

        mRtcEngine?.muteLocalVideoStream(mute)
    }


    fun muteVideoCallAudio(mute: Boolean) {
        mRtcEngine?.muteLocalAudioStream(mute)
    }

    fun switchCamera() {
        mRtcEngine?.switchCamera()
    }

    fun removeHandler() {
        mRtcEngine?.removeHandler(mRtcEventHandler)
    }

    fun leaveChannel(){
        mRtcEngine?.leaveChannel()
    }

    /**
     * The first capture runs after 5000 ms and then every interval, for example 10 seconds gives
     * 10,000 ms. Each capture hops from the timer thread onto viewModelScope. An interval of 0
     * makes schedule throw, and the empty catch then leaves nothing scheduled.
     */
    fun startNudity(surfaceView: SurfaceView,sharedViewModel:SharedViewModel,nudityCheckIntervalInSecs:Int){
        try {
            funTimer.schedule(object : TimerTask() {
                override fun run() {
                    viewModelScope.launch {
                        sendNudityControl(surfaceView,sharedViewModel)
                    }
                }
            }, 5000, nudityCheckIntervalInSecs * 1000L)

        }catch (ex:Exception){}
    }

    internal fun sendNudityControl(surfaceView : SurfaceView, sharedViewModel:SharedViewModel) {
            // The callback runs on the PixelCopier thread, so the send is moved onto
            // viewModelScope.
            usePixelCopy(surfaceView) { bitmap ->
                // `bitmap` will be the captured bitmap or null if the capture failed
                viewModelScope.launch {

                    // Nothing is sent if the capture reported null.
                    bitmap?.let { sharedViewModel.sendNudityControl(it,"") }
                }
            }
    }

    /**
     * The bitmap matches the view's size, so a view with zero width or height makes createBitmap
     * throw, which reports null. Below API 24 no copy is requested and the callback is never
     * invoked. A failed copy is only logged and does not invoke it either.
     */
    private fun usePixelCopy(videoView: SurfaceView, callback: (Bitmap?) -> Unit) {
        try {

            val bitmap = Bitmap.createBitmap(
                videoView.width,
                videoView.height,
                Bitmap.Config.ARGB_8888
            )
            val handlerThread = HandlerThread("PixelCopier")
            handlerThread.start()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                PixelCopy.request(videoView, bitmap, { copyResult ->
                    if (copyResult == PixelCopy.SUCCESS) {
                        callback(bitmap)
                    } else {
                        Log.e("PixelCopy", "PixelCopy failed with result: $copyResult")
                    }
                    // Ends the handler thread once the single copy result has been handled,
                    // whether the copy succeeded or failed.
                    handlerThread.quitSafely()
                }, Handler(handlerThread.looper))
        } catch (e: IllegalArgumentException) {
            callback(null)
            e.printStackTrace()
        }
    }

    /**
     * Releases the engine, stops the nudity timer so no more captures run, and drops the handler
     * reference.
     */
    override fun onCleared() {
        super.onCleared()
        if (mRtcEngine != null) {
            RtcEngine.destroy()
            mRtcEngine?.leaveChannel()
            mRtcEngine = null
        }
        funTimer.cancel()
        funTimer.purge()
        removeHandler()
        mRtcEventHandler = null
    }

}
