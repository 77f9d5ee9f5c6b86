/*
 * Keeps the last server chat list in messagesResponse and derives filteredMessages from it and
 * filterText through publishFiltered. A load, a new search text and a delete all call
 * publishFiltered. Because the raw list is kept, changing the filter needs no request, and a new
 * load keeps the current filter. The unread badge count is a separate request that posts into
 * unReadMessageCount.
 */
package com.lanrotia.lanrotia.ui.messages

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.AllRepository2
import com.lanrotia.lanrotia.data.requests.DeleteChatRequest
import com.lanrotia.lanrotia.data.response.ChatListResponse
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager
import java.util.Locale

/**
 * The chat list of the messages tab and the unread-message badge. Results are posted with
 * postValue, so the repository callbacks may deliver them from any thread.
 */
class MessagesViewModel(
    val repo: AllRepository,
    val repo2: AllRepository2,
    val loadingStateUtil: LoadingStateUtil,
    val userManager: UserManager,
    val context: Context
) : ViewModel() {

    /** The last chat list the server sent, null until the first one arrives. */
    private var messagesResponse: ChatListResponse? = null

    /** The chats whose user name contains the current search text. */
    private val filteredMessages = MutableLiveData<ArrayList<Info>>()

    /** The text the list is filtered with; empty shows every chat. */
    private var filterText = ""

    /**
     * Posted from the repository callback; it stays unset until the first successful answer.
     */
    val unReadMessageCount = MutableLiveData<Int>()

    fun getMessagesResponse(): ChatListResponse? = messagesResponse

    fun getFilteredMessages(): LiveData<ArrayList<Info>> = filteredMessages

    /**
     * Loads the chat list and publishes it through the current filter. On failure the list
     * already shown is published again, so a pull-to-refresh ends; an expired token is handled by
     * the repository's token check.
     */
    fun getMessages() {
        // All three callbacks turn loading off again, so the indicator cannot stay on whatever the
        // outcome.
        loadingStateUtil.loadingState.postValue(true)
        repo2.getMessages(
            { response ->
                loadingStateUtil.loadingState.postValue(false)
                // Replaced as a whole; a failed load keeps the previous list.
                messagesResponse = response
                publishFiltered()
            },
            {
                loadingStateUtil.loadingState.postValue(false)
                publishFiltered()
            },
            {
                loadingStateUtil.loadingState.postValue(false)
                publishFiltered()
            }
        )
    }

    /**
     * Keeps the chats whose user name contains text, ignoring case; blank text keeps them all.
     * The filter also applies to lists loaded later.
     */
    fun filter(text: String) {
        // The text is trimmed, so a query of spaces alone shows every chat.
        filterText = text.trim()
        publishFiltered()
    }

    /**
     * Deletes the chat history with the user whose uuid is userId, drops that chat from the list
     * and loads the list again (a reload sent with the delete may be answered before it). A failed
     * delete leaves the list as it is.
     */
    fun deleteChat(userId: String) {
        repo2.deleteChat(
            DeleteChatRequest(userId),
            {
                // The chat is removed from the stored body first, so its row disappears before the
                // reload answers. Info.id is compared with userId.
                messagesResponse?.body?.removeAll { it.id == userId }
                publishFiltered()
                getMessages()
            },
            {},
            {}
        )
    }

    /** Loads the number of unseen messages into unReadMessageCount; failures keep the old count. */
    fun getUnReadMessagesCount() {
        // A successful answer with a null body posts 0.
        repo2.getUnreadMsgCount(
            { response -> unReadMessageCount.postValue(response?.body ?: 0) },
            {},
            {}
        )
    }

    private fun publishFiltered() {
        val all = messagesResponse?.body ?: arrayListOf()
        val query = filterText
        val result = if (query.isEmpty()) {
            // A new ArrayList is built every time, so the adapter never holds the stored body that
            // deleteChat edits.
            ArrayList(all)
        } else {
            // Example: the query "an" matches the user names "Anna" and "Dan", but never a chat
            // whose user name is null.
            val lowerQuery = query.lowercase(Locale.getDefault())
            all.filterTo(ArrayList()) {
                it.userName?.lowercase(Locale.getDefault())?.contains(lowerQuery) == true
            }
        }
        // postValue lets callback threads publish. When several values are posted before the main
        // thread runs, only the latest reaches observers.
        filteredMessages.postValue(result)
    }
}
