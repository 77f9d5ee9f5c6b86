/*
 * Turns a conversation list into two kinds of rows, chosen per message by comparing its sender
 * with myId. Binding hands each holder the message plus a flag worked out from the previous
 * message's day. Both holders share bindCommon for the time, the date line and the gift. Only the
 * left holder loads the partner photo and wires the translation toggle. The list is replaced whole
 * through update, and the adapter never edits it itself.
 */
package com.lanrotia.lanrotia.ui.chatdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.data.response.ChatHistoryResponse
import com.lanrotia.lanrotia.databinding.ItemChatLeftBinding
import com.lanrotia.lanrotia.databinding.ItemChatRightBinding
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The messages of one chat, oldest first: the signed-in user's on the right, the partner's on the
 * left with the partner's photo. A date line is shown above the first message of each day; a
 * partner message with a translation gets a button that shows it.
 */
class ChatAdapter(
    private var messages: ArrayList<ChatHistoryResponse.ChatData>,
    private val myId: String?,
    private val partnerImage: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val LEFT = 0
        private const val RIGHT = 1
    }

    /**
     * Without a signed-in id every message falls to the left layout, and messages from any sender
     * other than myId go left as well.
     */
    override fun getItemViewType(position: Int): Int =
        if (myId != null && messages[position].fromId == myId) RIGHT else LEFT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == RIGHT) {
            RightHolder(ItemChatRightBinding.inflate(inflater, parent, false))
        } else {
            LeftHolder(ItemChatLeftBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = messages[position]
        // The date line depends on the previous row: a message at 23:50 followed by one at 00:10
        // the next day shows a date above the second. The first row always shows one.
        val showDate = position == 0 || !sameDay(messages[position - 1].dateSent, message.dateSent)
        when (holder) {
            is RightHolder -> holder.bindItems(message, showDate)
            is LeftHolder -> holder.bindItems(message, showDate, partnerImage)
        }
    }

    override fun getItemCount(): Int = messages.size

    /**
     * Takes the new list as it is and rebinds every row, since date lines can shift when messages
     * are inserted.
     */
    fun update(newMessages: ArrayList<ChatHistoryResponse.ChatData>) {
        messages = newMessages
        notifyDataSetChanged()
    }

    class RightHolder(private val binding: ItemChatRightBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItems(message: ChatHistoryResponse.ChatData, showDate: Boolean) {
            bindCommon(message, showDate, binding.tvText, binding.tvDate, binding.tvTime, binding.ivGift)
        }
    }

    class LeftHolder(private val binding: ItemChatLeftBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItems(message: ChatHistoryResponse.ChatData, showDate: Boolean, partnerImage: String?) {
            bindCommon(message, showDate, binding.tvText, binding.tvDate, binding.tvTime, binding.ivGift)
            Glide.with(binding.root.context).load(partnerImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(binding.ivProfile)

            // The translation starts hidden; the button shows it and is only offered when the
            // server sent one.
            binding.tvTranslatedText.notShow()
            binding.tvTranslatedText.text = message.translated_content ?: ""
            if (message.translated_content.isNullOrEmpty()) {
                binding.btnTranslate.notShow()
            } else {
                binding.btnTranslate.show()
            }
            // The listener is replaced on each bind, so it always toggles the translation of the
            // row's current message.
            binding.btnTranslate.setOnClickListener {
                if (binding.tvTranslatedText.visibility == View.VISIBLE) {
                    binding.tvTranslatedText.notShow()
                } else {
                    binding.tvTranslatedText.show()
                }
            }
        }
    }
}

private fun bindCommon(
    message: ChatHistoryResponse.ChatData,
    showDate: Boolean,
    tvText: TextView,
    tvDate: TextView,
    tvTime: TextView,
    ivGift: ImageView
) {
    // A missing timestamp is read as epoch zero, so the time and date shown come from that instant
    // in the device's time zone.
    val sent = Date(message.dateSent ?: 0L)
    tvTime.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(sent)
    if (showDate) {
        tvDate.text = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(sent)
        tvDate.show()
    } else {
        tvDate.notShow()
    }
    // Gift messages show the gift's image and its label (or the message text).
    val gift = message.gift
    if (gift != null) {
        ivGift.show()
        Glide.with(ivGift.context).load(gift.image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(ivGift)
        // When a gift message has both, the message text wins over the gift's label.
        tvText.text = message.message ?: gift.label ?: ""
    } else {
        // Hidden again for non-gift rows, since a recycled view may still show an earlier gift.
        ivGift.notShow()
        tvText.text = message.message ?: ""
    }
}

/**
 * Compares the calendar year and day of year in the device's default time zone. Null times count
 * as epoch zero, so two undated messages fall on the same day.
 */
private fun sameDay(first: Long?, second: Long?): Boolean {
    val a = Calendar.getInstance().apply { timeInMillis = first ?: 0L }
    val b = Calendar.getInstance().apply { timeInMillis = second ?: 0L }
    return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}
