/*
 * Closed set of effects the voice room screen can react to; each subclass carries the data for one
 * effect, and Idle carries none.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.data.response.livestream.userlist.UserListResponse
import java.util.UUID

sealed class VoiceRoomUiEffect {
    /**
     * The random default uid makes two SelectedTab effects with the same id unequal, so
     * equality-based filtering would not treat a repeated tab selection as a duplicate.
     */
    data class SelectedTab(val id : Int , val uid : String = UUID.randomUUID().toString()) : VoiceRoomUiEffect()
    data class UserProfile(val id : UserListResponse) : VoiceRoomUiEffect()
    data class NewGoal(val id : String) : VoiceRoomUiEffect()
    data class MuteUnMuteUser(val mute : Boolean) : VoiceRoomUiEffect()
    data class MuteUnMuteYourself(val id : String , val mute : Boolean) : VoiceRoomUiEffect()
    data class KicUser(val id : String , val username : String) : VoiceRoomUiEffect()
    data class CloseStream(val id : String) : VoiceRoomUiEffect()
    object Idle : VoiceRoomUiEffect()
}
