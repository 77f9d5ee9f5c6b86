/*
 * Shows a list of Gifts as rows, each with the target user's profile image and user name.
 * onCreateViewHolder inflates a row binding, onBindViewHolder passes the gift at that position and
 * the shared click callback to ViewHolder.bindItems, and updateN swaps in a whole new list.
 */
package com.lanrotia.lanrotia.ui.purchasedcontent

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.data.response.Gifts
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.databinding.ItemPurchasedContentBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * The goToProfile callback is handed to every row on bind and is called with the gift's target
 * user when a row is tapped.
 */
class PurchasedContentAdapter(
    var userList: ArrayList<Gifts>,
    private val goToProfile: (Info) -> Unit
) :
    RecyclerView.Adapter<PurchasedContentAdapter.ViewHolder>() {

    /**
     * Holds one inflated row binding and refills it each time RecyclerView reuses the row for
     * another position.
     */
    class ViewHolder(private val binding: ItemPurchasedContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bindItems(
            gifts: Gifts,
            goToProfile: (Info) -> Unit
        ) {
            // All disk cache mode keeps both the fetched image and the resized one, so rebinding a
            // scrolled-back row loads it from disk.
            Glide.with(binding.root.context).load(gifts.targetUser?.profile?.image).fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate().into(binding.ivProfile)
            binding.tvUserName.text = gifts.targetUser?.userName
            // A new listener replaces the old one on each bind, so a reused row always opens the
            // user of its current gift.
            binding.root.setOnClickListener {
                // A gift with no target user makes a row whose tap does nothing.
                gifts.targetUser?.let {
                    goToProfile.invoke(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val userItemBinding = ItemPurchasedContentBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(userItemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val photo = userList[position]
        holder.bindItems(photo, goToProfile)
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row without item animations.
     */
    fun updateN(newUserList: ArrayList<Gifts>) {
        userList = newUserList
        notifyDataSetChanged()
    }
}
