/*
 * Shows incoming in-app notifications in a list and removes each one about seven seconds after it
 * is first bound. New items are appended through updateItem. Every bind runs
 * removeItemWithSmallestTimestamp, which posts one delayed removal per item not yet in
 * scheduledItems. The removal later drops the item from both the list and that set before
 * refreshing. The ViewHolder fills the message and action label and passes item clicks back to the
 * caller.
 */
package com.lanrotia.lanrotia.ui.notifications

import android.os.Handler
import android.view.LayoutInflater
import java.util.Collections
import java.util.IdentityHashMap
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.data.response.notification.NotificationResponse
import com.lanrotia.lanrotia.databinding.LayoutCustomNotfyBinding
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show

class InAppNotificationAdapter(
    private var data: ArrayList<NotificationResponse>,
    private val onItemClick: (NotificationResponse) -> Unit
) : RecyclerView.Adapter<InAppNotificationAdapter.ViewHolder>() {

    /**
     * Compares items by reference, not equals, so an item is scheduled once however often it is
     * bound, and two equal but separate objects each get their own timer.
     */
    private val scheduledItems: MutableSet<NotificationResponse> =
        Collections.newSetFromMap(IdentityHashMap<NotificationResponse, Boolean>())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            LayoutCustomNotfyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Every bind makes sure each item in the list has a removal timer; items that already have
     * one are not scheduled again.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], onItemClick)
        removeItemWithSmallestTimestamp()
    }

    override fun getItemCount(): Int = data.size

    fun updateItem(datas: NotificationResponse) {
        data.add(datas)
        notifyDataSetChanged()
    }
    fun removeItem(datas: NotificationResponse) {
        data.remove(datas)
        notifyDataSetChanged()
    }
    // Schedules each shown notification to be dismissed after 7 seconds
    private fun removeItemWithSmallestTimestamp() {
        val timeempty= ArrayList<Long>()
        data.forEach {
            timeempty.add(it.timestamp)
            // The timestamp was just added, so the minimum is never null here and scheduling
            // depends only on whether the item is new to the set.
            val smallestTimestampItem= timeempty.minOrNull()
            if(smallestTimestampItem!=null && scheduledItems.add(it)){
                Handler().postDelayed({
                    data.remove(it)
                    scheduledItems.remove(it)
                    notifyDataSetChanged()
                },7000)
            }
        }
    }
    fun deleteItemAt(position: Int) {
        try {
            // An out-of-range position throws and is swallowed, leaving the list as it was; no
            // notify call follows, so the view changes only at the next refresh.
            data.remove(data[position])
        } catch (ex: Exception) {

        }
    }

    class ViewHolder(private val binding: LayoutCustomNotfyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NotificationResponse, onItemClick: (NotificationResponse) -> Unit) {
            binding.notificationMessage.text = item.messageText
            // Each action overwrites the one before, so the last action decides the button's
            // visibility and label; with no actions both stay as the recycled view left them.
            item.actions.forEach {
                if (it.label.isEmpty()){
                    binding.btnInApp.notShow()
                }else{
                    binding.btnInApp.show()
                    binding.txtNavigate.text =it.label
                }

            }
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
