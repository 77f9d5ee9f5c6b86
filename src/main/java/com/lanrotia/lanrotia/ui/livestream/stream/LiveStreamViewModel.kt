/*
 * Holds the state of a live-stream screen and turns its user actions into backend calls. Most
 * public methods call one injected use case, collect the Flow it returns inside viewModelScope,
 * and pass each emitted value either to a handler function or to a collector object built with
 * this view model. Results are kept in internal MutableLiveData or MutableStateFlow fields, which
 * are exposed through read-only getters further down. Other state is pushed in directly by the
 * screen through setters such as sendBoolean, isInRelay or sendInPrivateBoolean. A socket
 * listener, a raw URL download and two Retrofit campaign calls run alongside these flows.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.requests.CampaignRequest
import com.lanrotia.lanrotia.data.requests.livestream.GoalRequest
import com.lanrotia.lanrotia.data.response.User
import com.lanrotia.lanrotia.data.response.campaign.CampaignBannerResponse
import com.lanrotia.lanrotia.data.response.livestream.AddGoalsResponse
import com.lanrotia.lanrotia.data.response.livestream.BePublisher
import com.lanrotia.lanrotia.data.response.livestream.EndOfStream
import com.lanrotia.lanrotia.data.response.livestream.KickUserResponse
import com.lanrotia.lanrotia.data.response.livestream.PrivateRoomGoalResponse
import com.lanrotia.lanrotia.data.response.livestream.SeeGiftResponse
import com.lanrotia.lanrotia.data.response.livestream.SetPrivateRoomRequest
import com.lanrotia.lanrotia.data.response.livestream.StartPrivateRoomResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamDataResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamGoalsResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamResponse
import com.lanrotia.lanrotia.data.response.livestream.hearthbeat.HearthBeatResponse
import com.lanrotia.lanrotia.data.response.livestream.relay.RelayResponse
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamGiftRequest
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamGiftResponse
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamPrvGiftRequest
import com.lanrotia.lanrotia.data.response.livestream.streaminginfo.StreamingInfoResponse
import com.lanrotia.lanrotia.data.response.livestream.streamreport.StreamReport
import com.lanrotia.lanrotia.data.response.livestream.userlist.StreamUserResponse
import com.lanrotia.lanrotia.data.response.payment.PaymentResponse
import com.lanrotia.lanrotia.domain.addgoalsusecase.AddGoalsUseCase
import com.lanrotia.lanrotia.domain.addpublisherusecase.AddPublisherUseCase
import com.lanrotia.lanrotia.domain.bepublisherusecase.BePublisherUseCase
import com.lanrotia.lanrotia.domain.endofstreamusecase.EndOfStreamUseCase
import com.lanrotia.lanrotia.domain.getprssubscribersusecase.GetPrsSubscribersUseCase
import com.lanrotia.lanrotia.domain.getstreamgifnormaltusecase.GetStreamGiftsUseCase
import com.lanrotia.lanrotia.domain.getstreamgifters.GetStreamGiftersUseCase
import com.lanrotia.lanrotia.domain.getstreamgiftsPrivateRoomusecase.GetStreamGiftsNormalUseCase
import com.lanrotia.lanrotia.domain.getstreamgiftusecase.GetStreamGiftsPrivateRoomUseCase
import com.lanrotia.lanrotia.domain.getstreaminginfousecase.GetStreamingInfoUseCase
import com.lanrotia.lanrotia.domain.getstreamviewersusecase.GetAllStreamViewerUseCase
import com.lanrotia.lanrotia.domain.hearthbeatusecase.HearthBeatUseCase
import com.lanrotia.lanrotia.domain.kickuserusecase.KickUserUseCase
import com.lanrotia.lanrotia.domain.mygolsusecase.MyGoalsUseCase
import com.lanrotia.lanrotia.domain.privateroomgoalsusecase.PrivateRoomGoalUseCase
import com.lanrotia.lanrotia.domain.prvgiftusecase.PrvStreamGiftUseCase
import com.lanrotia.lanrotia.domain.sendstreamgiftusecase.SendStreamGiftUseCase
import com.lanrotia.lanrotia.domain.setprivateroom.SetPrivateRoomUseCase
import com.lanrotia.lanrotia.domain.startprivateroomsusecase.StartPrivateRoomUseCase
import com.lanrotia.lanrotia.domain.startrelayusecase.StartMediaRelayUseCase
import com.lanrotia.lanrotia.domain.stoprelayusecase.StopMediaRelayUseCase
import com.lanrotia.lanrotia.domain.streamreportusecase.count.StreamReportCountUseCase
import com.lanrotia.lanrotia.domain.streamreportusecase.duration.StreamReportDurationUseCase
import com.lanrotia.lanrotia.domain.streamreportusecase.followcount.StreamReportFollowUseCase
import com.lanrotia.lanrotia.domain.streamreportusecase.gift.StreamReportGiftUseCase
import com.lanrotia.lanrotia.domain.watchstreamusecase.WatchStreamUseCase
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.base.BaseUiState
import com.lanrotia.lanrotia.ui.base.SocketEventResponse
import com.lanrotia.lanrotia.ui.livestream.dto.PublisherResponse
import com.lanrotia.lanrotia.ui.livestream.dto.SendEvent
import com.lanrotia.lanrotia.ui.livestream.dto.SendEventStream
import com.lanrotia.lanrotia.ui.livestream.dto.SendStreamData
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.market.BaseListUiBuyState
import com.lanrotia.lanrotia.util.SocketManager
import com.lanrotia.lanrotia.util.UserManager
import com.google.gson.Gson

import io.socket.client.Ack

import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Takes all twenty-seven dependencies through its constructor, so whatever builds it must supply
 * every use case plus the repository. repo is used only by the two campaign calls at the end of
 * the class.
 */
class LiveStreamViewModel(
    private val watchStreamUseCase: WatchStreamUseCase,
    private val addPublisherUseCase: AddPublisherUseCase,
    private val endOfStreamUseCase: EndOfStreamUseCase,
    private val kickUserUseCase: KickUserUseCase,
    private val bePublisherUseCase: BePublisherUseCase,
    private val hearthBeatUseCase: HearthBeatUseCase,
    private val getStreamingInfoUseCase: GetStreamingInfoUseCase,
    private val getStreamGiftsUseCase: GetStreamGiftsUseCase,
    private val startPrivateRoomUseCase: StartPrivateRoomUseCase,
    private val getStreamGiftsNormalUseCase: GetStreamGiftsNormalUseCase,
    private val getStreamGiftsPrivateRoomUseCase: GetStreamGiftsPrivateRoomUseCase,
    private val sendGiftStreamGiftUseCase: SendStreamGiftUseCase,
    private val getStreamGiftersUseCase: GetStreamGiftersUseCase,
    private val addGoalsUseCase: AddGoalsUseCase,
    private val setPrivateRoomUseCase: SetPrivateRoomUseCase,
    private val myGoalsUseCase: MyGoalsUseCase,
    private val privateRoomGoalUseCase: PrivateRoomGoalUseCase,
    private val streamReportGiftUseCase: StreamReportGiftUseCase,
    private val streamReportFollowUseCase: StreamReportFollowUseCase,
    private val streamReportDurationUseCase: StreamReportDurationUseCase,
    private val streamReportCountUseCase: StreamReportCountUseCase,
    private val repo: AllRepository,
    private val startMediaRelayUseCase: StartMediaRelayUseCase,
    private val stopMediaRelayUseCase: StopMediaRelayUseCase,
    private val getAllStreamViewerUseCase: GetAllStreamViewerUseCase,
    private val getPrsSubscribersUseCase: GetPrsSubscribersUseCase,
    private val prvStreamGiftUseCase: PrvStreamGiftUseCase,
) : ViewModel() {

    // The private MutableLiveData holders here are written only by the matching setter in this
    // class. They are read through LiveData getters, so observers cannot change them.
    private val _booleanLiveData = MutableLiveData<SendEvent>()
    // Starts at NOT_RELAY and changes only through isInRelay. As a StateFlow it keeps just the
    // latest type and drops a value equal to the current one.
    private val streamRelayTypeFlow = MutableStateFlow(StreamRelayType.NOT_RELAY)
    private val booleanMuteLiveData = MutableLiveData<Boolean>()
    private val sendStreamEvent = MutableLiveData<SendEventStream>()
    private val sendStreamData = MutableLiveData<SendStreamData>()
    private val _dismissDialog = MutableLiveData<Boolean>()
    // Internal rather than private, so code elsewhere in the same module can write results here.
    // Each is read from outside through the getter of the same name without the underscore.
    internal val _watchStream: MutableLiveData<BaseListUiState<StreamDataResponse>> =
        MutableLiveData()
    internal val _bePublisher: MutableLiveData<BaseListUiState<BePublisher>> =
        MutableLiveData()
    internal val _hearthBeatStream: MutableLiveData<BaseListUiState<HearthBeatResponse>> =
        MutableLiveData()
    internal val _getStreamGifts: MutableLiveData<BaseListUiState<StreamGiftResponse>> =
        MutableLiveData()
    internal val _getStreamGiftsNormal: MutableLiveData<BaseListUiState<StreamGiftResponse>> =
        MutableLiveData()
    internal val _getStreamGiftsPrivateRoom: MutableLiveData<BaseListUiState<StreamGiftResponse>> =
        MutableLiveData()
    internal val _sendStreamGifts: MutableLiveData<BaseListUiState<SendStreamGiftResponse>> =
        MutableLiveData()
    internal val _addPublisher: MutableLiveData<BaseListUiState<StreamResponse>> =
        MutableLiveData()
    internal val _endOfStream: MutableLiveData<BaseListUiState<EndOfStream>> =
        MutableLiveData()
    internal val _startPrivateRoom: MutableLiveData<BaseListUiState<StartPrivateRoomResponse>> =
        MutableLiveData()
    internal val _kickUser: MutableLiveData<BaseListUiState<KickUserResponse>> =
        MutableLiveData()
    internal val _getGifters: MutableLiveData<BaseListUiState<SeeGiftResponse>> =
        MutableLiveData()
    internal val _getCampaing: MutableLiveData<BaseListUiState<CampaignBannerResponse>> =
        MutableLiveData()
    internal val _addGoals: MutableLiveData<BaseListUiState<AddGoalsResponse>> =
        MutableLiveData()
    internal val _setPrivateRoom: MutableLiveData<BaseListUiState<StartPrivateRoomResponse>> =
        MutableLiveData()
    internal val _myGoals: MutableLiveData<BaseListUiState<StreamGoalsResponse>> =
        MutableLiveData()
    internal val _privateRoomGoal: MutableLiveData<BaseListUiState<PrivateRoomGoalResponse>> =
        MutableLiveData()
    // The report states are StateFlows rather than LiveData. Each one starts as Loading, so a
    // collector always receives a current value as soon as it subscribes.
    internal val _streamReportGift: MutableStateFlow<BaseListUiState<StreamReport>> =
        MutableStateFlow(BaseListUiState.Loading)
    internal val _streamReportCount: MutableStateFlow<BaseListUiState<StreamReport>> =
        MutableStateFlow(BaseListUiState.Loading)
    internal val _streamReportFollow: MutableStateFlow<BaseListUiState<StreamReport>> =
        MutableStateFlow(BaseListUiState.Loading)
    internal val _streamReportDuration: MutableStateFlow<BaseListUiState<StreamReport>> =
        MutableStateFlow(BaseListUiState.Loading)
    private val _buyStreamResponse: MutableStateFlow<BaseListUiBuyState<PaymentResponse>> =
        MutableStateFlow(BaseListUiBuyState.Loading)
    internal val _prvGiftSend: MutableLiveData<BaseListUiState<StreamDataResponse>> =
        MutableLiveData()
    internal val _stopRelay: MutableLiveData<BaseListUiState<RelayResponse>> =
        MutableLiveData()
    internal val _startRelay: MutableLiveData<BaseListUiState<RelayResponse>> =
        MutableLiveData()
    internal val _allViewers: MutableLiveData<BaseListUiState<StreamUserResponse>> =
        MutableLiveData()
    internal val _prsSubscribers: MutableLiveData<BaseListUiState<StreamUserResponse>> =
        MutableLiveData()
    internal val _streamingInfo: MutableLiveData<BaseUiState<StreamingInfoResponse>> =
        MutableLiveData()
    // Public and mutable, starting at Loading, so any holder of the view model can both read and
    // set it.
    val socketEvents =
        MutableStateFlow<SocketEventResponse<Any>>(SocketEventResponse.Loading)
    // Holds the bytes of the last successful fetchUrl download. A failed download posts nothing
    // and leaves the previous value in place.
    val byteLiveData = MutableLiveData<ByteArray>()
    // Changed only by resetGoalAchievedCounter and incrementGoalAchievedCounter. Outside code sees
    // it through the StateFlow-typed goalAchievedCounter.
    private val _goalAchievedCounter = MutableStateFlow(0)
    val goalAchievedCounter: StateFlow<Int> = _goalAchievedCounter

    fun streamingInfo(channelId: Int?) {
        // Unlike the IO-dispatched methods below, this launches on viewModelScope's main
        // dispatcher. launchIn(viewModelScope) starts the collection as a separate coroutine of
        // the scope, not as a child of this launch, so this coroutine ends at once while
        // collection runs until the flow completes or the scope is cancelled. handleStreamingInfo
        // is therefore called on the main thread. Each call starts another collection and never
        // cancels earlier ones.
        viewModelScope.launch {
            getStreamingInfoUseCase(channelId).onEach {
                handleStreamingInfo(it)
            }.launchIn(viewModelScope)
        }
    }

    fun sendBoolean(booleanValue: SendEvent) {
        // Uses setValue, so this setter and the similar ones below must be called on the main
        // thread, where LiveData allows it. If several values are set while an observer is
        // inactive, it only receives the latest one.
        _booleanLiveData.value = booleanValue
    }

    fun sendStreamEvent(eventStream: SendEventStream) {
        sendStreamEvent.value = eventStream
    }

    fun sendStreamData(eventStream: SendStreamData) {
        sendStreamData.value = eventStream
    }

    fun sendDialogDismiss(eventStream: Boolean) {
        _dismissDialog.value = eventStream
    }

    val dismissDialog: LiveData<Boolean>
        get() = _dismissDialog
    val streamData: LiveData<SendStreamData>
        get() = sendStreamData
    val streamEvent: LiveData<SendEventStream>
        get() = sendStreamEvent

    fun sendMuteBoolean(booleanValue: Boolean) {
        booleanMuteLiveData.value = booleanValue
    }

    val muteBooleanLiveData: LiveData<Boolean>
        get() = booleanMuteLiveData

    val booleanLiveData: LiveData<SendEvent>
        get() = _booleanLiveData

    fun sendPrvGift(
        channelId: String?,
        publisherId: String?,
        prvGift: SendStreamPrvGiftRequest
    ) {
        // Runs on Dispatchers.IO, and launchIn(this) makes the collection a child of that
        // coroutine. sendPrvGiftResult is therefore called on an IO thread, so any LiveData it
        // updates has to use postValue. A null channelId or publisherId reaches the use case as
        // the text "null", because toString() on a null String? returns that.
        viewModelScope.launch(Dispatchers.IO) {
            prvStreamGiftUseCase(channelId.toString(), publisherId.toString(), prvGift).onEach {
                sendPrvGiftResult(it)
            }.launchIn(this)
        }
    }

    fun startStreamRelay(status: Int) {
        // Same IO pattern as sendPrvGift. The relay type flow is not touched here; it changes only
        // through isInRelay.
        viewModelScope.launch(Dispatchers.IO) {
            startMediaRelayUseCase(status).onEach {
                handleStartStreamRelay(it)
            }.launchIn(this)
        }
    }

    fun stopStreamRelay(status: Int) {
        // Same IO pattern as startStreamRelay. The status value is passed through unchecked.
        viewModelScope.launch(Dispatchers.IO) {
            stopMediaRelayUseCase(status).onEach {
                handleStopStreamRelay(it)
            }.launchIn(this)
        }
    }

    fun sendStreamGifts(
        request: SendStreamGiftRequest
    ) {
        // Same IO pattern as sendPrvGift. The request object is passed to the use case unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            sendGiftStreamGiftUseCase(request).onEach {
                sendStreamGiftsResult(it)
            }.launchIn(this)
        }
    }

    fun getStreamGifts(
        streamId: String?,
        publisherId: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            getStreamGiftsUseCase(
                streamId.toString(),
                publisherId.toString()
            ).onEach {
                // A new LiveStreamGiftsCollector is built for every emitted value, each holding
                // this view model. No collector instance is reused between emissions.
                LiveStreamGiftsCollector(this@LiveStreamViewModel).handle(it)
            }.launchIn(this)
        }
    }

    fun getAllViewer(
        streamId: String?,
        publisherId: String?
    ) {
        // Same id handling as getStreamGifts: a null id is sent as the text "null". Results go
        // through handleAllViewersResponse on an IO thread.
        viewModelScope.launch(Dispatchers.IO) {
            getAllStreamViewerUseCase(
                streamId.toString(),
                publisherId.toString()
            ).onEach {
                handleAllViewersResponse(it)
            }.launchIn(this)
        }
    }

    fun getPrsSubscribers(
        streamId: String?,
        publisherId: String?
    ) {
        // Uses the same id pair as getAllViewer but a separate use case. A screen that shows both
        // lists therefore makes two calls.
        viewModelScope.launch(Dispatchers.IO) {
            getPrsSubscribersUseCase(
                streamId.toString(),
                publisherId.toString()
            ).onEach {
                handlePrsSubscribersResponse(it)
            }.launchIn(this)
        }
    }

    fun getStreamGiftsNormal() {
        // Takes no stream or publisher id, unlike getStreamGifts. Again, a fresh collector is
        // built for each emitted value.
        viewModelScope.launch(Dispatchers.IO) {
            getStreamGiftsNormalUseCase().onEach {
                LiveStreamGiftsNormalCollector(this@LiveStreamViewModel).handle(it)
            }.launchIn(this)
        }
    }

    fun getStreamGiftsPrivateRoom() {
        // Same shape as getStreamGiftsNormal, with its own use case and collector class.
        viewModelScope.launch(Dispatchers.IO) {
            getStreamGiftsPrivateRoomUseCase().onEach {
                LiveStreamGiftsPrivateRoomCollector(this@LiveStreamViewModel).handle(it)
            }.launchIn(this)
        }
    }

    fun watchStream(
        streamId: Int?,
        agoraUid: Int?,
        giftProductId: SendStreamPrvGiftRequest?
    ) {
        // Like streamingInfo, this collects on the main dispatcher in a separate coroutine of
        // viewModelScope. All three arguments may be null and are passed on as they are, with no
        // toString() conversion.
        viewModelScope.launch {
            watchStreamUseCase(streamId, agoraUid, giftProductId).onEach {
                handleWatchStream(it)
            }.launchIn(viewModelScope)
        }
    }


    fun bePublisher() {
        // Takes no arguments. Each call runs one more use-case collection on Dispatchers.IO.
        viewModelScope.launch(Dispatchers.IO) {
            bePublisherUseCase().onEach {
                postBePublisher(it)
            }.launchIn(this)
        }
    }

    fun hearthBeatStream() {
        // Each call makes one use-case call. Nothing in this class repeats it on a timer, so any
        // repetition has to come from the caller or from the flow itself.
        viewModelScope.launch(Dispatchers.IO) {
            hearthBeatUseCase().onEach {
                handleHearthBeat(it)
            }.launchIn(this)
        }
    }

    fun addPublisher(userId: String) {
        // userId is non-null here, so no "null" text can reach the use case from this path.
        viewModelScope.launch(Dispatchers.IO) {
            addPublisherUseCase(userId).onEach {
                postAddPublisher(it)
            }.launchIn(this)
        }
    }

    fun addGoals(request: GoalRequest) {
        // The GoalRequest is forwarded as is, and postAddGoals runs on an IO thread.
        viewModelScope.launch(Dispatchers.IO) {
            addGoalsUseCase(request).onEach {
                postAddGoals(it)
            }.launchIn(this)
        }
    }

    fun setPrivateRoom(request: SetPrivateRoomRequest) {
        // The result goes to setPrivateRoomResult. The local _isInPrivate flag is not changed
        // here; it changes only through sendInPrivateBoolean.
        viewModelScope.launch(Dispatchers.IO) {
            setPrivateRoomUseCase(request).onEach {
                setPrivateRoomResult(it)
            }.launchIn(this)
        }
    }

    fun myGoals(streamId: String, publisherId: String?) {
        // streamId must be non-null, while a null publisherId is sent as the text "null".
        viewModelScope.launch(Dispatchers.IO) {
            myGoalsUseCase(streamId, publisherId.toString()).onEach {
                handleMyGoals(it)
            }.launchIn(this)
        }
    }

    fun privateRoomGoal(streamId: String, publisherId: String?) {
        // Same argument rules as myGoals, but with its own use case and handler.
        viewModelScope.launch(Dispatchers.IO) {
            privateRoomGoalUseCase(streamId, publisherId.toString()).onEach {
                handlePrivateRoomGoal(it)
            }.launchIn(this)
        }
    }

    fun endOfStream() {
        // Takes no stream id. It resets none of the local state, such as the relay type, the
        // private flag or the goal counter.
        viewModelScope.launch(Dispatchers.IO) {
            endOfStreamUseCase().onEach {
                postEndOfStream(it)
            }.launchIn(this)
        }
    }

    fun startPrivateRoom() {
        // Takes no arguments. The result is handled by handleStartPrivateRoom on an IO thread.
        viewModelScope.launch(Dispatchers.IO) {
            startPrivateRoomUseCase().onEach {
                handleStartPrivateRoom(it)
            }.launchIn(this)
        }
    }

    fun kickUser(uuid: String?) {
        // A null uuid is sent as the text "null".
        viewModelScope.launch(Dispatchers.IO) {
            kickUserUseCase(uuid.toString()).onEach {
                handleKickUser(it)
            }.launchIn(this)
        }
    }

    fun getGifters(streamId: String?, publisherId: String?) {
        // Same null-to-"null" id rule as the other stream-and-publisher calls.
        viewModelScope.launch(Dispatchers.IO) {
            getStreamGiftersUseCase(
                streamId.toString(),
                publisherId.toString()
            ).onEach {
                handleGiftersResponse(it)
            }.launchIn(this)
        }
    }


    fun handleSocket(socketManager: SocketManager?) {
        // Removing every existing "streamEvent" listener first means repeated calls replace the
        // listener instead of stacking copies. Stacked copies would each handle and acknowledge
        // the same event. If socketManager or its socket is null, nothing is registered.
        socketManager?.socket?.off("streamEvent")
        // The listener runs on the socket client's own thread and only launches work on
        // Dispatchers.IO before returning. Several events can therefore be processed at the same
        // time and finish out of order.
        socketManager?.socket?.on("streamEvent") { args ->
            viewModelScope.launch(Dispatchers.IO) {
                // Acknowledge the event immediately
                acknowledgeEvent(args, socketManager)
                // Process the event; a payload that fails to parse is logged and dropped
                try {
                    handleSocketEvent(args, this@LiveStreamViewModel, socketManager)
                } catch (ex: Exception) {
                    // The log message is fixed, so the printed stack trace is the only detail of
                    // which payload failed.
                    Log.e("TAG", "error")
                    ex.printStackTrace()
                }
            }
        }
    }

    internal fun acknowledgeEvent(args: Array<Any>, socketManager: SocketManager?) {
        // Only the second argument is checked for an acknowledgement callback. For example, two
        // args whose second is an Ack get that Ack called with "streamACK", while a one-element
        // array skips straight to the emits below.
        if (args.size > 1) {
            val ack = args[1]
            if (ack is Ack) {
                ack.call("streamACK")
            }
        }
        // These emits run whether or not an Ack was supplied. They are skipped when socketManager
        // or its socket is null.
        socketManager?.socket?.emit("streamACK", null)
        socketManager?.socket?.emit("streamACK", null)
    }

    fun fetchUrl(url: String) {
        viewModelScope.launch {
            // fetchAsync does blocking network I/O, so it is moved to Dispatchers.IO. withContext
            // keeps the outer coroutine suspended until the download returns.
            withContext(Dispatchers.IO) {
                fetchAsync(url)
            }
        }
    }

    internal fun fetchAsync(url: String) {
        try {
            Log.e("TAG", "fetchAsync: $url")
            val tempUrl = URL(url)
            // use closes the stream even when readBytes throws. The whole body is read into memory
            // at once, so its size is not limited here.
            val myByteArray: ByteArray = tempUrl.openStream().use { input ->
                input.readBytes()
            }
            // postValue is required because this runs off the main thread. If several downloads
            // finish before the main thread runs, observers may see only the last array.
            byteLiveData.postValue(myByteArray)
        } catch (e: Exception) {
            // A malformed URL or an I/O failure is only printed. Nothing is posted, so observers
            // are never told that the download failed.
            e.printStackTrace()
        }
    }


    //___________________________Report_________________________________________

    fun getStreamReportGift_2() {
        // The four report methods are independent and can be called in any order. Each one is read
        // from its own StateFlow, which stays at Loading until something sets it.
        viewModelScope.launch(Dispatchers.IO) {
            streamReportGiftUseCase().onEach {
                handleStreamReportGift(it)
            }.launchIn(this)
        }
    }

    fun getStreamReportCount_2() {
        viewModelScope.launch(Dispatchers.IO) {
            streamReportCountUseCase().onEach {
                // A new LiveStreamReportCountCollector is built per emission, as with the gift
                // collectors.
                LiveStreamReportCountCollector(this@LiveStreamViewModel).handle(it)
            }.launchIn(this)
        }
    }

    fun getStreamReportDuration_2() {
        viewModelScope.launch(Dispatchers.IO) {
            streamReportDurationUseCase().onEach {
                handleStreamReportDuration(it)
            }.launchIn(this)
        }
    }

    fun getStreamReportFollow_2() {
        viewModelScope.launch(Dispatchers.IO) {
            streamReportFollowUseCase().onEach {
                handleStreamReportFollow(it)
            }.launchIn(this)
        }
    }
    //___________________________________________________________________________
    internal val _streamGift: MutableLiveData<BaseListUiState<StreamGiftResponse>> =
        MutableLiveData()
    
    fun isInRelay(streamType: StreamRelayType) {
        // StateFlow compares values with equals, so setting the current type again causes no
        // emission.
        streamRelayTypeFlow.value = streamType
    }

    // asStateFlow gives a read-only view, so collectors get the current relay type first and
    // cannot set it themselves.
    val streamRelayType: Flow<StreamRelayType>
        get() = streamRelayTypeFlow.asStateFlow()

    fun iJoined(
        isBroadcaster: Boolean,
        me: User?,
        userManager: UserManager
    ): PublisherResponse {
        // A broadcaster gets this object back with every field at its default and no track call.
        // Only a viewer's record is filled in below.
        val publisher = PublisherResponse()
        if (!isBroadcaster) {
            // The track call is skipped when MainActivity.mp is null.
            MainActivity.mp?.track("Join_Live_Stream")
            // Each me?.info chain yields null when me or its info is null, so those fields stay
            // null instead of throwing.
            publisher.userName = me?.info?.userName
            // A missing profile URL becomes an empty string rather than null.
            publisher.userImage = userManager.getUserProfileUrl() ?: ""
            publisher.userUuid = me?.info?.id
            publisher.userBadgeLevel = me?.info?.profile?.userBadgeLevel
            // A null LiveStreamActivity.subscribeCount is sent as -1, while a count of 12 is sent
            // as 12.
            publisher.subscriberCount = LiveStreamActivity.subscribeCount ?: -1
        }

        return publisher
    }

    // Each getter returns the same holder object, typed as LiveData or StateFlow so observers
    // cannot write to it.
    val watchStream: LiveData<BaseListUiState<StreamDataResponse>>
        get() = _watchStream
    val bePublisher: LiveData<BaseListUiState<BePublisher>>
        get() = _bePublisher
    val hearthBeatStream: LiveData<BaseListUiState<HearthBeatResponse>>
        get() = _hearthBeatStream
    val getStreamGifts: LiveData<BaseListUiState<StreamGiftResponse>>
        get() = _getStreamGifts
    val getStreamGiftsNormal: LiveData<BaseListUiState<StreamGiftResponse>>
        get() = _getStreamGiftsNormal
    val getStreamGiftsPrivateRoom: LiveData<BaseListUiState<StreamGiftResponse>>
        get() = _getStreamGiftsPrivateRoom
    val sendStreamGifts: LiveData<BaseListUiState<SendStreamGiftResponse>>
        get() = _sendStreamGifts
    val addPublisher: LiveData<BaseListUiState<StreamResponse>>
        get() = _addPublisher
    val endOfStream: LiveData<BaseListUiState<EndOfStream>>
        get() = _endOfStream
    val startPrivateRoom: LiveData<BaseListUiState<StartPrivateRoomResponse>>
        get() = _startPrivateRoom
    val kickUser: LiveData<BaseListUiState<KickUserResponse>>
        get() = _kickUser
    val getGifters: LiveData<BaseListUiState<SeeGiftResponse>>
        get() = _getGifters
    val getCampaing: LiveData<BaseListUiState<CampaignBannerResponse>>
        get() = _getCampaing
    val addGoals: LiveData<BaseListUiState<AddGoalsResponse>>
        get() = _addGoals
    val setPrivateRoom: LiveData<BaseListUiState<StartPrivateRoomResponse>>
        get() = _setPrivateRoom
    val myGoals: LiveData<BaseListUiState<StreamGoalsResponse>>
        get() = _myGoals
    val privateRoomGoal: LiveData<BaseListUiState<PrivateRoomGoalResponse>>
        get() = _privateRoomGoal
    val streamReportGift: StateFlow<BaseListUiState<StreamReport>>
        get() = _streamReportGift
    val streamReportCount: StateFlow<BaseListUiState<StreamReport>>
        get() = _streamReportCount
    val streamReportFollow: StateFlow<BaseListUiState<StreamReport>>
        get() = _streamReportFollow
    val streamReportDuration: StateFlow<BaseListUiState<StreamReport>>
        get() = _streamReportDuration
    val prvGiftSend: LiveData<BaseListUiState<StreamDataResponse>>
        get() = _prvGiftSend
    val stopRelay: LiveData<BaseListUiState<RelayResponse>>
        get() = _stopRelay
    val startRelay: LiveData<BaseListUiState<RelayResponse>>
        get() = _startRelay
    val allViewers: LiveData<BaseListUiState<StreamUserResponse>>
        get() = _allViewers
    val prsSubscribers: LiveData<BaseListUiState<StreamUserResponse>>
        get() = _prsSubscribers
    val streamingInfo: LiveData<BaseUiState<StreamingInfoResponse>>
        get() = _streamingInfo


    val streamGift: LiveData<BaseListUiState<StreamGiftResponse>>
        get() = _streamGift

    ///___________GOAL__________________
    fun resetGoalAchievedCounter() {
        // If the counter is already 0, collectors receive no new emission.
        _goalAchievedCounter.value = 0
    }


    fun incrementGoalAchievedCounter() {
        // Reads the value, adds one, then reads it back so the log shows both. With the counter at
        // 2 it logs "Counter increased: 2 -> 3", and collectors receive 3.
        val oldValue = _goalAchievedCounter.value
        _goalAchievedCounter.value += 1
        val newValue = _goalAchievedCounter.value

        // Print the old and new values of the counter
        Log.e("TAG", "Counter increased: $oldValue -> $newValue")
    }

    ///___________PRIVATE ROOM______________
    private val _isInPrivate = MutableStateFlow(false)
    val isInPrivate: StateFlow<Boolean>
        get() = _isInPrivate

    fun sendInPrivateBoolean(booleanValue: Boolean) {
        // Starts false. Setting the value it already holds produces no new emission.
        _isInPrivate.value = booleanValue
    }
    // Holds an Int even though its setter's name ends in Boolean. It starts at 0, and
    // isLastGoalBoolean stores whatever number it is given.
    private val _isLastGoal = MutableStateFlow(0)
    val isLastGoal: StateFlow<Int>
        get() = _isLastGoal

    fun isLastGoalBoolean(booleanValue: Int) {
        _isLastGoal.value = booleanValue
    }

    //_____CAMPAING______________________________________________________________________________________
    fun getCampaign() {
        // Retrofit runs the call in the background and calls back later, so this method returns at
        // once. If getCampaigns returns null, the safe call skips the request entirely.
        val call = repo.restInterface.getCampaigns()
        call?.enqueue(object : Callback<CampaignBannerResponse> {
            override fun onResponse(
                call: Call<CampaignBannerResponse>,
                response: Response<CampaignBannerResponse>
            ) {
                // Only a non-null body is posted, as Success. A null body, which Retrofit returns
                // for an error status, leaves _getCampaing unchanged, so observers never see an
                // error state from this path.
                response.body()?.let { _getCampaing.postValue(BaseListUiState.Success(it)) }
            }

            override fun onFailure(call: Call<CampaignBannerResponse>, t: Throwable) {
                // A network failure is only printed and likewise posts nothing.
                t.printStackTrace()
            }
        })
    }

    fun showCampaign(campaignId: CampaignRequest) {
        // A new Call is created on every invocation, since a Retrofit Call can only be enqueued
        // once.
        val call = repo.restInterface.showCampaign(campaignId)
        // The type parameter of showCampaignCallback is inferred from the call, so one helper fits
        // whatever body type showCampaign returns.
        call.enqueue(showCampaignCallback())
    }

    // The reply to a shown campaign is not used
    private fun <T> showCampaignCallback(): Callback<T> = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            // The caller gets no signal when showing a campaign fails.
            t.printStackTrace()
        }
    }
}
