/*
 * Shows live stream chat rows from the list passed to the constructor. The adapter reads and
 * appends to that same list, so edits made to it elsewhere show only after a matching notify call.
 * addMessage appends messages and drops exact repeats, and row clicks go to onItemClick.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanrotia.lanrotia.databinding.ItemStreamChatBinding
import com.lanrotia.lanrotia.util.loadUrl

class StreamMessageAdapter(
    private val messageList: MutableList<StreamMessages>,
    var onItemClick: ((StreamMessages) -> Unit)? = null
) : RecyclerView.Adapter<StreamMessageAdapter.MessageViewHolder>() {

    /**
     * JvmName avoids a JVM signature clash with the setter that the var onItemClick already
     * generates, and Java callers see setOnItemClickListener.
     */
    @JvmName("setOnItemClickListener")
    fun setOnItemClick(listener: (StreamMessages) -> Unit) { onItemClick = listener }

    /**
     * ViewHolder takes binding
     */
    inner class MessageViewHolder(private val binding: ItemStreamChatBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(message: StreamMessages) {
            binding.txtUserStreamName.text = message.username
            binding.txtUserStreamMessages.text = message.messageText

            binding.icUserStreamAvatar.loadUrl(message.userPhotoUrl)
        }
    }

    /**
     * Return ViewHolder with binding
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = ItemStreamChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessageViewHolder(binding)
    }

    /**
     * Bind the data to ViewHolder
     */
    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = messageList[position]
        holder.bind(message)
        // Set on every bind because holders are reused, and onItemClick is read at click time, so
        // a listener set later still fires.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(message)
        }
    }

    override fun getItemCount(): Int {
        return messageList.size
    }

    /**
     * Add new message to the list, unless one with the same username, text,
     * photo url and timestamp is already there
     */
    fun addMessage(message: StreamMessages) {
        // Linear scan that leaves userUuid out of the match, so two users with equal name, photo,
        // text and timestamp count as one message.
        val isMessageNotExist = messageList.none {
            it.username == message.username &&
                    it.messageText == message.messageText &&
                    it.userPhotoUrl == message.userPhotoUrl &&
                    it.timestamp == message.timestamp
        }

        if (isMessageNotExist) {
            messageList.add(message)
            // The message is appended at the end, so its index is size - 1, for example 4 after
            // the fifth message.
            notifyItemInserted(messageList.size - 1)
        }
    }
}
