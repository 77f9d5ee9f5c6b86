/*
 * Binds each chat Info into an ItemMessageBinding row. Glide loads the avatar, the last message
 * and its sent time fill the texts, and the verified mark and unread badge are switched on or off.
 * Row taps and both delete controls are forwarded to the callbacks given to the adapter, and
 * updateN swaps in a whole new list.
 */
package com.lanrotia.lanrotia.ui.messages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.databinding.ItemMessageBinding
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The chat list: one row per chat partner with the last message, its time and the unread count.
 * A tap on the row opens the chat; the delete action revealed by swiping removes it.
 */
class MessagesAdapter(
    private var chatList: ArrayList<Info>,
    private val onItemClick: (Info) -> Unit,
    private val onDeleteClick: (Info) -> Unit
) : RecyclerView.Adapter<MessagesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The callbacks are passed on every bind, so a recycled holder's listeners always refer to
        // the row's current Info.
        holder.bindItems(chatList[position], onItemClick, onDeleteClick)
    }

    override fun getItemCount(): Int = chatList.size

    /** Replaces the list reference and redraws every row. */
    fun updateN(newChatList: ArrayList<Info>) {
        chatList = newChatList
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: ItemMessageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItems(info: Info, onItemClick: (Info) -> Unit, onDeleteClick: (Info) -> Unit) {
            // DiskCacheStrategy.ALL caches both the source and the resized image, so avatars are
            // not downloaded again while scrolling. dontAnimate skips the fade on recycled rows.
            Glide.with(binding.root.context).load(info.profile?.image)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(binding.ivProfile)
            binding.tvUserName.text = info.getUserNameWithDots()
            binding.tvText.text = info.lastMessage?.message ?: ""
            // A chat with no last message, or no sent time, shows empty texts rather than the
            // previous row's values.
            binding.tvTextTime.text = info.lastMessage?.dateSent?.let { formatTime(it) } ?: ""
            // Assistant accounts carry the verified mark.
            if (info.isAssistant) binding.ivVerify.show() else binding.ivVerify.notShow()
            // Both branches set the badge because holders are reused, and a stale count would
            // otherwise stay visible.
            if (info.unSeenMsgCount > 0) {
                binding.rlUnreadCount.show()
                binding.tvUnreadCount.text = info.unSeenMsgCount.toString()
            } else {
                binding.rlUnreadCount.notShow()
            }

            binding.foregroundContainer.setOnClickListener { onItemClick(info) }
            // The delete text and its container both delete, so a tap anywhere on the revealed
            // area counts.
            binding.tvRemove.setOnClickListener { onDeleteClick(info) }
            binding.flDelete.setOnClickListener { onDeleteClick(info) }
        }

        /** Today's messages show the time, older ones the date. */
        private fun formatTime(millis: Long): String {
            // Both calendars use the device's default time zone, so "today" means the local day.
            // Example: a message sent at 09:15 today shows 09:15, while one sent yesterday shows
            // day.month.year.
            val sent = Calendar.getInstance().apply { timeInMillis = millis }
            val now = Calendar.getInstance()
            // Year and day of year are both compared, because the same day of year in another year
            // is not today.
            val pattern = if (sent.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                sent.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
            ) "HH:mm" else "dd.MM.yyyy"
            return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
        }
    }
}
