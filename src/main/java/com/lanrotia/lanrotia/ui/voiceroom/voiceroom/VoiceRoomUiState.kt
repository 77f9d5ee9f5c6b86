/*
 * Sealed set of voice room states: idle, a mute flag, one attendee with a user id, or a list of
 * gifter items.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.data.response.livestream.GifterItem
import com.lanrotia.lanrotia.data.response.livestream.userlist.VoiceRoomAttendee

sealed class VoiceRoomUiState {
    object Idle : VoiceRoomUiState()
    data class IsMuted(val boolean: Boolean):VoiceRoomUiState()

    /**
     * The attendee may be null, but the user id is always present.
     */
    data class OnSeeTheViewer(val data: VoiceRoomAttendee?,val userId : String) : VoiceRoomUiState()
    data class OnGifterItem(val data: MutableList<GifterItem>) : VoiceRoomUiState()
}
