/*
 * Keeps one conversation list behind a lock and publishes a copy of it whenever it changes.
 * getChatHistory replaces the list with the sorted server history. The socket listener registered
 * by listen, sendMessage and addSentGift each append one entry. partnerId, set by getChatHistory,
 * decides which received messages belong here, and sends and purchases trigger refreshMyInfo so
 * the screen can redraw the balance.
 */
package com.lanrotia.lanrotia.ui.chatdetail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.AllRepository2
import com.lanrotia.lanrotia.data.requests.BuyProductRequest
import com.lanrotia.lanrotia.data.requests.ChatMarkAllReadRequest
import com.lanrotia.lanrotia.data.response.ChatHistoryResponse
import com.lanrotia.lanrotia.data.response.Gift
import com.lanrotia.lanrotia.data.response.ProductsResponse
import com.lanrotia.lanrotia.data.response.ReceiverMessage
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager
import com.google.gson.Gson
import io.socket.client.Ack
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONObject

/**
 * One conversation: its history from the server, the messages sent and received over the chat
 * socket while the screen is open, and the signed-in user's message balance. Results are posted,
 * since repository and socket callbacks run off the main thread.
 */
class ChatDetailViewModel(
    val repo: AllRepository,
    val repo2: AllRepository2,
    val loadingStateUtil: LoadingStateUtil,
    val userManager: UserManager,
    val context: Context
) : ViewModel() {

    /** The whole conversation, oldest first. */
    val messages = MutableLiveData<ArrayList<ChatHistoryResponse.ChatData>>()

    /** True after the signed-in user was reloaded, so the balance can be shown again. */
    val myInfoUpdated = MutableLiveData<Boolean>()

    /**
     * Also carries the server's text after a purchase, not only errors; the screen shows whatever
     * arrives in a dialog.
     */
    val errorResponse = MutableLiveData<String>()

    /**
     * Touched from repository and socket threads, so every access is synchronized on it.
     */
    private val conversation = ArrayList<ChatHistoryResponse.ChatData>()
    private var partnerId: String? = null
    private var socket: Socket? = null

    /**
     * Messages from the partner of the open chat arrive here (a ReceiverMessage, the shape the app
     * itself emits with "send"); others are left to the chat list.
     */
    private val receiveListener = Emitter.Listener { args ->
        try {
            // The payload is parsed from its string form, and anything that fails to parse or map
            // is dropped by the empty catch.
            val received = Gson().fromJson(args[0].toString(), ReceiverMessage::class.java)
            if (received != null && received.from == partnerId) {
                // Received messages are stamped with the arrival time on this device. The fifth
                // argument is true here and false for entries created when sending.
                add(ChatHistoryResponse.ChatData(received.content, received.from, received.to, System.currentTimeMillis(),
                    true, received.type, null, received.translated_content))
                // Each received message is marked seen at once, since the chat is open.
                partnerId?.let { markSeen(it) }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Loads the history with userId (the server keeps its first 100 messages) and marks it seen.
     */
    fun getChatHistory(userId: String) {
        partnerId = userId
        loadingStateUtil.loadingState.postValue(true)
        repo2.getChatHistory(
            userId,
            { response ->
                loadingStateUtil.loadingState.postValue(false)
                // The history replaces everything held so far. It is sorted oldest first, and
                // undated entries count as epoch zero, so they come first.
                synchronized(conversation) {
                    conversation.clear()
                    conversation.addAll(response?.body?.result?.sortedBy { it.dateSent ?: 0L } ?: emptyList())
                }
                publish()
                markSeen(userId)
            },
            {
                // Both failure callbacks end the loading state and report the same network error.
                loadingStateUtil.loadingState.postValue(false)
                errorResponse.postValue(context.getString(R.string.text_error_network))
            },
            {
                loadingStateUtil.loadingState.postValue(false)
                errorResponse.postValue(context.getString(R.string.text_error_network))
            }
        )
    }

    /** Tells the server every message from userId has been read; the answer is not used. */
    fun markSeen(userId: String) {
        repo2.chatMarkSeen(ChatMarkAllReadRequest(userId), {}, {}, {})
    }

    /** Starts taking the partner's messages from the chat socket; stopListening ends it. */
    fun listen(chatSocket: Socket?) {
        // Detaching first means a second call, or a new socket, never leaves two listeners
        // registered.
        stopListening()
        socket = chatSocket
        socket?.on("receive", receiveListener)
    }

    fun stopListening() {
        socket?.off("receive", receiveListener)
        socket = null
    }

    /**
     * Sends a text message to `to` over the chat socket and shows it at once. The balance is
     * reloaded when the server acknowledges it, since each message may use up a message right.
     */
    fun sendMessage(chatSocket: Socket?, to: String, text: String) {
        // Without a signed-in user the sender is an empty string.
        val from = userManager.getCurrentUser()?.info?.id ?: ""
        val json = JSONObject().apply {
            put("type", "TEXT")
            put("content", text)
            put("from", from)
            put("to", to)
        }
        // The local entry is added right after the emit and does not wait for the ack.
        chatSocket?.emit("send", json, Ack { refreshMyInfo() })
        add(ChatHistoryResponse.ChatData(text, from, to, System.currentTimeMillis(), false, "TEXT", null, null))
    }

    /** Shows a gift that was sent to `to` through the gift dialog. */
    fun addSentGift(to: String, gift: Gift) {
        val from = userManager.getCurrentUser()?.info?.id ?: ""
        // The gift's label is stored as the message text and the gift itself is kept, so the
        // adapter shows its image.
        add(ChatHistoryResponse.ChatData(gift.label, from, to, System.currentTimeMillis(), false, "GIFT", gift, null))
        refreshMyInfo()
    }

    /** Loads the message packs on sale (chat/products) for the pack dialog. */
    fun getProducts(loaded: (ProductsResponse) -> Unit) {
        val failed = { errorResponse.postValue(context.getString(R.string.text_error_network)) }
        repo.getProducts(loaded, { failed() }, { failed() })
    }

    /** Buys the pack productId with diamonds; the server's answer is shown and the balance reloaded. */
    fun buyProduct(productId: String) {
        val request = BuyProductRequest().apply { this.productId = productId }
        // On success the server's reply string goes to errorResponse to be shown, and then the
        // balance reloads. The third callback also passes on the server's text.
        repo.buyProducts(request, { errorResponse.postValue(it); refreshMyInfo() },
            { errorResponse.postValue(context.getString(R.string.text_error_network)) }, { errorResponse.postValue(it) })
    }

    /** Reloads the signed-in user (its chat account holds the message balance). */
    fun refreshMyInfo() {
        repo.getMyUserInfo(
            { user ->
                userManager.refreshLoginState(user)
                // The login state is refreshed first, so the observer reads the new chat account.
                myInfoUpdated.postValue(true)
            },
            {},
            {}
        )
    }

    private fun add(message: ChatHistoryResponse.ChatData) {
        synchronized(conversation) { conversation.add(message) }
        publish()
    }

    private fun publish() {
        // A copy is posted, so the adapter's list never changes under it when later messages are
        // appended.
        synchronized(conversation) { messages.postValue(ArrayList(conversation)) }
    }

    override fun onCleared() {
        // Removes the listener when the view model goes away as well.
        stopListening()
        super.onCleared()
    }
}
