/*
 * Shows call chat messages in a RecyclerView, each row with name, text and avatar. The adapter
 * works on the list reference it is given, so new rows should come through addMessage, which skips
 * exact duplicates and notifies only the new last position. onItemClick is read at tap time, so it
 * can be set after construction.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.databinding.ItemStreamChatBinding
import com.lanrotia.lanrotia.util.loadUrl

class VideoCallChatMessageAdapter(
    private val messageList: MutableList<VideoCallMessages>,
    var onItemClick: ((VideoCallMessages) -> Unit)? = null
) : RecyclerView.Adapter<VideoCallChatMessageAdapter.MessageViewHolder>() {

    inner class MessageViewHolder(private val binding: ItemStreamChatBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(message: VideoCallMessages) {
            binding.apply {
                txtUserStreamName.text = message.username
                txtUserStreamMessages.text = message.messageText
                icUserStreamAvatar.loadUrl(message.userPhotoUrl)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = ItemStreamChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = messageList[position]
        holder.bind(message)

        // The listener is replaced on every bind, so a recycled row reports the message it now
        // shows rather than an earlier one.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(message)
        }
    }

    override fun getItemCount(): Int = messageList.size

    // Adds the message only if an identical one is not already in the list
    fun addMessage(message: VideoCallMessages) {
        // All four fields must match, so the same text with a different timestamp is still added;
        // the scan is linear in list length.
        val indexMessage = messageList.indexOfFirst {
            it.username == message.username && it.messageText == message.messageText && it.userPhotoUrl == message.userPhotoUrl && it.timestamp == message.timestamp
        }
        if (indexMessage == -1) {
            messageList.add(message)
            // A list of 3 grows to 4 and position 3 is announced.
            notifyItemInserted(messageList.size - 1)
        }
    }
}
