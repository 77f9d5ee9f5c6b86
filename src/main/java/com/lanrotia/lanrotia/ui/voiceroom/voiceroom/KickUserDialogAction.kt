/*
 * Shows a confirmation dialog before kicking a user, with a title and a message naming the user,
 * and hands over a KickUserAction bound to that user as the kick callback.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.livestream.userlist.UserListResponse
import com.lanrotia.lanrotia.ui.voiceroom.util.kickWarningStreamerDialog

/**
 * Kick onay dialog'unu açar; kullanıcı onaylarsa [KickUserAction] çalışır.
 */
internal class KickUserDialogAction(
    private val fragment: VoiceRoomFragment,
) : (UserListResponse) -> Unit {
    override fun invoke(user: UserListResponse) {
        val title = fragment.getString(R.string.text_kick_from_stream_title)
        // The user name fills the description string's placeholder.
        val message = fragment.getString(R.string.text_kick_from_stream_desc, user.userName)
        fragment.kickWarningStreamerDialog(
            title = title,
            desc = message,
            onKick = KickUserAction(fragment, user),
        )
    }
}
