/*
 * Shows gifts in a RecyclerView, each row with its icon and credit price, and reports row taps
 * through the callback given at construction. updateGift replaces the whole list and redraws every
 * row.
 */
package com.lanrotia.lanrotia.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.data.response.Gifts
import com.lanrotia.lanrotia.databinding.ItemGiftProfileBinding
import com.lanrotia.lanrotia.util.UserManager
import com.lanrotia.lanrotia.util.loadCompressUrl
import java.util.ArrayList

class GiftAdapter(
    var giftList: ArrayList<Gifts>,
    var userManager: UserManager,
    private val onItemClick: (Gifts) -> Unit
) : RecyclerView.Adapter<GiftAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemGiftProfileBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(giftList[position], onItemClick, userManager)
    }

    override fun getItemCount(): Int {
        return giftList.size
    }

    class ViewHolder(private val binding: ItemGiftProfileBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItems(gift: Gifts, onItemClick: (Gifts) -> Unit, userManager: UserManager) {
            with(binding) {
                ivGift.loadCompressUrl(gift.getIconUrl(), 35,35)
                tvPrice.text = gift.credits.toString()
                // Each bind sets a new listener that captures this row's gift, so a recycled view
                // never reports the item it showed before.
                root.setOnClickListener { onItemClick(gift) }
            }
        }
    }

    fun updateGift(newUserList : ArrayList<Gifts>){
        this.giftList = newUserList
        // Full refresh: no diff is computed, so every visible row rebinds and no per-item change
        // animations run.
        notifyDataSetChanged()
    }
}
