/*
 * Exposes stream start requests and a video broadcast session to the UI. startStream and
 * startPremiumStream turn each NetworkResponse emitted by their flows into a BaseListUiState
 * posted to LiveData for observers. initializeAgoraEngine creates and configures the video engine
 * and joins a channel as broadcaster. onLeaveAndDestroy tears the session down, and it also runs
 * when the ViewModel is cleared.
 */
package com.lanrotia.lanrotia.ui.livestream.start_stream

import android.content.Context
import android.widget.FrameLayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.requests.livestream.StreamGoalsRequest
import com.lanrotia.lanrotia.data.response.livestream.StreamDataResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftResponse
import com.lanrotia.lanrotia.domain.startstreamusecase.StartStreamUseCase
import com.lanrotia.lanrotia.ui.base.BaseListUiState

import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class StartStreamViewModel constructor(
    private val startStreamUseCase: StartStreamUseCase,
    private val repository: StreamingRepository,
) : ViewModel() {

    companion object {
        /**
         * Passed to RtcEngine.create as the app id.
         */
        private const val AGORA_APP_ID = "YOUR_AGORA_APP_ID"
    }

    /**
     * Null before initializeAgoraEngine and after onLeaveAndDestroy, so the later engine calls use
     * safe calls.
     */
    private var rtcEngine: RtcEngine? = null
    private val _startStream = MutableLiveData<BaseListUiState<StreamDataResponse>>()
    private val _startPremiumStream = MutableLiveData<BaseListUiState<StreamDataResponse>>()
    val startStream: LiveData<BaseListUiState<StreamDataResponse>>
        get() = _startStream
    val startPremiumStream: LiveData<BaseListUiState<StreamDataResponse>>
        get() = _startPremiumStream

    private val _getStreamGifts = MutableLiveData<BaseListUiState<StreamGiftResponse>>()
    val getStreamGifts: LiveData<BaseListUiState<StreamGiftResponse>>
        get() = _getStreamGifts

    fun startStream(
        startStreamRequest: StreamGoalsRequest,
    ) {
        viewModelScope.launch {
            // The flow is collected in its own job through launchIn(viewModelScope), so collection
            // stops when the ViewModel is cleared. Each call starts one more collection.
            startStreamUseCase(startStreamRequest)
                .onEach {
                    when (it) {
                        is NetworkResponse.Error -> {
                            // If the error has no exception, the let yields null, and observers
                            // receive null instead of an Error state.
                            _startStream.postValue(it.exception?.let { exception -> BaseListUiState.Error(exception) })
                        }

                        NetworkResponse.Loading -> {
                            // postValue works from any thread, but values posted before the main
                            // thread handles them collapse to the last one. A quick Loading then
                            // Success may therefore show only Success.
                            _startStream.postValue(BaseListUiState.Loading)
                        }

                        is NetworkResponse.Success -> {
                            // A Success with a null result posts null.
                            _startStream.postValue(it.result?.let { result -> BaseListUiState.Success(result) })
                        }
                    }
                }.launchIn(viewModelScope)
        }
    }

    fun startPremiumStream(startStreamRequest: StreamGoalsRequest) {
        viewModelScope.launch {
            // This uses the repository directly instead of the use case and feeds a separate
            // LiveData. It maps each response the same way as startStream, including posting null.
            repository.startPremiumStream(startStreamRequest).onEach {
                when (it) {
                    is NetworkResponse.Error -> {
                        _startPremiumStream.postValue(it.exception?.let { exception -> BaseListUiState.Error(exception) })
                    }

                    NetworkResponse.Loading -> {
                        _startPremiumStream.postValue(BaseListUiState.Loading)
                    }

                    is NetworkResponse.Success -> {
                        _startPremiumStream.postValue(it.result?.let { result -> BaseListUiState.Success(result) })
                    }
                }
            }.launchIn(viewModelScope)
        }
    }


    /**
     * The engine is configured before joining, in this order: live profile, broadcaster role,
     * video enabled, then a local preview view bound to the engine. If localContainer is null, the
     * render view is still created and bound but never attached to the layout.
     */
    fun initializeAgoraEngine(
        localContainer: FrameLayout?,
        context: Context,
        token: String,
        channelName: String,
    ) {
        try {
            rtcEngine = RtcEngine.create(context, AGORA_APP_ID, object : IRtcEngineEventHandler() {
            })
        } catch (e: Exception) {
            // A failure in creation is rethrown unchecked and propagates to the caller.
            throw RuntimeException("NEED TO check rtc sdk init fatal error\n$e")
        }
        rtcEngine?.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
        rtcEngine?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
        rtcEngine?.enableVideo()
        val surfaceView = RtcEngine.CreateRendererView(context)
        surfaceView.setZOrderMediaOverlay(true)
        localContainer?.addView(surfaceView)
        // RENDER_MODE_HIDDEN fills the view and crops the parts of the frame that do not fit. Uid
        // 0 refers to the local user.
        rtcEngine?.setupLocalVideo(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0))
        // Passing uid 0 lets the SDK assign the user id.
        rtcEngine?.joinChannel( token, channelName, "", 0)
    }

    /**
     * This runs both on explicit calls and from onCleared. After the first run rtcEngine is null,
     * so leaveChannel is skipped on the second.
     */
    fun onLeaveAndDestroy() {
        RtcEngine.destroy()
        rtcEngine?.leaveChannel()
        rtcEngine = null
    }

    override fun onCleared() {
        super.onCleared()
        onLeaveAndDestroy()
    }
}
