/*
 * Shows a room's viewers as rows with name, avatar and a kick button, and passes kick and avatar
 * taps to optional callbacks. updateData swaps in a new list and redraws every row.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voicesettings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.data.response.livestream.userlist.UserListResponse
import com.lanrotia.lanrotia.databinding.ItemVoiceRoomInfoBinding
import com.lanrotia.lanrotia.util.loadUrl
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show

class AllViewerUserAdapter(
    private var userList: List<UserListResponse>,
    var onKickClick: ((UserListResponse) -> Unit)? = null,
    var onUserProfileClick: ((UserListResponse) -> Unit)? = null

) : RecyclerView.Adapter<AllViewerUserAdapter.UserViewHolder>() {

    inner class UserViewHolder(val binding: ItemVoiceRoomInfoBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val binding =
            ItemVoiceRoomInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {


        val currentItem = userList[position]
        holder.binding.usernameText.text = currentItem.userName
        // The item layout is shared with the voice-room list, so every bind resets and hides the
        // mute control and shows the kick button; this stops a recycled row from keeping an old
        // state.
        holder.binding.muteButton.isChecked = false
        holder.binding.profileImage.loadUrl(currentItem.image.toString())
        holder.binding.muteButton.notShow()
        holder.binding.kickButton.show()
        // Each tap lambda captures the item bound now; a null callback makes the tap do nothing.
        holder.binding.kickButton.setOnClickListener {
            onKickClick?.invoke(currentItem)
        }
        holder.binding.profileImage.setOnClickListener {
            onUserProfileClick?.invoke(currentItem)
        }


    }

    override fun getItemCount(): Int {
        return userList.size
    }

    /**
     * notifyDataSetChanged rebinds all rows, since no per-item diff is computed.
     */
    fun updateData(allUsers: List<UserListResponse>) {
        userList = allUsers
        notifyDataSetChanged()
    }


}
