/*
 * Bridges socket.io events and two translation REST calls into flows and LiveData for a video call
 * screen. The caller passes in a ChatSocketManager or SocketManager, and each listener method
 * registers callbacks on its socket. Each callback parses the first event argument with Gson, then
 * pushes it into a buffered channel exposed as a Flow, or sets the socketEvents StateFlow.
 * Connection lifecycle events reach eventChannel as type and label pairs. Each registration call
 * adds another listener with socket.on, so calling one twice delivers every event twice.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrotia.lanrotia.data.AllRepository2
import com.lanrotia.lanrotia.data.response.translate.TranslateResponse
import com.lanrotia.lanrotia.data.response.v2.GameSocket
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.component.CallSocketResponse
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.component.Content
import com.lanrotia.lanrotia.ui.chatdetail.ChatSocketManager
import com.lanrotia.lanrotia.util.SocketManager
import com.google.gson.Gson
import io.socket.client.Socket
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideoCallChatViewModel(
    private val allRepository2: AllRepository2
) : ViewModel() {

    /**
     * The buffer lets trySend from socket callback threads return at once instead of suspending.
     * Because receiveAsFlow is used, each value goes to only one collector, so two collectors
     * would split the events between them.
     */
    private val eventChannel = Channel<Pair<EventType, String>>(Channel.BUFFERED)

    // Expose Flow to observe events
    val events: Flow<Pair<EventType, String>> = eventChannel.receiveAsFlow()


    private val messageChannel = Channel<ReceiverVideoCallMessage>(Channel.BUFFERED)

    // Expose Flow to observe messages
    val messages: Flow<ReceiverVideoCallMessage> = messageChannel.receiveAsFlow()


    // Use a StateFlow to manage socket events
    val socketEvents = MutableStateFlow<CallSocketResponse<Any>>(CallSocketResponse.Loading)

    /**
     * Filled only by getStatus, and only when the response is successful and its body is non-null.
     */
    val getTranslateStatus = MutableLiveData<TranslateResponse>()
    /**
     * Filled only by changeStatus, under the same success and non-null body conditions as
     * getTranslateStatus.
     */
    val changeTranslateStatus = MutableLiveData<TranslateResponse>()


    private val startMatchs = Channel<GameSocket>(Channel.BUFFERED)

    // Expose Flow to observe match starts
    val startMatch: Flow<GameSocket> = startMatchs.receiveAsFlow()

    private val cancelMatchs = Channel<GameSocket>(Channel.BUFFERED)

    // Expose Flow to observe match cancellations
    val cancelMatch: Flow<GameSocket> = cancelMatchs.receiveAsFlow()

    private val unAnsweredRandomMatchs = Channel<String>(Channel.BUFFERED)

    // Expose Flow to observe unanswered random matches
    val unAnsweredRandomMatch: Flow<String> = unAnsweredRandomMatchs.receiveAsFlow()


    /**
     * Receives the whole downloaded body from fetchAsync through postValue, so it can be set from
     * the IO thread.
     */
    val byteLiveData = MutableLiveData<ByteArray>()



    /**
     *
     * Function to send message
     *
     */

    fun sendMessage(
        content: String,
        from: String,
        to: String,
        chatSocketManager: ChatSocketManager?
    ) {
        // The payload carries the keys from, to and content, with the arguments passed through
        // unchanged.
        val messageObject = JSONObject().apply {
            put("from", from)
            put("to", to)
            put("content", content)
        }
        // If the manager or its socket is null, the message is dropped without any error.
        chatSocketManager?.socket?.emit("sendCallMsg", messageObject)


    }

    /**
     *
     * Listens for incoming call messages
     *
     */

    fun getMessage(chatSocketManager: ChatSocketManager?) {
        // The callback reads it[0], so an event that arrives with no arguments throws inside the
        // socket callback.
        chatSocketManager?.socket?.on("receiveCallMsg") {
            // The first argument is turned into a string and parsed by Gson, so its fields must
            // match ReceiverVideoCallMessage.
            val msg = Gson().fromJson(it[0].toString(), ReceiverVideoCallMessage::class.java)
            onMessageReceived(msg)
        }
    }

    fun getStartMatch(chatSocketManager: ChatSocketManager?) {
        chatSocketManager?.socket?.on("startMatch") {
            val msg = Gson().fromJson(it[0].toString(), GameSocket::class.java)
            Log.e("TAG", "startMatch: " + it[0])
            // The result of trySend is ignored, so a value that cannot be buffered is lost without
            // notice.
            startMatchs.trySend(msg)
        }
    }

    fun getCancelMatch(chatSocketManager: ChatSocketManager?) {
        chatSocketManager?.socket?.on("cancelMatch") {
            val msg = Gson().fromJson(it[0].toString(), GameSocket::class.java)
            Log.e("TAG", "startMatch: " + it[0])
            cancelMatchs.trySend(msg)
        }
    }

    /**
     * Unlike the other listeners, this one takes a SocketManager. It ignores the payload and
     * always emits the fixed string "finish".
     */
    fun unAnsweredRandomMatch(chatSocketManager: SocketManager?) {
        chatSocketManager?.socket?.on("unAnsweredRandomMatch") {
            unAnsweredRandomMatchs.trySend("finish")
        }
    }

    private fun onMessageReceived(message: ReceiverVideoCallMessage) {
        messageChannel.trySend(message)
    }


    /**
     *
     * Registers socket connection event listeners
     *
     */


    fun onSocketEvent(chatSocketManager: ChatSocketManager?) {


        // Handle CONNECT event
        chatSocketManager?.socket?.on(Socket.EVENT_CONNECT) {
            // Each lifecycle listener sends its EventType together with a fixed label string, and
            // neither includes the socket arguments.
            onEventReceived(EventType.CONNECT, "CONNECT")
        }

        // Handle CONNECTING event
        chatSocketManager?.socket?.on(Socket.EVENT_CONNECTING) {
            onEventReceived(EventType.CONNECTING, "EVENT_CONNECTING")
        }

        // Handle CONNECT_ERROR event
        chatSocketManager?.socket?.on(Socket.EVENT_CONNECT_ERROR) {
            onEventReceived(EventType.CONNECT_ERROR, "CONNECT_ERROR")
        }

        // Handle CONNECT_TIMEOUT event
        chatSocketManager?.socket?.on("connect_timeout") {
            onEventReceived(EventType.CONNECT_TIMEOUT, "CONNECT_TIMEOUT")
        }

        // Handle ERROR event
        chatSocketManager?.socket?.on(Socket.EVENT_ERROR) {
            onEventReceived(EventType.ERROR, "ERROR")
        }

        // Handle DISCONNECT event
        chatSocketManager?.socket?.on(Socket.EVENT_DISCONNECT) {
            onEventReceived(EventType.DISCONNECT, "DISCONNECT")
        }
    }

    /**
     * The IO coroutine only registers the listeners and then finishes. The callbacks run later on
     * whatever thread the socket uses.
     */
    fun socketListeners(chatSocketManager: SocketManager?) {
        // Use viewModelScope to handle coroutine lifecycle
        viewModelScope.launch(Dispatchers.IO) {
            chatSocketManager?.socket?.on("cancelCallRequest") { args ->
                val data = args[0].toString()
                // The payload is parsed as a JSONObject and turned back into a string before Gson
                // reads it, so a payload that is not a JSON object throws a JSONException in the
                // callback.
                val get = JSONObject(data)
                Log.e("TAG", "socketListeners 1 : " + get)
                val content = Gson().fromJson(get.toString(), Content::class.java)
                val response = CallSocketResponse.CancelCallRequest(content)
                // The value is set on the Main dispatcher inside viewModelScope, so after the
                // ViewModel is cleared, later events no longer update socketEvents.
                viewModelScope.launch {
                    // Switch to main thread to update socket events
                    withContext(Dispatchers.Main) {
                        socketEvents.value = response
                    }
                }
            }

            // This handler follows the same parse-and-post path as cancelCallRequest and wraps the
            // result as GiftSend.
            chatSocketManager?.socket?.on("giftSent") { args ->
                val data = args[0].toString()
                val get = JSONObject(data)
                val content = Gson().fromJson(get.toString(), Content::class.java)
                val response = CallSocketResponse.GiftSend(content)
                viewModelScope.launch {
                    // Switch to main thread to update socket events
                    withContext(Dispatchers.Main) {
                        socketEvents.value = response
                    }
                }
            }

            // This handler wraps the parsed Content as Rejected.
            chatSocketManager?.socket?.on("rejected") { args ->
                val data = args[0].toString()
                val get = JSONObject(data)
                val content = Gson().fromJson(get.toString(), Content::class.java)
                val response = CallSocketResponse.Rejected(content)
                viewModelScope.launch {
                    // Switch to main thread to update socket events
                    withContext(Dispatchers.Main) {
                        socketEvents.value = response
                    }
                }
            }

            // This handler wraps the parsed Content as GiftReceived.
            chatSocketManager?.socket?.on("giftReceived") { args ->
                val data = args[0].toString()
                val get = JSONObject(data)
                val content = Gson().fromJson(get.toString(), Content::class.java)
                val response = CallSocketResponse.GiftReceived(content)
                viewModelScope.launch {
                    // Switch to main thread to update socket events
                    withContext(Dispatchers.Main) {
                        socketEvents.value = response
                    }
                }
            }
        }
    }


    /**
     * The event and its label are joined into one Pair so that collectors receive both together.
     */
    private fun onEventReceived(event: EventType, message: String) {
        eventChannel.trySend(event to message)
    }


    /**
     * This method fetches binary data as byteArray stream from url provided.
     * @param url location of data on web
     */
    fun fetchUrl(url: String) {
        // Any exception from the download is only logged, so on failure byteLiveData keeps its
        // previous value.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                fetchAsync(url)
            } catch (e: Exception) {
                Log.e("TAG", "fetchUrl: " + e.message)
            }
        }
    }

    /**
     * Performing get operation and get binary data and set into liveData.
     * @param url location of data on web
     */
    private fun fetchAsync(url: String) {
        with(URL(url)) {
            // readBytes loads the whole body into memory, and use closes the stream even when
            // reading fails.
            byteLiveData.postValue(openStream().use { it.readBytes() })
        }
    }


    fun getStatus() {
        // enqueue runs the request asynchronously, and its result reaches the observer only
        // through getTranslateStatus.
        allRepository2.restInterface.translateCallStatus().enqueue(object :
            Callback<TranslateResponse> {
            override fun onResponse(
                call: Call<TranslateResponse>,
                response: Response<TranslateResponse>
            ) {
                // A response that is not successful, or a successful one with an empty body, is
                // ignored and nothing is posted.
                if (response.isSuccessful) {
                    response.body()?.let {
                        getTranslateStatus.postValue(it)
                    }
                }
            }

            override fun onFailure(call: Call<TranslateResponse>, t: Throwable) {
                // The failure message is passed to checkTokenExpire with an empty callback, and a
                // null message becomes the string "null".
                allRepository2.checkTokenExpire(t.message.toString()) {}
            }
        })
    }

    fun changeStatus() {
        // Follows the same request, check and post steps as getStatus, but calls translateCall and
        // posts to changeTranslateStatus.
        allRepository2.restInterface.translateCall().enqueue(object : Callback<TranslateResponse> {
            override fun onResponse(
                call: Call<TranslateResponse>,
                response: Response<TranslateResponse>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        changeTranslateStatus.postValue(it)
                    }
                }
            }

            override fun onFailure(call: Call<TranslateResponse>, t: Throwable) {
                // Failures are handled the same way as in getStatus, with the message passed to
                // checkTokenExpire.
                allRepository2.checkTokenExpire(t.message.toString()) {}
            }
        })
    }
}
