/*
 * RecyclerView adapter for a gifters list: a header row always sits at position 0, and when
 * expanded one row per gifter follows it, showing that sender's gift count and profile image.
 * Adapter positions are therefore the list index plus one. updateGift merges each incoming gift
 * event into the shared mutable list, either bumping a known sender's count or appending a new
 * gifter, then notifies only the affected row. Clicking the header just calls toggleCallback, and
 * setExpanded is what actually shows or hides the gifter rows.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.data.response.livestream.GifterItem
import com.lanrotia.lanrotia.databinding.ItemLayoutGiftBinding
import com.lanrotia.lanrotia.databinding.ProfileGiftItemBinding
import com.lanrotia.lanrotia.ui.livestream.dto.GiftSendResponse
import com.lanrotia.lanrotia.util.loadUrl
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show

/**
 * items is held by reference and changed in place by updateGift, so the caller's list changes too.
 */
class GiftersAdapter(
    private val items: MutableList<GifterItem>,
    private var isExpanded: Boolean,
    private val toggleCallback: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TAG = "GiftersAdapter"
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }


    override fun getItemCount(): Int {
        // For example, 3 gifters give 4 rows when expanded but only the header when collapsed.
        val count = if (isExpanded) 1 + items.size else 1 // 1 for header
        return count
    }

    override fun getItemViewType(position: Int): Int = when {
        position == 0 -> TYPE_HEADER
        else -> TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> {
                HeaderViewHolder(ItemLayoutGiftBinding.inflate(inflater, parent, false))
            }
            else -> {
                ItemViewHolder(ProfileGiftItemBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is HeaderViewHolder -> {
                holder.bind(items)
            }
            holder is ItemViewHolder -> {
                // Shifts past the header, so position 3 binds items[2]; an index out of range is
                // logged instead of throwing.
                val actualPosition = position - 1
                if (actualPosition >= 0 && actualPosition < items.size) {
                    holder.bind(items[actualPosition])
                } else {
                    Log.e(TAG, "Invalid item position: $actualPosition, items size: ${items.size}")
                }
            }
        }
    }

    fun setExpanded(expanded: Boolean) {
        if (isExpanded != expanded) {
            isExpanded = expanded
            // The whole list is refreshed because the row count jumps between 1 and 1 +
            // items.size; nothing is notified when the value is unchanged.
            notifyDataSetChanged()
        }
    }

    fun updateGift(newGift: GiftSendResponse) {
        // Senders are matched by user uuid only, so a later gift of another product from the same
        // sender just raises the count and keeps the first label and product code.
        val existingIndex = items.indexOfFirst { it.userUuid == newGift.sourceUserUuid }
        when {
            existingIndex != -1 -> {
                items[existingIndex].count += 1
                notifyItemChanged(existingIndex + 1) // +1 for header offset
            }
            else -> {
                items.add(
                    GifterItem(
                        count = 1,
                        image = newGift.sourceUserImage,
                        label = newGift.giftLabel,
                        productCode = newGift.giftProductCode,
                        userImage = newGift.sourceUserImage,
                        userName = newGift.sourceUserName,
                        userUuid = newGift.sourceUserUuid

                    )
                )
                if (isExpanded) {
                    // The new gifter is at index size - 1, which is adapter position size because
                    // of the header.
                    notifyItemInserted(items.size)
                } else {
                    // While collapsed only the header is visible, so it is rebound to show its
                    // button once the list is no longer empty.
                    notifyItemChanged(0) // Update header
                }
            }
        }

        if (items.isNotEmpty()) {
        }
    }

    inner class HeaderViewHolder(private val binding: ItemLayoutGiftBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(gifters: MutableList<GifterItem>) {
            with(binding) {
                when {
                    // With no gifters the toggle button is hidden and no click listener is
                    // attached here.
                    gifters.isEmpty() -> ivGiftersButton.notShow()
                    else -> {
                        ivGiftersButton.show()
                        root.setOnClickListener { onClickToggle() }
                    }
                }
            }
        }

        private fun onClickToggle() {
            toggleCallback()
        }
    }

    inner class ItemViewHolder(private val binding: ProfileGiftItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(user: GifterItem) {
            binding.badgeNumber.text = user.count.toString()
            binding.profileImage.loadUrl(user.userImage.toString())
        }
    }


}
