/*
 * Backs a voice room screen. Each public request method starts a coroutine, calls one
 * StreamingRepository function that returns a flow, and passes every emitted value to a handler
 * function, several of which also receive this view model. The UI reads results through read-only
 * LiveData or StateFlow properties that mirror internal mutable ones. Socket events named
 * voiceRoomEvent follow a similar route through HandleSocketEventBlock. Heartbeat errors are
 * counted across calls and turned into a HeartbeatState flow. Campaign banners come through a
 * Retrofit callback instead, and fetchUrl downloads raw bytes into byteLiveData.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.response.campaign.CampaignBannerResponse
import com.lanrotia.lanrotia.data.response.livestream.BePublisher
import com.lanrotia.lanrotia.data.response.livestream.EndOfStream
import com.lanrotia.lanrotia.data.response.livestream.KickUserResponse
import com.lanrotia.lanrotia.data.response.livestream.SeeGiftResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamResponse
import com.lanrotia.lanrotia.data.response.livestream.goals.GoalsVoiceRoomResponse
import com.lanrotia.lanrotia.data.response.livestream.hearthbeat.HearthBeatResponse
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamGiftRequest
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamGiftResponse
import com.lanrotia.lanrotia.data.response.livestream.userlist.MuteUserResponse
import com.lanrotia.lanrotia.data.response.livestream.userlist.StreamUserResponse
import com.lanrotia.lanrotia.data.response.livestream.userlist.VoiceRoomAttendeeResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.base.SocketEventResponse
import com.lanrotia.lanrotia.util.SocketManager
import io.socket.client.Ack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.URL
import retrofit2.Call

/**
 * Both repositories come in through the constructor, and the class keeps no screen references, so
 * every result leaves through its observable fields.
 */
class VoiceRoomViewModel(
    private val streamingRepository: StreamingRepository,
    private val allRepository: AllRepository
): ViewModel() {

    /**
     * Starts at Loading until socket handling replaces it; as a StateFlow it keeps only the latest
     * value, and an equal value set again is not re-emitted.
     */
    val socketEvents = MutableStateFlow<SocketEventResponse<Any>>(SocketEventResponse.Loading)

    /**
     * Does nothing when the manager or its socket is null. Otherwise every incoming event's
     * argument array gets its own IO coroutine, so several events can be processed concurrently
     * and their handling can finish in any order.
     */
    fun handleSocket(socketManager: SocketManager?) {
        socketManager?.socket?.on("voiceRoomEvent") {
            viewModelScope.launch(Dispatchers.IO) {
                HandleSocketEventBlock(it,this@VoiceRoomViewModel,socketManager).handle()
            }
        }
    }

    /**
     * When the sender supplied a socket.io Ack as the second argument, it is invoked with
     * "streamACK". Arrays of size 0 or 1 skip that step. The streamACK event with a null payload
     * is then emitted twice whatever the arguments were.
     */
    internal fun acknowledgeEvent(args: Array<Any>,socketManager: SocketManager?) {
        if (args.size > 1) {
            val callback = args[1]
            if (callback is Ack) {
                callback.call("streamACK")
            }
        }
        socketManager?.socket?.emit("streamACK", null)
        socketManager?.socket?.emit("streamACK", null)
    }


    /**
     * Internal rather than private so other code in the module can set it; the public property
     * below exposes the same object read-only.
     */
    internal val _hearthBeatStream =
        MutableLiveData<BaseListUiState<HearthBeatResponse>>()

    val hearthBeatStream: LiveData<BaseListUiState<HearthBeatResponse>> = _hearthBeatStream


    /**
     * Counts consecutive heartbeat failures. Only processHeartbeatUpdate changes it, and a Success
     * or Loading response resets it to zero.
     */
    private var errorCount = 0

    private val maxErrorThreshold = 4

    /**
     * The flow is collected inside the launched IO coroutine, so collection runs until the flow
     * completes or the view model is cleared; each call starts one more collector.
     */
    fun hearthBeatStream() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = streamingRepository.hearthBeatVoiceRoom()
            result.onEach { handleHearthBeatResponse(it) }.launchIn(this)
        }
    }

    private val _heartbeatState = MutableStateFlow<HeartbeatState>(HeartbeatState.Initial)
    val heartbeatState: StateFlow<HeartbeatState> = _heartbeatState.asStateFlow()
    /**
     * Example: three errors in a row set Error each time, with errorCount at 1, 2 and 3. The
     * fourth sets CriticalFailure with count 4. Later errors stay CriticalFailure with 5, 6 and so
     * on until a Success or Loading resets the count.
     */
    internal fun processHeartbeatUpdate(response: NetworkResponse<HearthBeatResponse?>) {
        when (response) {
            is NetworkResponse.Error -> {
                errorCount++
                Log.e("TAG", "processHeartbeatUpdate 1:$errorCount " )
                if (errorCount >= maxErrorThreshold) {
                    Log.e("TAG", "processHeartbeatUpdate 2:$errorCount " )
                    _heartbeatState.value = HeartbeatState.CriticalFailure(
                        response.exception,
                        errorCount
                    )
                } else {
                    Log.e("TAG", "processHeartbeatUpdate 3:$errorCount " )
                    _heartbeatState.value = HeartbeatState.Error(response.exception)
                }
            }
            is NetworkResponse.Success -> {
                errorCount = 0
                // A Success whose result is null still resets the count, but it leaves the
                // previous state in place.
                response.result?.let {
                    _heartbeatState.value = HeartbeatState.Success(it)
                }
            }
            NetworkResponse.Loading -> {
                // Loading also clears the failure streak, so a new attempt starts counting from
                // zero.
                errorCount = 0
                _heartbeatState.value = HeartbeatState.Loading
            }
        }
    }



    internal val _myGoals =
        MutableLiveData<BaseListUiState<GoalsVoiceRoomResponse>>()

    val myGoals: LiveData<BaseListUiState<GoalsVoiceRoomResponse>> = _myGoals

    /**
     * Each emitted state goes to updateGoalsState together with this view model; the same
     * collect-in-IO pattern is used by the other request methods below.
     */
    fun getVoiceRoomGoals(streamId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = streamingRepository.getVoiceStreamGoals(streamId)
            result.onEach { updateGoalsState(this@VoiceRoomViewModel, it) }.launchIn(this)
        }
    }


    internal val _bePublisher =
        MutableLiveData<BaseListUiState<BePublisher>>()

    val bePublisher: LiveData<BaseListUiState<BePublisher>> = _bePublisher

    fun beVoicePublisher() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = streamingRepository.beVoicePublisher()
            result.onEach { mapBePublisher(this@VoiceRoomViewModel, it) }.launchIn(this)
        }
    }

    internal val _addPublisher =
        MutableLiveData<BaseListUiState<StreamResponse>>()

    val addPublisher: LiveData<BaseListUiState<StreamResponse>> = _addPublisher

    /**
     * The user id is passed to the repository unchanged; results go to mapAddPublisher together
     * with this view model.
     */
    fun addPublisher(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = streamingRepository.addVoicePublisher(userId)
            result.onEach { mapAddPublisher(this@VoiceRoomViewModel, it) }.launchIn(this)
        }
    }

    internal val _getStreamGifts =
        MutableLiveData<BaseListUiState<StreamGiftResponse>>()

    val getStreamGifts: LiveData<BaseListUiState<StreamGiftResponse>> = _getStreamGifts

    fun getVoiceRoomGift(streamId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = streamingRepository.getVoiceRoomGift(streamId)
            result.onEach { updateGiftState(this@VoiceRoomViewModel, it) }.launchIn(this)
        }
    }

    internal val _endOfStream =
        MutableLiveData<BaseListUiState<EndOfStream>>()

    val endOfStream: LiveData<BaseListUiState<EndOfStream>> = _endOfStream

    /**
     * Takes no stream id; the repository call alone decides which room is ended.
     */
    fun endOfStream() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = streamingRepository.endVoiceRoom()
            result.onEach { mapEndOfStream(this@VoiceRoomViewModel, it) }.launchIn(this)
        }
    }

    internal val _getGifters =
        MutableLiveData<BaseListUiState<SeeGiftResponse>>()

    val getGifters: LiveData<BaseListUiState<SeeGiftResponse>> = _getGifters

    fun getVoiceRoomGifters(streamId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = streamingRepository.getVoiceRoomGifters(streamId)
            result.onEach { updateGiftersState(this@VoiceRoomViewModel, it) }.launchIn(this)
        }
    }

    internal val _getAllPublishers =
        MutableLiveData<BaseListUiState<StreamUserResponse>>()

    val getAllPublishers: LiveData<BaseListUiState<StreamUserResponse>> = _getAllPublishers

    /**
     * Publisher and viewer lists share the StreamUserResponse type but are held in separate
     * LiveData, so their observers do not see each other's updates.
     */
    fun getVoiceRoomPublishers(streamId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = streamingRepository.getVoiceRoomPublishers(streamId)
            result.onEach { publishersStateCollector(it) }.launchIn(this)
        }
    }

    internal val _sendStreamGifts =
        MutableLiveData<BaseListUiState<SendStreamGiftResponse>>()

    val sendStreamGifts: LiveData<BaseListUiState<SendStreamGiftResponse>> = _sendStreamGifts

    fun sendVoiceRoomGifts(request: SendStreamGiftRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = streamingRepository.sendVoiceRoomGifts(request)
            result.onEach { handleSendVoiceRoomGiftsResponse(it) }.launchIn(this)
        }
    }

    internal val _allViewers =
        MutableLiveData<BaseListUiState<StreamUserResponse>>()

    val allViewers: LiveData<BaseListUiState<StreamUserResponse>> = _allViewers

    fun getVoiceRoomViewers(streamId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = streamingRepository.getVoiceRoomViewers(streamId)
            result.onEach { viewersStateCollector(it) }.launchIn(this)
        }
    }

    internal val _kickUser =
        MutableLiveData<BaseListUiState<KickUserResponse>>()

    val kickUser: LiveData<BaseListUiState<KickUserResponse>> = _kickUser

    fun kickVoiceRoomUser(uuid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = streamingRepository.kickVoiceRoomUser(uuid)
            result.onEach { handleKickVoiceRoomUserResponse(it) }.launchIn(this)
        }
    }

    internal val _getVoiceStreamGifts =
        MutableLiveData<BaseListUiState<StreamGiftResponse>>()

    val getVoiceStreamGifts: LiveData<BaseListUiState<StreamGiftResponse>> = _getVoiceStreamGifts

    /**
     * This one launches on viewModelScope's main dispatcher and collects in viewModelScope itself.
     * The collection is therefore a sibling job that keeps running after the outer coroutine
     * returns and ends only when the flow completes or the view model is cleared.
     */
    fun getVoiceStreamGifts() {
        viewModelScope.launch {
            val result = streamingRepository.getVoiceRoomGifts()
            result.onEach { streamGiftsCollector(it) }
                .launchIn(viewModelScope)
        }
    }

    internal val _getVoiceRoomAttendee =
        MutableLiveData<BaseListUiState<VoiceRoomAttendeeResponse>>()

    val getVoiceRoomAttendee: LiveData<BaseListUiState<VoiceRoomAttendeeResponse>> = _getVoiceRoomAttendee

    fun getVoiceRoomAttendee(streamId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = streamingRepository.getVoiceRoomAttendee(streamId)
            result.onEach { updateAttendeeState(this@VoiceRoomViewModel, it) }.launchIn(this)
        }
    }

    internal val _muteVoiceRoomAttendee =
        MutableLiveData<BaseListUiState<MuteUserResponse>>()

    val muteVoiceRoomAttendee: LiveData<BaseListUiState<MuteUserResponse>> = _muteVoiceRoomAttendee

    /**
     * Both the stream id and the attendee uuid are forwarded to the repository, and every emitted
     * state goes to handleMuteVoiceRoomAttendeeResponse.
     */
    fun muteVoiceRoomAttendee(streamId: String,uuid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = streamingRepository.muteVoiceRoomAttendee(streamId,uuid)
            result.onEach { handleMuteVoiceRoomAttendeeResponse(it) }.launchIn(this)
        }
    }



    internal val _getCampaigns =
        MutableStateFlow<BaseListUiState<CampaignBannerResponse>>(BaseListUiState.Loading)

    val getCampaigns: StateFlow<BaseListUiState<CampaignBannerResponse>> = _getCampaigns
    /**
     * Loading is set synchronously before the request so observers see it first. The call is
     * answered on CampaignBannerCallback, which receives the repository and this view model. If
     * getCampaigns returns null, nothing is enqueued and the state stays Loading.
     */
    fun getCampaign() {
        _getCampaigns.value = BaseListUiState.Loading
        val call: Call<CampaignBannerResponse>? = allRepository.getRestInterface().getCampaigns()
        call?.enqueue(CampaignBannerCallback(allRepository,this))
    }

    /**
     * Holds the body of the latest successful download. postValue is used because the write
     * happens off the main thread, and rapid successive posts may deliver only the last one.
     */
    val byteLiveData = MutableLiveData<ByteArray>()

    /**
     * The stream read blocks, so it runs on the IO dispatcher rather than the caller's thread.
     */
    fun fetchUrl(url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            fetchAsync(url)
        }
    }

    private fun fetchAsync(url: String) {
        // A malformed URL or I/O failure is caught and logged here; byteLiveData is not updated.
        try {
            // Reads the whole response into memory at once; use closes the stream even when
            // reading throws.
            val bytes = URL(url).openStream().use { it.readBytes() }
            byteLiveData.postValue(bytes)
        } catch (e: IOException) {
            Log.e("TAG", "fetchAsync failed: ${e.message}")
        }
    }
}
