/*
 * Opens the profile dialog for a list member, passing the user's name and uuid as strings.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.data.response.livestream.userlist.UserListResponse

/**
 * Liste üyesinin profil dialog'unu açar.
 */
internal class UserProfileAction(
    private val fragment: VoiceRoomFragment,
) : (UserListResponse) -> Unit {
    override fun invoke(user: UserListResponse) {
        fragment.userProfileDialog(user.userName.toString(), user.uuid.toString())
    }
}
