/*
 * Asks the view model to remove the given user from the voice room, identifying them by uuid.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.data.response.livestream.userlist.UserListResponse

/**
 * Kullanıcıyı sesli odadan çıkarma isteğini gönderir.
 */
internal class KickUserAction(
    private val fragment: VoiceRoomFragment,
    private val user: UserListResponse,
) : () -> Unit {
    /**
     * KickUserDialogAction passes this as the dialog's onKick callback.
     */
    override fun invoke() {
        fragment.viewModel.kickVoiceRoomUser(user.uuid.toString())
    }
}
