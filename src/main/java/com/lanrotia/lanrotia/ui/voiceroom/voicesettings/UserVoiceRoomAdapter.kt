/*
 * Builds a voice room's attendee list from a VoiceRoomAttendee: publishers first, then
 * subscribers. It leaves out the main publisher and, unless the viewer is the main publisher, the
 * viewer's own publisher entry. Each update stores the attendee and viewer id, rebuilds allUsers
 * and redraws every row. onBindViewHolder reads both stored values, so mute controls appear only
 * when the viewer is the main publisher and the row is a publisher. Every row gets kick and
 * profile taps.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voicesettings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.livestream.userlist.UserListResponse
import com.lanrotia.lanrotia.data.response.livestream.userlist.VoiceRoomAttendee
import com.lanrotia.lanrotia.databinding.ItemVoiceRoomInfoBinding
import com.lanrotia.lanrotia.util.loadUrl
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show

class UserVoiceRoomAdapter(
    attendee: VoiceRoomAttendee,
    private val onMuteClick: (UserListResponse, Boolean) -> Unit,
    private val onKickClick: (UserListResponse) -> Unit,
    private val onUserProfileClick: (UserListResponse) -> Unit
) : RecyclerView.Adapter<UserVoiceRoomAdapter.UserViewHolder>() {

    inner class UserViewHolder(val binding: ItemVoiceRoomInfoBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Kept for binding; updateAttendeeData leaves it unchanged when given null.
     */
    private  var attendee: VoiceRoomAttendee= attendee
    private val allUsers: MutableList<UserListResponse> = mutableListOf()
    /**
     * Set on every update, and null after init, since init passes no userId.
     */
    private var myUserId: String? = null

    init {
        // Initialize the adapter with the provided attendee
        updateAttendeeData(newAttendee =attendee)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val binding =
            ItemVoiceRoomInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val currentItem = allUsers[position]
        holder.binding.usernameText.text = currentItem.userName
        // The old listener is cleared before isChecked is reset, so the reset on a recycled row
        // does not fire a mute callback for the row it showed before.
        holder.binding.muteButton.setOnCheckedChangeListener(null)
        holder.binding.muteButton.isChecked = false
        holder.binding.profileImage.loadUrl(currentItem.image.toString())

        // ✅ Check if current user is mainPublisherId and item is in publishers
        val isPublisherUser = attendee.publishers.any { it.userId == currentItem.userId }
        // Both ids are compared as strings, so a null id on either side becomes the text "null".
        if (myUserId.toString() == attendee.mainPublisherId.toString() && isPublisherUser) {
            var muteResource =
                if (currentItem.voiceMuted) R.drawable.ic_un_mute_voice_room else R.drawable.ic_mute_voice_new
            holder.binding.muteButton.setCompoundDrawablesWithIntrinsicBounds(
                muteResource, 0, 0, 0
            )
            holder.binding.muteButton.show()
            holder.binding.muteButton.setOnCheckedChangeListener(null)
            holder.binding.muteButton.isChecked = currentItem.voiceMuted
            holder.binding.muteButton.text=if(currentItem.voiceMuted) holder.binding.muteButton.context.getString(
                R.string.txt_stream_un_mute) else holder.binding.muteButton.context.getString(
                R.string.txt_stream_mute)


            // Set checked change listener for clean logic
            holder.binding.muteButton.setOnCheckedChangeListener { _, isChecked ->
                onMuteClick(
                    currentItem, isChecked
                )  // Notify listener if needed
                muteResource =
                    if (isChecked) R.drawable.ic_un_mute_voice_room else R.drawable.ic_mute_voice_new
                holder.binding.muteButton.setCompoundDrawablesWithIntrinsicBounds(
                    muteResource, 0, 0, 0
                )
            }

            holder.binding.kickButton.notShow()
            // 🔸 Show kick button
            holder.binding.kickButton.show()
            holder.binding.kickButton.setOnClickListener {
                onKickClick(currentItem)

            }
        } else {
            holder.binding.muteButton.notShow()
            // 🔸 Show kick button
            holder.binding.kickButton.show()
            holder.binding.kickButton.setOnClickListener {
                onKickClick(currentItem)

            }
        }

        holder.binding.profileImage.setOnClickListener {
            onUserProfileClick(currentItem)
        }
    }

    override fun getItemCount(): Int {
        return allUsers.size
    }

    /**
     * With a null attendee the old one stays for binding, but both filtered lists come out empty,
     * so the list is cleared.
     */
    fun updateAttendeeData(newAttendee: VoiceRoomAttendee?, userId: String? = null) {
        myUserId = userId

        if (newAttendee != null) {
            attendee = newAttendee
        } // update if not null, keep old if null

        var filteredPublishers =
            newAttendee?.publishers?.filter { it.userId != newAttendee.mainPublisherId }
                ?: emptyList()

        // Example: main publisher 5, publishers 5, 7, 9 and userId "7" give row 9 and then the
        // subscribers other than 5; with userId "5", rows 7 and 9 both stay.
        if (userId != newAttendee?.mainPublisherId.toString()) {
            filteredPublishers = filteredPublishers.filter {
                it.userId.toString() != userId.toString()
            }
        }

        val filteredSubscribers =
            newAttendee?.subscribers?.filter { it.userId != newAttendee.mainPublisherId }
                ?: emptyList()


        allUsers.clear()
        allUsers.addAll(filteredPublishers)
        allUsers.addAll(filteredSubscribers)
        notifyDataSetChanged()
    }

    /**
     * Same filtering as updateAttendeeData, but for a non-null attendee.
     */
    fun updateData(newAttendee: VoiceRoomAttendee, userId: String? = null) {
        myUserId = userId
        attendee = newAttendee
        var filteredPublishers = newAttendee.publishers.filter { it.userId != newAttendee.mainPublisherId }
        if (userId != newAttendee.mainPublisherId.toString()) {
           filteredPublishers = filteredPublishers.filter {
                it.userId.toString() != userId.toString()
            }
        }

        val filteredSubscribers =
            newAttendee.subscribers.filter { it.userId != newAttendee.mainPublisherId }

        allUsers.clear()
        allUsers.addAll(filteredPublishers)
        allUsers.addAll(filteredSubscribers)
        notifyDataSetChanged()
    }



}
