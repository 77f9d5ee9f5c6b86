/*
 * Shows blocked users in a RecyclerView, one row per Info entry, using the item layout's binding.
 * Each row loads the profile image with Glide and shows the user name. A tap on the remove view
 * calls onItemClick, and a tap anywhere else on the row calls goToProfile. The owner calls updateN
 * to swap in a new list, and every row is then redrawn.
 */
package com.lanrotia.lanrotia.ui.blockedusers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.databinding.ItemBlockedUsersBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class BlockedUsersAdapter(
    private var userList: ArrayList<Info>,
    private val onItemClick: (Info) -> Unit,
    private val goToProfile: (Info) -> Unit
) :
    RecyclerView.Adapter<BlockedUsersAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val blockedUsersBinding = ItemBlockedUsersBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(blockedUsersBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val blockedUsers = userList[position]
        holder.bindItems(blockedUsers, onItemClick, goToProfile)
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    fun updateN(newUserList: ArrayList<Info>) {
        // Holds the passed list itself, so later outside changes to it show up only on the next
        // rebind.
        userList = newUserList
        // Redraws every row with no item animations, because no range of changes is given.
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: ItemBlockedUsersBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(
            info: Info,
            onItemClick: (Info) -> Unit,
            goToProfile: (Info) -> Unit
        ) {
            // Images are cached on disk both as fetched and as transformed, and dontAnimate turns
            // off the crossfade, which avoids flicker on rebinds.
            Glide.with(itemView.context).load(info.profile?.image)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(binding.ivProfile)
            binding.tvUserName.text = info.userName
            // Listeners are set again on every bind, so a recycled holder reports the user now
            // shown in it rather than an earlier one.
            binding.tvRemove.setOnClickListener {
                onItemClick(info)

            }
            itemView.setOnClickListener {
                goToProfile(info)
            }
        }


    }
}
