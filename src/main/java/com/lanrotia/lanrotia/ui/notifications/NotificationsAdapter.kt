/*
 * Lists past notifications with a text, a creation time and an image, styling unread ones in black
 * and the rest in gray. The list is swapped wholesale through updateNotifications, and each row is
 * filled by bindItems, which also hands a clicked row back to the caller.
 */
package com.lanrotia.lanrotia.ui.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.NotificationHistoryResponse
import com.lanrotia.lanrotia.databinding.ItemNotificationBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NotificationsAdapter(var packageList: ArrayList<NotificationHistoryResponse.NotificationHistory>,
                           private val onItemClick: (NotificationHistoryResponse.NotificationHistory) -> Unit
) : RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(packageList[position],onItemClick)
    }

    override fun getItemCount() = packageList.size

    fun updateNotifications(newUserList: ArrayList<NotificationHistoryResponse.NotificationHistory>) {
        // Keeps the passed list itself rather than a copy, so later changes to it show up after
        // the next notify.
        packageList = newUserList
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItems(
            notification: NotificationHistoryResponse.NotificationHistory,
            onItemClick: (NotificationHistoryResponse.NotificationHistory) -> Unit) {
            // Only an explicit false counts as unread; true or null both give gray.
            if (notification.seen == false){
                binding.tvTitle.setTextColor(ContextCompat.getColor(binding.root.context,R.color.black))
                binding.tvSubTitle.setTextColor(ContextCompat.getColor(binding.root.context,R.color.black))
            }else{
                binding.tvTitle.setTextColor(ContextCompat.getColor(binding.root.context,R.color.text_gray))
                binding.tvSubTitle.setTextColor(ContextCompat.getColor(binding.root.context,R.color.text_gray))
            }

            binding.tvTitle.text = notification.messageText

            // createdAt is taken as milliseconds since the epoch and shown as year-month-day
            // hour:minute in the device's default locale and time zone.
            val date = Date(notification.createdAt)
            val sfd = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

            binding.tvSubTitle.text = sfd.format(date)
            // DiskCacheStrategy.ALL keeps both the downloaded image and its resized version on
            // disk, so rows that scroll back in can load from cache.
            Glide.with(binding.root.context)
                .load(notification.image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivLogo)
            // The listener is set again on every bind, so a recycled row reports the notification
            // it now shows.
            binding.root.setOnClickListener {
                onItemClick(notification)
            }
        }

    }

}
